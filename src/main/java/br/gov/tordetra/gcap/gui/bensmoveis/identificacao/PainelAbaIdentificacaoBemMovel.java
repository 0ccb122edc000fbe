/*
 * Identification tab for a movable asset: a Brasil/Exterior radio pair, bound to the asset's
 * acquired-in-Brazil field, picks which panel is shown in a three-slot flip component. The
 * constructor reads the AlienacaoBemMovel from the parent, builds the Brazil, foreign and empty
 * panels, binds the radio group to the stored answer and shows the matching panel. It also
 * disables the Exterior option unless the statement is not a foreign one and the residence-country
 * code is "105". A change in the group refreshes the flip and then asks the parent, which must be
 * a PainelDadosBensMoveis, to refresh its tabs. Focus leaving the radio pair triggers the group's
 * validation.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelVazio;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelDadosBensMoveis;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.Mensagens;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.LayoutStyle.ComponentPlacement;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

public class PainelAbaIdentificacaoBemMovel extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;

	private AlienacaoBemMovel alienacao = null;
	/**
	 * Package-private because the static listener handlers reach it through the painel argument.
	 */
	Screen painelPai;

	// ==================================================================================================================
	// Variaveis de componentes graficos
	private PainelIdentificacaoBrasil painelBrasil;
	private PainelIdentificacaoExterior painelExterior;
	/**
	 * Slot C, shown while the asset is marked neither as acquired in Brazil nor abroad.
	 */
	private PainelVazio painelVazio;
	private JButtonMensagem botaoMensagem;
	private JFlipComponentes flipComponentes;
	/**
	 * Holds the two radios and is bound to the asset's acquired-in-Brazil field; its change event
	 * drives grupoBotoesAlterado.
	 */
	JButtonGroupPanel grupoBotoes;
	private AvisoCampo avisoCampo;
	private JLabel labelOndeAdquirido;
	private JPanel painelConteudo;
	private JLabel labelTitulo;
	PPGDRadioItem radioBrasil;
	PPGDRadioItem radioExterior;

	public PainelAbaIdentificacaoBemMovel(Screen pPainelPai) {
		this.painelPai = pPainelPai;

		// The parent must be a PainelComAbasAb whose business object is an AlienacaoBemMovel, or
		// this cast throws ClassCastException.
		this.alienacao = (AlienacaoBemMovel) ((PainelComAbasAb) this.painelPai).getNegocio();

		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");

		this.painelBrasil = new PainelIdentificacaoBrasil(this.alienacao);
		// Unlike the Brazil panel, the foreign panel also receives the parent screen.
		this.painelExterior = new PainelIdentificacaoExterior(this.painelPai, this.alienacao);
		this.painelVazio = new PainelVazio();

		painelConteudo = new JPanel();
		labelOndeAdquirido = new JLabel();
		flipComponentes = new JFlipComponentes();
		grupoBotoes = new JButtonGroupPanel();
		radioBrasil = new PPGDRadioItem();
		radioExterior = new PPGDRadioItem();
		botaoMensagem = new JButtonMensagem();
		avisoCampo = new AvisoCampo();
		labelTitulo = new JLabel();

		painelConteudo.setBackground(new java.awt.Color(255, 255, 255));
		painelConteudo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		labelOndeAdquirido.setText("<html>Onde o bem foi adquirido? <font color=red>*</font></html>");

		flipComponentes.setComponenteA(painelBrasil);
		flipComponentes.setComponenteB(painelExterior);
		flipComponentes.setComponenteC(painelVazio);
		flipComponentes.setFocusable(false);

		grupoBotoes.setButtonMensagem(botaoMensagem);
		grupoBotoes.setBorder(null);
		// Passes this panel into a static handler, so the handler reads fields through its
		// argument rather than through this.
		grupoBotoes.addGroupPanelListener(evento -> grupoBotoesAlterado(this, evento));

		radioBrasil.setBackground(new java.awt.Color(255, 255, 255));
		radioBrasil.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioBrasil.setText("Brasil");
		// Selecting Brasil stores Logico.SIM in the bound field and Exterior stores Logico.NAO;
		// isAdquiridoNoBrasil and isAdquiridoNoExterior are then read from that field in
		// atualizaExibicao.
		radioBrasil.setValorSelecionadoTrue(Logico.SIM);
		// The anonymous adapter forwards the focus event to the static handler along with this
		// panel.
		radioBrasil.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { radioBrasilPerdeuFoco(PainelAbaIdentificacaoBemMovel.this, e); } });

		radioExterior.setBackground(new java.awt.Color(255, 255, 255));
		radioExterior.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioExterior.setText("Exterior");
		radioExterior.setValorSelecionadoTrue(Logico.NAO);
		radioExterior.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { radioExteriorPerdeuFoco(PainelAbaIdentificacaoBemMovel.this, e); } });

		GroupLayout lgrupoBotoes = new GroupLayout(grupoBotoes);
		grupoBotoes.setLayout(lgrupoBotoes);
		lgrupoBotoes.setHorizontalGroup(
			lgrupoBotoes.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(lgrupoBotoes.createSequentialGroup()
			.addComponent(radioBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(ComponentPlacement.UNRELATED)
			.addComponent(radioExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		lgrupoBotoes.setVerticalGroup(
			lgrupoBotoes.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(radioExterior, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
			.addComponent(radioBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		botaoMensagem.setText("jButtonMensagem1");

		// The warning icon's tooltip comes from the demonstrativoPaisExterior message.
		avisoCampo.setTooltip(Mensagens.getMensagem("demonstrativoPaisExterior"));

		GroupLayout lpainelConteudo = new GroupLayout(painelConteudo);
		painelConteudo.setLayout(lpainelConteudo);
		lpainelConteudo.setHorizontalGroup(
			lpainelConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(lpainelConteudo.createSequentialGroup()
			.addContainerGap()
			.addGroup(lpainelConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(lpainelConteudo.createSequentialGroup()
			.addGroup(lpainelConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(lpainelConteudo.createSequentialGroup()
			.addComponent(grupoBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(ComponentPlacement.RELATED)
			.addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
			.addGroup(lpainelConteudo.createSequentialGroup()
			.addComponent(labelOndeAdquirido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(ComponentPlacement.RELATED)
			.addComponent(avisoCampo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
			.addGap(0, 498, Short.MAX_VALUE)))
			.addContainerGap())
		);
		lpainelConteudo.setVerticalGroup(
			lpainelConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(lpainelConteudo.createSequentialGroup()
			.addContainerGap()
			.addGroup(lpainelConteudo.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addComponent(labelOndeAdquirido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(avisoCampo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(lpainelConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(lpainelConteudo.createSequentialGroup()
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(grupoBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(GroupLayout.Alignment.TRAILING, lpainelConteudo.createSequentialGroup()
			.addGap(8, 8, 8)
			.addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
			.addContainerGap())
		);

		labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
		labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
		labelTitulo.setText("Dados do Móvel");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			.addComponent(labelTitulo)
			.addGap(0, 0, Short.MAX_VALUE))
			.addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
			.addContainerGap()
			.addComponent(labelTitulo)
			.addPreferredGap(ComponentPlacement.RELATED)
			.addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
		);

		// Binds the group to the stored answer before atualizaExibicao runs, so the first panel
		// shown matches the saved data.
		this.grupoBotoes.setInformacao(this.alienacao.getBemMovel().getBemAdquiridoNoBrasil());
		this.atualizaExibicao();
		// The warning is hidden and Exterior stays enabled only when both tests hold: the
		// statement is not a foreign one and the raw residence-country value equals "105"; failing
		// either test disables Exterior and shows the warning.
		if (!DemonstrativoController.getDemonstrativo().getIdDemonstrativo().isDemonstrativoExterior() && this.alienacao.getPaisResidencia().naoFormatado().equals("105")) {
			avisoCampo.setVisible(false);
		} else {
			this.radioExterior.setEnabled(false);
			avisoCampo.setVisible(true);
		}
	}

	/**
	 * Re-binds the foreign panel to the sale even when that panel is not the one shown.
	 */
	public final void atualizaPainelExterior() {
		this.painelExterior.associarInformacao();
	}

	/**
	 * Checks Brazil first and then abroad; when neither is set, the empty slot C is shown. Before
	 * showing a slot, each branch prepares that panel: aoExibir for Brazil and associarInformacao
	 * for the foreign panel.
	 */
	final void atualizaExibicao() {
		if (alienacao.getBemMovel().isAdquiridoNoBrasil()) {
			this.flipComponentes.exibeComponenteA();
			this.painelBrasil.aoExibir();
		} else {
			if (alienacao.getBemMovel().isAdquiridoNoExterior()) {
				this.flipComponentes.exibeComponenteB();
				this.painelExterior.associarInformacao();
			} else
				this.flipComponentes.exibeComponenteC();
		}
	}

	@Override
	public final JComponent getComponent() {
		// Returns the Brasil radio as this tab's component.
		return radioBrasil;
	}

	@Override
	public final ImageIcon getIcon() {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoBensMoveis.png");
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// The header is the raw value of the asset's especificacao, read again on each call.
		return this.alienacao.getBemMovel().getEspecificacao().naoFormatado();
	}

	// Chamados pelos listeners do grupo de botoes e dos radios
	static void grupoBotoesAlterado(PainelAbaIdentificacaoBemMovel painel, GroupPanelEvent event) {
		// Refreshes this tab's flip before the parent rebuilds its tabs. The cast requires the
		// parent to be a PainelDadosBensMoveis.
		painel.atualizaExibicao();
		((PainelDadosBensMoveis) painel.painelPai).atualizarAbas();
	}

	static void radioBrasilPerdeuFoco(PainelAbaIdentificacaoBemMovel painel, FocusEvent event) {
		// Moving focus straight to the other radio in the pair skips validation, so it runs only
		// when focus leaves the pair.
		if (event.getOppositeComponent() != painel.radioExterior) {
			painel.grupoBotoes.chamaValidacao();
		}
	}

	static void radioExteriorPerdeuFoco(PainelAbaIdentificacaoBemMovel painel, FocusEvent event) {
		// Mirrors radioBrasilPerdeuFoco: moving focus to Brasil does not validate, and moving it
		// anywhere else does.
		if (event.getOppositeComponent() != painel.radioBrasil) {
			painel.grupoBotoes.chamaValidacao();
		}
	}

}
