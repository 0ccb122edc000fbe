/*
 * Detail form for one acquirer of an equity-interest disposal, with a CPF/CNPJ field and a name
 * field bound to the acquirer's own Informacao objects. The constructor keeps the acquirer, takes
 * a copy of it through obterCopia, registers the help entry, builds the layout and only then binds
 * the fields, which do not exist until setupLayout creates them. Closing and the primary action
 * both return to the parent screen passed in, and whenever restaurar runs it is given the copy
 * taken at construction.
 */
package br.gov.tordetra.gcap.gui.psocietarias.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JComponent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAdquirentePSocietariaDetalhe extends PainelDemonstrativoAb {
	private static final long serialVersionUID = 1L;

	/**
	 * The acquirer the fields are bound to; the list panel holds this same instance in its
	 * collection.
	 */
	private Adquirente efeito = null;
	/**
	 * Snapshot taken in the constructor and passed to restaurar on efeito.
	 */
	private Adquirente copia = null;

	private AlienacaoParticipacaoSocietaria alienacao;
	private Screen painelPai;
	/**
	 * Static, so every instance shares it; getTitle returns it unchanged.
	 */
	private static String titulo = "Participações Societárias - Adquirente";
	/**
	 * Checked by onClose to decide whether efeito is restored from copia.
	 */
	private boolean novo;

	/**
	 * Construtor.
	 */
	public PainelAdquirentePSocietariaDetalhe(Screen pai, AlienacaoParticipacaoSocietaria alienacao, Adquirente adq, boolean adicionando) {
		super();
		painelPai = pai;
		this.alienacao = alienacao;
		this.efeito = adq;
		this.novo = true;
		// Taken before any field is bound, so the snapshot holds the values the acquirer had when
		// the panel opened.
		this.copia = this.efeito.obterCopia();
		PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes");
		setupLayout();
		// Must follow setupLayout: campoCpfCnpj and campoNome are null until it creates them, and
		// calling setInformacao on them earlier would throw NullPointerException.
		inicializarCampos();
	}

	private void inicializarCampos() {
		// Each field receives the Informacao object the acquirer returns, not a copied value.
		campoCpfCnpj.setInformacao(efeito.getCpfCnpj());
		campoNome.setInformacao(efeito.getNome());
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";
	}

	@Override
	public final String getTitle() {
		return titulo;
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		return alienacao.getParticipacaoSocietaria().getNome().naoFormatado();
	}

	@Override
	public final JComponent getComponent() {
		return campoCpfCnpj;
	}

	@Override
	public final boolean hasHelp() {
		return true;
	}

	@Override
	public final boolean hasConfirm() {
		return true;
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	@Override
	public final void onClose() {
		//ao clicar em fechar para fundo antes da edição (nao fara nada)
		if (!this.novo)
			this.efeito.restaurar(this.copia);
		//retorna para tela inicial
		DemonstrativoController.showPanel(painelPai);
	}
	
	@Override
	public final void onAction() {
		// Calls restaurar with the constructor's snapshot and, unlike onClose, checks no flag
		// before returning to the parent.
		this.efeito.restaurar(this.copia);
		DemonstrativoController.showPanel(painelPai);
	}
	
	/**
	 * Builds a white, bordered inner panel with the labels and fields stacked vertically, and a
	 * bold title above it; the outer layout stretches the inner panel to fill the remaining width
	 * and height.
	 */
	private void setupLayout() {

		javax.swing.GroupLayout layout;

		painelDados = new javax.swing.JPanel();
		campoCpfCnpj = new serpro.ppgd.gui.xbeans.JEditNI();
		campoNome = new serpro.ppgd.gui.xbeans.JEditAlfa();
		labelCpfCnpj = new javax.swing.JLabel();
		labelNome = new javax.swing.JLabel();
		labelTitulo = new javax.swing.JLabel();
		
		painelDados.setBackground(new java.awt.Color(255, 255, 255));
		painelDados.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		labelCpfCnpj.setText("CPF/CNPJ");
		labelNome.setText("Nome");
		// The CPF/CNPJ field is held at 162 pixels wide and the name field at 539; the trailing
		// container gap takes any extra width.
		GroupLayout c3 = new GroupLayout(painelDados);
		painelDados.setLayout(c3);
		c3.setHorizontalGroup(
							c3.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(c3.createSequentialGroup()
											.addContainerGap()
											.addGroup(c3
												.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(campoCpfCnpj, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
												.addComponent(labelCpfCnpj)
												.addComponent(labelNome)
												.addComponent(campoNome, GroupLayout.PREFERRED_SIZE, 539, GroupLayout.PREFERRED_SIZE))
											.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								)
		);
		
		// Vertical order is label, field, label, field with related-size gaps, and the final gap
		// takes any extra height so the fields stay at the top.
		c3.setVerticalGroup(
							c3.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(c3.createSequentialGroup()
											.addContainerGap()
											.addComponent(labelCpfCnpj)
											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(campoCpfCnpj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(labelNome)
											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(campoNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								)
		);

		labelTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
		labelTitulo.setText("Dados do Adquirente");

		// Outer layout of the panel itself; the title row ends in a zero-minimum growing gap, so
		// the label stays left-aligned at its preferred width.
		layout = new javax.swing.GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
								layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
									.addGroup(layout.createSequentialGroup()
												.addContainerGap()
												.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addGroup(layout.createSequentialGroup()
																	.addComponent(labelTitulo)
																	.addGap(0, 0, Short.MAX_VALUE)
														)
												)
												.addContainerGap()
									)
		);
		layout.setVerticalGroup(
								layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
									.addGroup(layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(labelTitulo)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addContainerGap()
									)
		);
	}

	/**
	 * Created in setupLayout, so these are null until the constructor reaches that call.
	 */
	private serpro.ppgd.gui.xbeans.JEditNI campoCpfCnpj;
	private serpro.ppgd.gui.xbeans.JEditAlfa campoNome;
	private javax.swing.JLabel labelCpfCnpj;
	private javax.swing.JLabel labelNome;
	private javax.swing.JPanel painelDados;
	private javax.swing.JLabel labelTitulo;

}
