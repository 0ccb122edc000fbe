/*
 * Builds the taxpayer identification screen: CPF, name, DDD and phone in a contributor box, then a
 * residence box with country, start and end dates, a tax-haven tag and a yes/no residence
 * question. After the nested GroupLayouts are set up, the constructor binds each editor to a field
 * of the current demonstrative from DemonstrativoController. It marks CPF, country and both dates
 * read-only, disables the country editor and both radios, and decides once which optional parts
 * are visible. The helper listener and observer classes reach back into the package-private fields
 * to validate the radio group and to switch the phone mask.
 */
package br.gov.tordetra.gcap.gui.identificacao;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditMascara;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

public class PainelIdentificacao extends PainelDemonstrativoAb
{

	private JButtonMensagem botaoMensagem;
	private JEditCPF cpf;
	private JEditMascara ddd;
	private JEditAlfa nome;
	private JAutoCompleteEditCodigo pais;
	/**
	 * Package-private so MascaraTelefoneObservador can change its mask when the stored value
	 * changes.
	 */
	JEditMascara telefone;
	/**
	 * Package-private so the two focus listeners can call its validation.
	 */
	JButtonGroupPanel grupoResidente;
	private JEditData dataFim;
	private JEditData dataInicio;
	private JLabel labelTitulo;
	private JLabel labelCpf;
	private JLabel labelNome;
	private JLabel labelDdd;
	private JLabel labelTelefone;
	private JLabel labelDataFim;
	private JLabel labelDataInicio;
	private JLabel labelPais;
	private JPanel painelContribuinte;
	private JPanel painelResidencia;
	private JLabel labelParaisoFiscal;
	private JLabel labelResidente;
	private JPanel painelResidente;
	/**
	 * Package-private, as is radioSim, so each focus listener can compare the component receiving
	 * focus with the other radio.
	 */
	PPGDRadioItem radioNao;
	PPGDRadioItem radioSim;

	public PainelIdentificacao()
	{
		// Every component is created before any of them is configured, because the layouts below
		// refer to several of them at once.
		this.labelTitulo = new JLabel();
		this.painelContribuinte = new JPanel();
		this.labelCpf = new JLabel();
		this.cpf = new JEditCPF();
		this.labelNome = new JLabel();
		this.nome = new JEditAlfa();
		this.ddd = new JEditMascara();
		this.telefone = new JEditMascara();
		this.painelResidencia = new JPanel();
		this.dataInicio = new JEditData();
		this.dataFim = new JEditData();
		this.labelDataFim = new JLabel();
		this.labelDataInicio = new JLabel();
		this.pais = new JAutoCompleteEditCodigo();
		this.labelPais = new JLabel();
		this.painelResidente = new JPanel();
		this.labelResidente = new JLabel();
		this.grupoResidente = new JButtonGroupPanel();
		this.radioSim = new PPGDRadioItem();
		this.radioNao = new PPGDRadioItem();
		this.botaoMensagem = new JButtonMensagem();
		this.labelParaisoFiscal = new JLabel();
		this.labelDdd = new JLabel();
		this.labelTelefone = new JLabel();

		this.setBackground(new java.awt.Color(241, 245, 249));
		this.setForeground(new java.awt.Color(255, 255, 255));

		this.labelTitulo.setFont(new java.awt.Font("Arial", 1, 12));
		this.labelTitulo.setForeground(new java.awt.Color(0, 74, 106));
		this.labelTitulo.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		this.labelTitulo.setText("Contribuinte");

		this.painelContribuinte.setBackground(new java.awt.Color(255, 255, 255));
		this.painelContribuinte.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
		this.painelContribuinte.setForeground(new java.awt.Color(255, 255, 255));

		this.labelCpf.setFont(new java.awt.Font("Arial", 0, 11));
		this.labelCpf.setForeground(new java.awt.Color(89, 89, 89));
		// The red asterisk marks required fields. The DDD and phone labels below have none.
		this.labelCpf.setText("<html>CPF <font color=red>*</font></html>");
		this.labelCpf.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		this.labelNome.setFont(new java.awt.Font("Arial", 0, 11));
		this.labelNome.setForeground(new java.awt.Color(89, 89, 89));
		this.labelNome.setText("<html>Nome <font color=red>*</font></html>");
		this.labelNome.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		// The name editor accepts at most 60 characters.
		this.nome.setMaxChars(60);

		// Only digits and space are accepted. The two-position mask fits a two-digit area code.
		this.ddd.setCaracteresValidos("1234567890 ");
		this.ddd.setMascara("**");

		this.telefone.setCaracteresValidos("1234567890 ");
		// This default mask is replaced once the phone value is bound, based on its length.
		this.telefone.setMascara("*****-****");

		this.painelResidencia.setBackground(Color.white);
		this.painelResidencia.setBorder(BorderFactory.createTitledBorder(null, "Residência",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 11),
				new Color(0, 74, 106)));

		this.labelDataFim.setFont(new java.awt.Font("Arial", 0, 11));
		this.labelDataFim.setForeground(new java.awt.Color(89, 89, 89));
		this.labelDataFim.setText("<html>Data Fim <font color=red>*</font></html>");
		this.labelDataFim.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		this.labelDataInicio.setFont(new java.awt.Font("Arial", 0, 11));
		this.labelDataInicio.setForeground(new java.awt.Color(89, 89, 89));
		this.labelDataInicio.setText("<html>Data Início <font color=red>*</font></html>");
		this.labelDataInicio.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		this.labelPais.setFont(new java.awt.Font("Arial", 0, 11));
		this.labelPais.setForeground(new java.awt.Color(89, 89, 89));
		this.labelPais.setText("<html>País <font color=red>*</font></html>");
		this.labelPais.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		this.painelResidente.setBackground(Color.white);
		this.painelResidente.setBorder(null);

		// Placeholder text. When the declared country has a tax-haven territory it is rewritten
		// with that country's name; otherwise the whole question panel is hidden.
		this.labelResidente.setText("<html>É residente de Wilayah Persekutuan Labuan? <font color=red>*</font></html>");

		// Ties the message button to the radio group. The button is placed beside the group in the
		// layout below.
		this.grupoResidente.setButtonMensagem(this.botaoMensagem);
		this.grupoResidente.setBorder(null);

		this.radioSim.setBackground(new java.awt.Color(255, 255, 255));
		this.radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.radioSim.setText("Sim");
		// Selecting "Sim" stands for Logico.SIM and selecting "Não" stands for Logico.NAO in the
		// bound field.
		this.radioSim.setValorSelecionadoTrue(Logico.SIM);
		// With the matching listener on radioNao, the group is validated only when focus leaves
		// the pair, not when it moves between the two radios.
		this.radioSim.addFocusListener(new FocoSimListener(this));

		this.radioNao.setBackground(new java.awt.Color(255, 255, 255));
		this.radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.radioNao.setText("Não");
		this.radioNao.setValorSelecionadoTrue(Logico.NAO);
		this.radioNao.addFocusListener(new FocoNaoListener(this));

		// The radios sit side by side with an unrelated-size gap, and a trailing gap absorbs any
		// extra width.
		GroupLayout layoutGrupoResidente = new GroupLayout(this.grupoResidente);
		this.grupoResidente.setLayout(layoutGrupoResidente);
		layoutGrupoResidente.setHorizontalGroup(layoutGrupoResidente.createParallelGroup(GroupLayout.LEADING)
				.add(layoutGrupoResidente
						.createSequentialGroup().add(this.radioSim, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(this.radioNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layoutGrupoResidente.setVerticalGroup(
				layoutGrupoResidente
						.createParallelGroup(GroupLayout.LEADING).add(this.radioNao, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(this.radioSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		this.botaoMensagem.setText("jButtonMensagem1");

		GroupLayout layoutResidente = new GroupLayout(this.painelResidente);
		this.painelResidente.setLayout(layoutResidente);
		// The question label sits above a row holding the radio group and the message button,
		// which is fixed at 29 px wide. A trailing zero-minimum gap takes the extra width.
		layoutResidente.setHorizontalGroup(layoutResidente.createParallelGroup(GroupLayout.LEADING)
				.add(layoutResidente.createSequentialGroup()
						.add(layoutResidente
								.createParallelGroup(GroupLayout.LEADING).add(this.labelResidente,
										GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
				.add(layoutResidente.createSequentialGroup().add(this.grupoResidente, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED).add(this.botaoMensagem, GroupLayout.PREFERRED_SIZE, 29,
						GroupLayout.PREFERRED_SIZE)))
				.add(0, 0, Short.MAX_VALUE)));
		layoutResidente.setVerticalGroup(layoutResidente.createParallelGroup(GroupLayout.LEADING)
				.add(layoutResidente.createSequentialGroup()
						.add(this.labelResidente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layoutResidente.createParallelGroup(GroupLayout.LEADING)
								.add(this.grupoResidente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
				.add(this.botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE))));

		this.labelParaisoFiscal.setFont(new java.awt.Font("Ubuntu", 0, 12));
		this.labelParaisoFiscal.setForeground(new java.awt.Color(111, 111, 111));
		this.labelParaisoFiscal.setText("(Paraíso Fiscal)");

		GroupLayout layoutResidencia = new GroupLayout(this.painelResidencia);
		this.painelResidencia.setLayout(layoutResidencia);
		// The first row holds the country (363 px), start date (113 px), end date (109 px) and the
		// tax-haven tag (107 px). The question panel below stretches to the full width.
		layoutResidencia.setHorizontalGroup(layoutResidencia.createParallelGroup(GroupLayout.LEADING).add(layoutResidencia
				.createSequentialGroup().addContainerGap().add(layoutResidencia
						.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
								layoutResidencia
										.createSequentialGroup()
										.add(layoutResidencia
												.createParallelGroup(GroupLayout.LEADING)
												.add(this.labelPais, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.add(this.pais, GroupLayout.PREFERRED_SIZE, 363,
														GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(layoutResidencia.createParallelGroup(GroupLayout.LEADING)
												.add(this.dataInicio, GroupLayout.PREFERRED_SIZE, 113,
														GroupLayout.PREFERRED_SIZE)
				.add(this.labelDataInicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layoutResidencia
						.createParallelGroup(GroupLayout.LEADING).add(this.labelDataFim, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.add(layoutResidencia
						.createSequentialGroup().add(this.dataFim, GroupLayout.PREFERRED_SIZE, 109,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED, 0,
								GroupLayout.PREFERRED_SIZE)
				.add(this.labelParaisoFiscal, GroupLayout.PREFERRED_SIZE, 107,
						GroupLayout.PREFERRED_SIZE))).add(0, 0, Short.MAX_VALUE))
				.add(this.painelResidente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap()));
		// After a fixed 23 px top gap, the labels line up. The editors share one non-resizable
		// row, since the group is created with resizable set to false, and the question panel
		// follows.
		layoutResidencia.setVerticalGroup(layoutResidencia.createParallelGroup(GroupLayout.LEADING).add(layoutResidencia
				.createSequentialGroup().add(23, 23, 23)
				.add(layoutResidencia
						.createParallelGroup(GroupLayout.TRAILING).add(this.labelDataFim, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.add(layoutResidencia
						.createParallelGroup(GroupLayout.BASELINE).add(this.labelDataInicio,
								GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(this.labelPais, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layoutResidencia.createParallelGroup(GroupLayout.TRAILING, false)
						.add(this.dataFim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(this.dataInicio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(this.pais, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
						.add(this.labelParaisoFiscal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(this.painelResidente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		this.labelDdd.setFont(new java.awt.Font("Arial", 0, 11));
		this.labelDdd.setForeground(new java.awt.Color(89, 89, 89));
		this.labelDdd.setText("DDD");
		this.labelDdd.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		this.labelTelefone.setFont(new java.awt.Font("Arial", 0, 11));
		this.labelTelefone.setForeground(new java.awt.Color(89, 89, 89));
		this.labelTelefone.setText("Telefone");
		this.labelTelefone.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		GroupLayout layoutContribuinte = new GroupLayout(this.painelContribuinte);
		this.painelContribuinte.setLayout(layoutContribuinte);
		// CPF (160 px), DDD (56 px) and phone (138 px) share a row, with an 18 px gap after CPF.
		// The name editor (544 px) goes below them, and the residence box spans the full width.
		layoutContribuinte.setHorizontalGroup(layoutContribuinte.createParallelGroup(GroupLayout.LEADING)
				.add(layoutContribuinte.createSequentialGroup().addContainerGap()
						.add(layoutContribuinte.createParallelGroup(GroupLayout.LEADING)
								.add(this.painelResidencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
				.add(layoutContribuinte.createSequentialGroup()
						.add(layoutContribuinte.createParallelGroup(GroupLayout.LEADING)
								.add(this.labelNome, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
				.add(layoutContribuinte
						.createSequentialGroup()
						.add(layoutContribuinte
								.createParallelGroup(GroupLayout.LEADING).add(this.labelCpf, GroupLayout.PREFERRED_SIZE,
										33, GroupLayout.PREFERRED_SIZE)
				.add(this.cpf, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
						.add(18, 18, 18)
						.add(layoutContribuinte
								.createParallelGroup(GroupLayout.LEADING).add(this.labelDdd)
				.add(this.ddd, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layoutContribuinte.createParallelGroup(GroupLayout.LEADING)
				.add(this.telefone, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
				.add(this.labelTelefone)))
				.add(this.nome, GroupLayout.PREFERRED_SIZE, 544, GroupLayout.PREFERRED_SIZE))
						.add(0, 0, Short.MAX_VALUE))).addContainerGap()));
		// Top to bottom: the CPF, DDD and phone row, the name label (16 px high) and editor, an 18
		// px gap, then the residence box. A flexible bottom gap takes any extra height.
		layoutContribuinte.setVerticalGroup(layoutContribuinte.createParallelGroup(GroupLayout.LEADING)
				.add(layoutContribuinte.createSequentialGroup().addContainerGap()
						.add(layoutContribuinte.createParallelGroup(GroupLayout.LEADING)
								.add(layoutContribuinte
										.createParallelGroup(GroupLayout.TRAILING)
				.add(layoutContribuinte.createSequentialGroup().add(layoutContribuinte
						.createParallelGroup(GroupLayout.BASELINE).add(this.labelCpf, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(this.labelDdd)).addPreferredGap(LayoutStyle.RELATED)
						.add(this.cpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE))
						.add(this.ddd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE))
				.add(layoutContribuinte
						.createSequentialGroup().add(this.labelTelefone).addPreferredGap(LayoutStyle.RELATED)
						.add(this.telefone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(this.labelNome, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(this.nome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(18, 18, 18).add(this.painelResidencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Only CPF and name get accessible names. The other editors rely on their defaults.
		this.cpf.getAccessibleContext().setAccessibleName("CPF");

		this.nome.getAccessibleContext().setAccessibleName("Nome do contribuinte");

		// The title label sits above the contributor box, which stretches to fill the rest of the
		// panel.
		GroupLayout layoutPrincipal = new GroupLayout(this);
		this.setLayout(layoutPrincipal);
		layoutPrincipal.setHorizontalGroup(layoutPrincipal.createParallelGroup(GroupLayout.LEADING)
				.add(layoutPrincipal.createSequentialGroup().addContainerGap()
						.add(layoutPrincipal.createParallelGroup(GroupLayout.LEADING)
								.add(this.labelTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
				.add(layoutPrincipal
						.createSequentialGroup().add(this.painelContribuinte, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()))));
		layoutPrincipal.setVerticalGroup(layoutPrincipal.createParallelGroup(GroupLayout.LEADING)
				.add(layoutPrincipal.createSequentialGroup().addContainerGap().add(this.labelTitulo)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(this.painelContribuinte, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addContainerGap()));

		// These fields are marked read-only on the data objects themselves before the editors are
		// bound to them.
		IdDemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
		demonstrativo.getCpf().setReadOnly(true);
		demonstrativo.getPaisDeclarante().setReadOnly(true);
		demonstrativo.getDataInicioPermanencia().setReadOnly(true);
		demonstrativo.getDataFimPermanencia().setReadOnly(true);

		this.nome.setInformacao(demonstrativo.getNome());
		this.cpf.setInformacao(demonstrativo.getCpf());
		this.pais.setInformacao(demonstrativo.getPaisDeclarante());
		this.ddd.setInformacao(demonstrativo.getDddDeclarante());
		this.telefone.setInformacao(demonstrativo.getTelefoneDeclarante());
		this.dataInicio.setInformacao(demonstrativo.getDataInicioPermanencia());
		this.dataFim.setInformacao(demonstrativo.getDataFimPermanencia());
		this.grupoResidente.setInformacao(demonstrativo.getTerritorioParaisoFiscal());

		// Must run after binding, because it reads the bound phone value. It uses the same
		// 9-character rule as MascaraTelefoneObservador, so a stored 9-character value opens as
		// *****-**** and any other length as ****-*****.
		if (this.telefone.getInformacao().naoFormatado().trim().length() == 9) this.telefone.setMascara("*****-****");
		else this.telefone.setMascara("****-*****");

		// From here on, the observer reapplies the mask each time the phone value changes.
		this.telefone.getInformacao().addObservador(new MascaraTelefoneObservador(this));

		// The country editor is disabled on top of its field being marked read-only above.
		this.pais.getComponenteEditor().setEnabled(false);

		// Registers the same help path that getHelpId returns.
		PlataformaPPGD.getPlataforma().setHelpID(this,
				"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Identificação do Contribuinte");

		// The residence question appears only when the declared country has a tax-haven territory.
		// The label then shows the country field's content from getConteudoAtual(3).
		if (DemonstrativoController.getDemonstrativo().getIdDemonstrativo().paisTemTerritorioParaisoFiscal())
		{
			this.painelResidente.setVisible(true);
			this.labelResidente
					.setText("<html>É residente de " + DemonstrativoController.getDemonstrativo()
							.getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(3)
			+ "? <font color=red>*</font></html>");
		}
		else this.painelResidente.setVisible(false);

		// Both radios are disabled whether or not the question is visible, so the stored answer is
		// only shown here.
		this.radioSim.setEnabled(false);
		this.radioNao.setEnabled(false);

		IdDemonstrativoGCAP iddemon = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
		// The tax-haven tag appears when either the country is a tax haven or it has a tax-haven
		// territory, and is hidden otherwise.
		if (iddemon.isParaisoFiscal() || iddemon.isTerritorioParaisoFiscal()) this.labelParaisoFiscal.setVisible(true);
		else this.labelParaisoFiscal.setVisible(false);
	}

	@Override
	public final String getTitle()
	{
		// The returned title begins with a space.
		return " Identificação";
	}

	@Override
	public final JComponent getComponent()
	{
		// Returns the name editor rather than the panel itself.
		return nome;
	}

	@Override
	public final String getHelpId()
	{
		// Must stay equal to the help path registered in the constructor.
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Identificação do Contribuinte";
	}

	@Override
	public final ImageIcon getIcon()
	{
		// Loads the icon from the 40 px PNG icon folder on the classpath.
		return Dialogs.getIcon("/icones/png40px/DE_identificacao.png");
	}
}
