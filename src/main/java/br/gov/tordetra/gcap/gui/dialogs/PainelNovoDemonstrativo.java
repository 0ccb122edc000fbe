/*
 * Builds the Swing panel of a dialog that collects a taxpayer's CPF, name, phone, country of
 * residence, stay dates and a yes/no residence question, all bound to one IdDemonstrativoGCAP held
 * in idDemonstrativo. The constructor creates and lays out the components, fills the id with a
 * default country and the exercise's start and end dates, binds each editor to its id field and
 * hooks observers on the country field. The static handlers are the way out.
 * okButtonActionPerformed validates the fields one by one, rejects an id that DeclaracaoFacade
 * already has, creates the declaration, hides the enclosing JDialog and opens the new
 * demonstrative asynchronously. cancelarButtonActionPerformed nulls the id and hides the dialog.
 * The panel must sit inside a JDialog, because both handlers cast its root to one.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.DatasCampoObserver;
import classes.DeclaracaoFacade;
import classes.Mensagens;
import classes.Pendencias;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditMascara;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Fields without an access modifier are package-private, so the static handlers here and the
 * listener and observer classes of this package can reach them. The labels, layout panels and
 * buttons stay private.
 */
public class PainelNovoDemonstrativo extends JPanel

{
	
	/**
	 * Created by a field initializer, which runs before the constructor body, so the constructor
	 * can already attach observers and set default contents on its fields. After
	 * cancelarButtonActionPerformed it holds null.
	 */
	protected IdDemonstrativoGCAP idDemonstrativo = new IdDemonstrativoGCAP();
	
	/**
	 * Built from a field initializer with this, at a point where every component field is still
	 * null, since the components are only created in the constructor body. It is attached to the
	 * country field only at the end of the constructor and detached again in
	 * okButtonActionPerformed before the declaration is created.
	 */
	Observador observador = new NovoDemonstrativoPaisObservador(this);
	
	private JButton ajudaButton;
	private JButton cancelarButton;
	
	/**
	 * Message button handed to the yes/no group territorio; painelLabuan lays it out next to that
	 * group at a width of 29.
	 */
	private JButtonMensagem mensagemButton;
	private JButton okButton;
	/**
	 * The package-private editors cpf, nome, pais, dataInicio, dataFim and territorio each get
	 * focus from okButtonActionPerformed when their bound id field is the first to fail
	 * validation. ddd and telefone are private and are never validated there.
	 */
	JEditCPF cpf;
	private JEditMascara ddd;
	JEditAlfa nome;
	/**
	 * Country editor; its bound id field has two observers, the date observer attached first in
	 * the constructor and observador attached last.
	 */
	JAutoCompleteEditCodigo pais;
	private JEditMascara telefone;
	JButtonGroupPanel territorio;
	/**
	 * End and start stay-date editors, bound to the id's permanence dates, which the constructor
	 * fills with the exercise's end and start.
	 */
	JEditData dataFim;
	JEditData dataInicio;
	private JLabel labelContribuinte;
	private JLabel labelCpf;
	private JLabel labelNome;
	private JLabel labelDdd;
	private JLabel labelTelefone;
	private JLabel labelDataFim;
	private JLabel labelDataInicio;
	private JLabel labelPais;
	private JPanel painelPrincipal;
	private JPanel painelResidencia;
	JLabel labelResidenteLabuan;
	/**
	 * Holds the Labuan question and its radio group. It is visible only when the id reports that
	 * the current country has such a territory, as computed at the end of the constructor.
	 */
	JPanel painelLabuan;
	PPGDRadioItem radioNao;
	PPGDRadioItem radioSim;
	

	/**
	 * The body runs in a required order. The date observer is attached first, the components are
	 * created, styled and laid out, the id gets its default contents, and only then are the
	 * editors bound and observador attached. Because observador is attached after the default
	 * country is set, the initial visibility of painelLabuan is computed directly on the last line
	 * rather than left to it.
	 */
	public PainelNovoDemonstrativo() {

		
		
		// Registered on the country field with the two stay-date fields before the default country
		// is set, so it is already attached for that first change. Unlike observador, it is not
		// removed in okButtonActionPerformed.
		idDemonstrativo.getPaisDeclarante().addObservador(new DatasCampoObserver(idDemonstrativo.getDataInicioPermanencia(),idDemonstrativo.getDataFimPermanencia()));
		
		
		// painel is the same object as this, so fields are reached through either name, as
		// labelContribuinte on the next lines shows.
		PainelNovoDemonstrativo painel = this;
		
		
		labelContribuinte = new JLabel();
		painel.painelPrincipal = new JPanel();
		painel.labelCpf = new JLabel();
		painel.cpf = new JEditCPF();
		painel.labelNome = new JLabel();
		painel.nome = new JEditAlfa();
		painel.ddd = new JEditMascara();
		painel.telefone = new JEditMascara();
		painel.painelResidencia = new JPanel();
		painel.dataInicio = new JEditData();
		painel.labelDataFim = new JLabel();
		painel.labelDataInicio = new JLabel();
		painel.labelPais = new JLabel();
		painel.painelLabuan = new JPanel();
		painel.labelResidenteLabuan = new JLabel();
		painel.territorio = new JButtonGroupPanel();
		painel.radioSim = new PPGDRadioItem();
		painel.radioNao = new PPGDRadioItem();
		painel.mensagemButton = new JButtonMensagem();
		painel.dataFim = new JEditData();
		painel.pais = new JAutoCompleteEditCodigo();
		painel.labelDdd = new JLabel();
		painel.labelTelefone = new JLabel();
		painel.okButton = new JButton();
		painel.cancelarButton = new JButton();
		painel.ajudaButton = new JButton();

		// Light grey-blue background for the outer panel. painelPrincipal below is white with a
		// thin border, which sets the form apart from the button row.
		painel.setBackground(new Color(241, 245, 249));
		painel.setForeground(new Color(255, 255, 255));

		// Style 1 is Font.BOLD and 0 (used on the field labels below) is Font.PLAIN, so the
		// heading is bold 12 point and the field labels are plain 11 point.
		labelContribuinte.setFont(new Font("Arial", 1, 12)); // NOI18N
		labelContribuinte.setForeground(new Color(0, 74, 106));
		labelContribuinte.setHorizontalAlignment(SwingConstants.LEFT);
		labelContribuinte.setText("Contribuinte");
		
		painel.painelPrincipal.setBackground(new Color(255, 255, 255));
		painel.painelPrincipal
				.setBorder(BorderFactory
						.createLineBorder(new Color(211, 222, 232)));
		painel.painelPrincipal.setForeground(new Color(255, 255, 255));

		labelCpf.setFont(new Font("Arial", 0, 11)); // NOI18N
		labelCpf.setForeground(new Color(89, 89, 89));
		// HTML text draws a red asterisk after the caption. The CPF, Nome, País, Data Início, Data
		// Fim and Labuan captions carry it, matching the six fields okButtonActionPerformed
		// validates. DDD and Telefone have none and are not checked there.
		labelCpf.setText("<html>CPF <font color=red>*</font></html>");
		labelCpf.setVerticalAlignment(SwingConstants.BOTTOM);

		
		labelNome.setFont(new Font("Arial", 0, 11)); // NOI18N
		labelNome.setForeground(new Color(89, 89, 89));
		labelNome.setText("<html>Nome <font color=red>*</font></html>");
		labelNome.setVerticalAlignment(SwingConstants.BOTTOM);

		// At most 60 characters can be typed into the name editor.
		nome.setMaxChars(60);

		// Only digits and space are accepted, with a two-position mask for the area code.
		ddd.setCaracteresValidos("1234567890 ");
		ddd.setMascara("**");

		telefone.setCaracteresValidos("1234567890 ");
		// Same accepted characters as ddd; the mask has five positions, a fixed hyphen and four
		// positions, as in 12345-6789.
		telefone.setMascara("*****-****");

		painelResidencia.setBackground(Color.white);
		painelResidencia.setBorder(BorderFactory.createTitledBorder(null,
				"Resid\u00EAncia", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 11),
				new Color(0, 74, 106))); // NOI18N

		
		labelDataFim.setFont(new Font("Arial", 0, 11)); // NOI18N
		labelDataFim.setForeground(new Color(89, 89, 89));
		labelDataFim
				.setText("<html>Data Fim <font color=red>*</font></html>");
		labelDataFim.setVerticalAlignment(SwingConstants.BOTTOM);

		labelDataInicio.setFont(new Font("Arial", 0, 11)); // NOI18N
		labelDataInicio.setForeground(new Color(89, 89, 89));
		labelDataInicio
				.setText("<html>Data In\u00EDcio <font color=red>*</font></html>");
		labelDataInicio.setVerticalAlignment(SwingConstants.BOTTOM);

		
		labelPais.setFont(new Font("Arial", 0, 11)); // NOI18N
		labelPais.setForeground(new Color(89, 89, 89));
		labelPais.setText("<html>Pa\u00EDs <font color=red>*</font></html>");
		labelPais.setVerticalAlignment(SwingConstants.BOTTOM);

		painelLabuan.setBackground(Color.white);
		painelLabuan.setBorder(null);

		labelResidenteLabuan
				.setText("<html>É residente de Wilayah Persekutuan Labuan? <font color=red>*</font></html>");

	
		// The group is given mensagemButton, which painelLabuan places to its right.
		territorio.setButtonMensagem(mensagemButton);
		territorio.setBorder(null);
		

		radioSim.setBackground(new Color(255, 255, 255));
		radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSim.setText("Sim");
		// Each radio is tied to a Logico constant: SIM here and NAO for radioNao.
		radioSim.setValorSelecionadoTrue(Logico.SIM);

		radioSim.addFocusListener(new NovoDemonstrativoFocusLostListener(painel));

		radioNao.setBackground(new Color(255, 255, 255));
		radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNao.setText("Não");
		radioNao.setValorSelecionadoTrue(Logico.NAO);

		radioNao.addFocusListener(new NovoDemonstrativoCampoFocusListener(painel));

		// Sim and Não sit side by side at preferred size with an unrelated gap between them. A
		// trailing container gap absorbs extra width, so the radios stay on the left.
		org.jdesktop.layout.GroupLayout territorioLayout = new org.jdesktop.layout.GroupLayout(
				territorio);
		territorio.setLayout(territorioLayout);
		territorioLayout.setHorizontalGroup(territorioLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(
						territorioLayout
								.createSequentialGroup()
								.add(
										radioSim,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.UNRELATED)
								.add(
										radioNao,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.addContainerGap(
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		// Vertically, both radios may stretch to the group's height.
		territorioLayout
				.setVerticalGroup(territorioLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								radioNao,
								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.add(
								radioSim,
								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE));

		mensagemButton.setText("jButtonMensagem1");

		// The Labuan question label sits on top, with territorio followed by mensagemButton under
		// it. A trailing gap preferring 206 pixels and growing without limit takes any extra
		// width.
		org.jdesktop.layout.GroupLayout painelLabuanLayout = new org.jdesktop.layout.GroupLayout(
				painelLabuan);
		painelLabuan.setLayout(painelLabuanLayout);
		painelLabuanLayout
				.setHorizontalGroup(painelLabuanLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								painelLabuanLayout
										.createSequentialGroup()
										.add(
												painelLabuanLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																labelResidenteLabuan,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(
																painelLabuanLayout
																		.createSequentialGroup()
																		.add(
																				territorio,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				mensagemButton,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				29,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.add(0, 206, Short.MAX_VALUE)));
		painelLabuanLayout
				.setVerticalGroup(painelLabuanLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								painelLabuanLayout
										.createSequentialGroup()
										.add(
												labelResidenteLabuan,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												org.jdesktop.layout.LayoutStyle.RELATED)
										.add(
												painelLabuanLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																territorio,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(
																mensagemButton,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))));

		// Horizontally, the row holds the country (label over editor), the start date at 113 wide
		// and the end date at 109 wide, with painelLabuan spanning the full width beneath. Only
		// pais grows with the panel in that row.
		org.jdesktop.layout.GroupLayout painelResidenciaLayout = new org.jdesktop.layout.GroupLayout(
				painelResidencia);
		painelResidencia.setLayout(painelResidenciaLayout);
		painelResidenciaLayout
				.setHorizontalGroup(painelResidenciaLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								painelResidenciaLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												painelResidenciaLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																painelResidenciaLayout
																		.createSequentialGroup()
																		.add(
																				painelResidenciaLayout
																						.createParallelGroup(
																								org.jdesktop.layout.GroupLayout.LEADING)
																						.add(
																								painelResidenciaLayout
																										.createSequentialGroup()
																										.add(
																												labelPais,
																												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																										.add(
																												0,
																												0,
																												Short.MAX_VALUE))
																						.add(
																								pais,
																								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE))
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				painelResidenciaLayout
																						.createParallelGroup(
																								org.jdesktop.layout.GroupLayout.LEADING)
																						.add(
																								dataInicio,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																								113,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																						.add(
																								labelDataInicio,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				painelResidenciaLayout
																						.createParallelGroup(
																								org.jdesktop.layout.GroupLayout.LEADING)
																						.add(
																								labelDataFim,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																						.add(
																								dataFim,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																								109,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																		.add(
																				6,
																				6,
																				6))
														.add(
																painelLabuan,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap()));
		// Vertically: the three labels, then the three editors on a shared baseline, a 9-pixel
		// gap, painelLabuan at preferred height and a fixed 21-pixel gap at the bottom.
		painelResidenciaLayout
				.setVerticalGroup(painelResidenciaLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								painelResidenciaLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												painelResidenciaLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.TRAILING)
														.add(
																labelDataFim,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(
																painelResidenciaLayout
																		.createParallelGroup(
																				org.jdesktop.layout.GroupLayout.BASELINE)
																		.add(
																				labelDataInicio,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.add(
																				labelPais,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												org.jdesktop.layout.LayoutStyle.RELATED)
										.add(
												painelResidenciaLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.BASELINE)
														.add(
																dataInicio,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(
																dataFim,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(
																pais,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																0,
																Short.MAX_VALUE))
										.add(9, 9, 9)
										.add(
												painelLabuan,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(21, 21, 21)));

		labelDdd.setFont(new Font("Arial", 0, 11)); // NOI18N
		labelDdd.setForeground(new Color(89, 89, 89));
		labelDdd.setText("DDD");
		labelDdd.setVerticalAlignment(SwingConstants.BOTTOM);

		
		labelTelefone.setFont(new Font("Arial", 0, 11)); // NOI18N
		labelTelefone.setForeground(new Color(89, 89, 89));
		labelTelefone.setText("Telefone");
		labelTelefone.setVerticalAlignment(SwingConstants.BOTTOM);

		// Top row: CPF at 160 wide, an 18-pixel gap, DDD at 56 and Telefone at 138. Below it come
		// the name editor, at a preferred 559 that can grow, and then painelResidencia across the
		// full width.
		org.jdesktop.layout.GroupLayout painelPrincipalLayout = new org.jdesktop.layout.GroupLayout(
				painelPrincipal);
		painelPrincipal.setLayout(painelPrincipalLayout);
		painelPrincipalLayout
				.setHorizontalGroup(painelPrincipalLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								painelPrincipalLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												painelPrincipalLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																nome,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																559, Short.MAX_VALUE)
														.add(
																painelResidencia,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																painelPrincipalLayout
																		.createSequentialGroup()
																		.add(
																				painelPrincipalLayout
																						.createParallelGroup(
																								org.jdesktop.layout.GroupLayout.LEADING)
																						.add(
																								labelNome,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																								44,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																						.add(
																								painelPrincipalLayout
																										.createSequentialGroup()
																										.add(
																												painelPrincipalLayout
																														.createParallelGroup(
																																org.jdesktop.layout.GroupLayout.LEADING)
																														.add(
																																labelCpf,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																																33,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																														.add(
																																cpf,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																																160,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																										.add(
																												18,
																												18,
																												18)
																										.add(
																												painelPrincipalLayout
																														.createParallelGroup(
																																org.jdesktop.layout.GroupLayout.LEADING)
																														.add(
																																labelDdd)
																														.add(
																																ddd,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																																56,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												org.jdesktop.layout.LayoutStyle.RELATED)
																										.add(
																												painelPrincipalLayout
																														.createParallelGroup(
																																org.jdesktop.layout.GroupLayout.LEADING)
																														.add(
																																labelTelefone)
																														.add(
																																telefone,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																																138,
																																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
																		.add(
																				0,
																				0,
																				Short.MAX_VALUE)))
										.addContainerGap()));
		// Vertically: the CPF, DDD and Telefone columns side by side, an unrelated gap, the name
		// label fixed at 16 high and its editor, an 18-pixel gap, painelResidencia, and a bottom
		// gap preferring 55 that can grow.
		painelPrincipalLayout
				.setVerticalGroup(painelPrincipalLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								painelPrincipalLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												painelPrincipalLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																painelPrincipalLayout
																		.createParallelGroup(
																				org.jdesktop.layout.GroupLayout.TRAILING)
																		.add(
																				painelPrincipalLayout
																						.createSequentialGroup()
																						.add(
																								painelPrincipalLayout
																										.createParallelGroup(
																												org.jdesktop.layout.GroupLayout.BASELINE)
																										.add(
																												labelCpf,
																												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																										.add(
																												labelDdd))
																						.addPreferredGap(
																								org.jdesktop.layout.LayoutStyle.RELATED)
																						.add(
																								cpf,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
																		.add(
																				ddd,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.add(
																painelPrincipalLayout
																		.createSequentialGroup()
																		.add(
																				labelTelefone)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				telefone,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												org.jdesktop.layout.LayoutStyle.UNRELATED)
										.add(
												labelNome,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												16,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												org.jdesktop.layout.LayoutStyle.RELATED)
										.add(
												nome,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(18, 18, 18)
										.add(
												painelResidencia,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(55, Short.MAX_VALUE)));

		// Accessible names give assistive tools a caption for the CPF and name editors; the Ok
		// button gets one at the end of the constructor.
		cpf.getAccessibleContext().setAccessibleName("CPF");

		nome.getAccessibleContext().setAccessibleName("Nome do contribuinte");

		// Mnemonics let Alt+O, Alt+C and Alt+A press Ok, Cancelar and Ajuda under the usual look
		// and feel.
		okButton.setMnemonic('O');
		okButton.setText("Ok");
		okButton.addActionListener(new NovoDemonstrativoAcaoListener(painel));

		cancelarButton.setMnemonic('C');
		cancelarButton.setText("Cancelar");
		cancelarButton.addActionListener(new NovoDemonstrativoSalvarListener(painel));

		ajudaButton.setMnemonic('A');
		// No action listener is added to Ajuda; its help topic is set with setHelpID at the end of
		// the constructor.
		ajudaButton.setText("Ajuda");

		// The three buttons line up at the right, 90 pixels wide each, with a leading gap taking
		// spare width. labelContribuinte and painelPrincipal fill the width above them, the label
		// preferring 585.
		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(
				painel);
		painel.setLayout(layout);
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								layout
										.createSequentialGroup()
										.add(
												layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																layout
																		.createSequentialGroup()
																		.add(
																				0,
																				0,
																				Short.MAX_VALUE)
																		.add(
																				okButton,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				90,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				cancelarButton,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				90,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				ajudaButton,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				90,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
														.add(layout
																.createSequentialGroup()
																.addContainerGap()
																.add(layout
																		.createParallelGroup(
																				GroupLayout.LEADING)
																		.add(
																				painelPrincipal,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.add(
																				GroupLayout.TRAILING,
																				labelContribuinte,
																				GroupLayout.DEFAULT_SIZE,
																				585,
																				Short.MAX_VALUE))))
										.addContainerGap()));
		// Vertically: the heading, painelPrincipal taking spare height, an unrelated gap, and the
		// buttons on a shared baseline.
		layout
				.setVerticalGroup(layout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								layout
										.createSequentialGroup()
										.addContainerGap()
										.add(labelContribuinte)
										.addPreferredGap(
												org.jdesktop.layout.LayoutStyle.RELATED)
										.add(
												painelPrincipal,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												org.jdesktop.layout.LayoutStyle.UNRELATED)
										.add(
												layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.BASELINE)
														.add(ajudaButton)
														.add(cancelarButton)
														.add(okButton))
										.addContainerGap()));

		// Linking the vertical size gives all three buttons the same height.
		layout
				.linkSize(
						new Component[] { ajudaButton, cancelarButton,
								okButton }, org.jdesktop.layout.GroupLayout.VERTICAL);

		okButton.getAccessibleContext().setAccessibleName("OK");
		
		//inicializando
		
		idDemonstrativo.getPaisDeclarante().setConteudo("105");
		
		
		// Stay dates default to the exercise's start and end from Pendencias. They are written
		// after the default country has been set on the observed field.
		idDemonstrativo.getDataInicioPermanencia().setConteudo(Pendencias.getInicioExercicio());
		idDemonstrativo.getDataFimPermanencia().setConteudo(Pendencias.getFimExercicio());
		
		
		// Editors are bound only after the defaults are in the id. The handlers later validate
		// through the id's own fields, not through the editors.
		nome.setInformacao(idDemonstrativo.getNome());

		cpf.setInformacao(idDemonstrativo.getCpf());
		
		pais.setInformacao(idDemonstrativo.getPaisDeclarante());

		ddd.setInformacao(idDemonstrativo.getDddDeclarante());
		telefone.setInformacao(idDemonstrativo.getTelefoneDeclarante());
		dataInicio.setInformacao(idDemonstrativo.getDataInicioPermanencia());
		dataFim.setInformacao(idDemonstrativo.getDataFimPermanencia());

		// The yes/no group is bound to the id's territorio field, the one okButtonActionPerformed
		// validates last.
		territorio.setInformacao(idDemonstrativo.getTerritorioParaisoFiscal());
		
		// The panel and the Ajuda button share one help topic.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Incluir novo Demonstrativo");
		PlataformaPPGD.getPlataforma().setHelpID(ajudaButton, "Como fazer para.../... Incluir novo Demonstrativo");
		Dialogs.setTabTraversalKeys(ajudaButton, cancelarButton, okButton);
		// Attached after the defaults, so setting the default country earlier in the constructor
		// does not reach this observer; okButtonActionPerformed removes it again.
		idDemonstrativo.getPaisDeclarante().addObservador(observador);
		// The initial visibility of the Labuan question follows the default country. Because
		// observador was attached only on the line above, the visibility is set directly here.
		painelLabuan.setVisible(idDemonstrativo.paisTemTerritorioParaisoFiscal());
		
	}

	// Validates the radio group only when focus leaves the group altogether
	static void radioSimFocusLost(PainelNovoDemonstrativo painel, FocusEvent evt) {
		// For example, tabbing from Sim to Ok validates the group, while clicking Não does not.
		if (evt.getOppositeComponent() != painel.radioNao) {
			painel.territorio.chamaValidacao();
		}
	}

	/**
	 * Mirror of radioSimFocusLost. Moving focus from Não to Sim skips validation, while moving it
	 * anywhere else validates the group. That includes a null opposite component, which never
	 * equals radioSim.
	 */
	static void radioNaoFocusLost(PainelNovoDemonstrativo painel, FocusEvent evt) {
		if (evt.getOppositeComponent() != painel.radioSim) {
			painel.territorio.chamaValidacao();
		}
	}

	/**
	 * Checks fields in a fixed order: CPF, name, country, start date, end date, then the yes/no
	 * group. The first one that fails shows its message, moves focus to its editor and ends the
	 * handler, so one click reports only one error. Only when all pass does it check for an
	 * existing declaration, then create it, hide the dialog and open it.
	 */
	static void okButtonActionPerformed(PainelNovoDemonstrativo painel, ActionEvent evt) {
		IdDemonstrativoGCAP id = painel.idDemonstrativo;

		// validar returns the field's results, and getPrimeiroRetornoValidacaoMaisSevero picks the
		// one whose message is shown. The message is wrapped in a JLabel, and the dialog's parent
		// is the main window of PlataformaPPGD, not this panel's dialog.
		RetornoValidacao retorno = id.getCpf().validar().getPrimeiroRetornoValidacaoMaisSevero();
		if (!retorno.isValido()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(retorno.getMensagemValidacao()), "Erro", JOptionPane.ERROR_MESSAGE);
			// Focus goes to the editor's focus component, so the user lands on the field that
			// failed.
			painel.cpf.getComponenteFoco().requestFocusInWindow();
			return;
		}

		retorno = id.getNome().validar().getPrimeiroRetornoValidacaoMaisSevero();
		if (!retorno.isValido()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(retorno.getMensagemValidacao()), "Erro", JOptionPane.ERROR_MESSAGE);
			painel.nome.getComponenteFoco().requestFocusInWindow();
			return;
		}

		// The country is checked before the dates, so an invalid country is reported ahead of any
		// date error.
		retorno = id.getPaisDeclarante().validar().getPrimeiroRetornoValidacaoMaisSevero();
		if (!retorno.isValido()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(retorno.getMensagemValidacao()), "Erro", JOptionPane.ERROR_MESSAGE);
			painel.pais.getComponenteFoco().requestFocusInWindow();
			return;
		}

		// The start date comes before the end date in the order, so when both are invalid only the
		// start date is reported on that click.
		retorno = id.getDataInicioPermanencia().validar().getPrimeiroRetornoValidacaoMaisSevero();
		if (!retorno.isValido()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(retorno.getMensagemValidacao()), "Erro", JOptionPane.ERROR_MESSAGE);
			painel.dataInicio.getComponenteFoco().requestFocusInWindow();
			return;
		}

		retorno = id.getDataFimPermanencia().validar().getPrimeiroRetornoValidacaoMaisSevero();
		if (!retorno.isValido()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(retorno.getMensagemValidacao()), "Erro", JOptionPane.ERROR_MESSAGE);
			painel.dataFim.getComponenteFoco().requestFocusInWindow();
			return;
		}

		// The yes/no group is validated even when painelLabuan is hidden; what a hidden,
		// unanswered question yields depends on that field's own validation.
		retorno = id.getTerritorioParaisoFiscal().validar().getPrimeiroRetornoValidacaoMaisSevero();
		if (!retorno.isValido()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(retorno.getMensagemValidacao()), "Erro", JOptionPane.ERROR_MESSAGE);
			painel.territorio.getComponenteFoco().requestFocusInWindow();
			return;
		}

		// The id is checked against existing declarations only after all fields pass. The cast
		// requires IdDemonstrativoGCAP to be an IdentificadorDeclaracaoXML. This error moves no
		// focus and leaves the dialog open for changes.
		if (DeclaracaoFacade.existeDeclaracao((IdentificadorDeclaracaoXML) painel.idDemonstrativo)) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(Mensagens.getMensagem("ExisteDemonstrativoComDados")), "Erro",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Detaching the observer before the id is handed to DeclaracaoFacade stops this panel from
		// reacting to later changes to that country field; the Cancel path does not do this.
		painel.idDemonstrativo.getPaisDeclarante().removeObservador(painel.observador);
		// id and painel.idDemonstrativo refer to the same object here.
		DeclaracaoFacade.criarDeclaracao(id);

		((JDialog) SwingUtilities.getRoot(painel)).setVisible(false);
		// The dialog is hidden before the new demonstrative is opened. SwingUtilities.getRoot must
		// be a JDialog here, or the cast throws ClassCastException. A HashInvalidoException while
		// opening is handed to DemonstrativoController after inclusion has already happened.
		try {
			DemonstrativoController.openDemonstrativoAsync(painel.idDemonstrativo, true);
		} catch (HashInvalidoException e) {
			DemonstrativoController.handleException(e);
		}
	}

	/**
	 * Nulls idDemonstrativo before hiding, so any later reader of the field gets null. Unlike the
	 * Ok path, no declaration is created and observador stays attached to the discarded id's
	 * country field.
	 */
	static void cancelarButtonActionPerformed(PainelNovoDemonstrativo painel, ActionEvent evt) {
		painel.idDemonstrativo = null;
		((JDialog) SwingUtilities.getRoot(painel)).setVisible(false);
	}
	
}
