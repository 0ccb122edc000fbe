/*
 * Swing panel that lists the installments received for a movable-asset sale and shows the final
 * tax adjustment for them. The constructor takes the sale from the parent panel's data source and
 * builds three result sub-panels, which must exist before the form is laid out. It then binds the
 * adjustment editors to the sale's fields and picks the sub-panel and the column widths from the
 * sale's origin-of-income code. The toolbar's New and Open buttons open a detail panel that
 * matches that same code. Delete removes rows, recalculates the installments and refreshes the red
 * zero-tax notice.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPTableAb;
import br.gov.tordetra.gcap.gui.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.TableListaSumario;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * List panel whose table rows are the sale's installments and whose lower form shows the yearly
 * adjustment; the same origin-of-income code drives the sub-panel, the column widths and the
 * detail panel type.
 */
public class PainelCalculoImpostoAPrazoExterior extends PainelListaAb {
	public static final String TITULO = "Calculo de Imposto";
	public static final String NOME_ABA = "Calculo de Imposto";
	/**
	 * construirUI registers getButtonHelpID, whose path ends one segment earlier, so this constant
	 * is not the help id the panel installs.
	 */
	public static final String HELP_ID = "Instruções para o Preenchimento"
			+ "/Fichas do Programa Ganhos de Capital"
			+ "/Alienação de Bem ou Direito - Bem Móvel"
			+ "/Adquirentes";
	/**
	 * Must be a PainelComAbasAb, because the constructor and getTableModel both cast it to read
	 * the data source.
	 */
	private PainelDemonstrativoIf painelPai;
	/**
	 * The sale this panel edits; getTableModel assigns it again from the parent each time a table
	 * model is built.
	 */
	private AlienacaoBemMovel alienacaoBemMovel;
	/**
	 * Shown by flipApuracao as component A when the origin code is the national-currency one.
	 */
	private PainelApuracaoFinalExteriorBrasil painelApuracaoBrasil;
	/**
	 * Shown as component B for the foreign-currency origin code.
	 */
	private PainelApuracaoFinalExteriorME painelApuracaoME;
	/**
	 * Shown as component C when the origin code covers both currencies.
	 */
	private PainelApuracaoFinalExteriorAmbas painelApuracaoAmbas;
	/**
	 * The nine editors from here down are bound to the sale's fields in associaInformacao and only
	 * get values after that call.
	 */
	private JEditValor edtAliquotaMedia;
	private JEditData edtDataRecebimentoUltimaParcela;
	private JEditValor edtGanhoCapitalTotal;
	private JEditValor edtImpostoDevido;
	private JEditValor edtImpostoDevidoBrasil;
	private JEditValor edtImpostoDevidoParcelasAnterioresBrasil;
	private JEditValor edtImpostoPagoExterior;
	private JEditValor edtImpostoPagoRelativoAjuste;
	private JEditValor edtSaldoImpostoDevidoBrasil;
	/**
	 * Holds the three result sub-panels and shows one at a time; atualizaSubPainelCalculoImposto
	 * picks which.
	 */
	private JFlipComponentes flipApuracao;
	/**
	 * Bound to the sale's last-installment flag; its two radio buttons write Logico.SIM or
	 * Logico.NAO into it.
	 */
	private JButtonGroupPanel grpUltimaParcela;
	/**
	 * Receives the table's selection events and sends its button clicks to this panel.
	 */
	private GCAPToolbar irpfToolbar;
	private JLabel jLabel12;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel15;
	private JLabel jLabel16;
	private JLabel jLabel17;
	private JLabel jLabel19;
	private JLabel jLabel2;
	private JLabel jLabel20;
	private JLabel jLabel25;
	private JLabel jLabel26;
	private JLabel jLabel27;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane3;
	/**
	 * Red notice above the form; exibirTextoIsencao sets its text from the sale's state.
	 */
	private JLabel lblMensagemIsencao;
	private JLabel lblTitulo1;
	private JPanel pnlAjuste;
	private PPGDRadioItem rdbNao;
	private PPGDRadioItem rdbSim;
	/**
	 * Built by instanciarTabela inside initComponents and returned by getTabela.
	 */
	private TableLista tableLista;

	/** Creates new form PainelCalculoImpostoAPrazoExterior */
	public PainelCalculoImpostoAPrazoExterior(PainelDemonstrativoIf painelPai) {
		super(false);
		this.painelPai = painelPai;
		// The parent must be a tabbed panel whose data source is an AlienacaoBemMovel, or this
		// cast throws ClassCastException.
		alienacaoBemMovel = (AlienacaoBemMovel) ((PainelComAbasAb)this.painelPai).getDataSource();
		// Must run before construirUI, since initComponents hands these three panels to
		// flipApuracao; called later, the flip would get null components.
		criarPaineis();
		construirUI();
		// Needs the editors that construirUI creates, so it has to follow it.
		associaInformacao();
		// Picks the sub-panel and resets the column widths for the sale's origin code.
		atualizaSubPainelCalculoImposto();
		exibirTextoIsencao();
		// Both radios are disabled, so the user cannot change the last-installment answer here; it
		// shows the value bound in associaInformacao.
		rdbSim.setEnabled(false);
		rdbNao.setEnabled(false);
	}

	/**
	 * Passes the collection only to the base list; it sets no field here and builds no components.
	 */
	public PainelCalculoImpostoAPrazoExterior(
			Colecao<? extends ObjetoNegocio> colecao) {
		super(colecao);
	}

	@Override
	public void construirUI() {
		// Registers the shorter help path from getButtonHelpID, not HELP_ID.
		PlataformaPPGD.getPlataforma().setHelpID(this, getButtonHelpID() );
		// Creates every component, including the table, whose model comes from getTableModel.
		initComponents();

		// Rows are 30 pixels high.
		this.getTabela().setRowHeight(30);
		// Widths depend on the origin code, so they are set here and again after each structure
		// change.
		configurarTamanhoColunas();
		//Após a tabela ter sido criada, deve-se chamar este método.
		GCAPTableDecorator.decorate(this.getTabela(), this);
		// The toolbar listens for row selection changes on the table.
		this.getTabela().getSelectionModel().addListSelectionListener(irpfToolbar);
		// A cell is selected only when the model has rows, which avoids selecting in an empty
		// table.
		if (this.getTabela().getModel().getRowCount() > 0) {
			this.getTabela().selecionaCelula(1, 0);
		}
	}
	
	/**
	 * The casts to Informacao below are unchecked, which the annotation silences.
	 */
	@SuppressWarnings("unchecked")
	public void associaInformacao() {
		// The radio group writes the last-installment answer straight into this sale field.
		grpUltimaParcela.setInformacao((Informacao) alienacaoBemMovel.getTemUltimaParcela());
		edtDataRecebimentoUltimaParcela.setInformacao((Informacao) alienacaoBemMovel.getDataRecebimentoUltimaParcela());
		// The remaining editors all read from the sale's adjustment object, so changes there show
		// in the form.
		edtGanhoCapitalTotal.setInformacao(alienacaoBemMovel.getAjuste().getGanhoCapitalTotal());
		edtAliquotaMedia.setInformacao(alienacaoBemMovel.getAjuste().getAliquotaMedia());
		edtImpostoDevido.setInformacao(alienacaoBemMovel.getAjuste().getImpostoDevido());
		edtImpostoPagoExterior.setInformacao(alienacaoBemMovel.getAjuste().getImpostoPagoExterior());
		// getImpostoDevido2 feeds the field labelled Imposto Total Devido no Brasil, not the
		// Imposto Total Devido one above.
		edtImpostoDevidoBrasil.setInformacao(alienacaoBemMovel.getAjuste().getImpostoDevido2());
		edtImpostoDevidoParcelasAnterioresBrasil.setInformacao(alienacaoBemMovel.getAjuste().getImpostoDevidoNoBrasilRelativoParcelasAnteriores());
		edtSaldoImpostoDevidoBrasil.setInformacao(alienacaoBemMovel.getAjuste().getSaldoImpostoDevidoNoBrasil());
		edtImpostoPagoRelativoAjuste.setInformacao(alienacaoBemMovel.getAjuste().getImpostoPago());
	}
	
	/**
	 * Chooses the notice text. With no last-installment date, the notice shows only when the sale
	 * is marked as a forecast loss or exempt. With a date, a framing-change message comes first,
	 * and otherwise the notice shows when the adjustment's tax due is empty. Example: date filled,
	 * no framing message, tax due empty, so the impostoDevidoZero text shows. In the other cases
	 * the label gets a single space.
	 */
	public void exibirTextoIsencao() {
		// With no final-installment date, the decision rests only on the sale's loss forecast and
		// exemption flags.
		if (alienacaoBemMovel.getDataRecebimentoUltimaParcela().isVazio()) {
			if (alienacaoBemMovel.isPrevisaoPrejuizo() || alienacaoBemMovel.isIsento()) {
				lblMensagemIsencao.setText(Mensagens.getMensagem("impostoDevidoZero"));
			} else {
				lblMensagemIsencao.setText(" ");
			}
		} else {
			// A non-null framing-change message replaces the zero-tax notice.
			String msgMudancaEnquadramento = alienacaoBemMovel.obterMensagemMudancaEnquadramento();
			if (msgMudancaEnquadramento != null) {
				lblMensagemIsencao.setText(msgMudancaEnquadramento);
			} else {
				// Here an empty tax-due value, not a zero number, selects the zero-tax notice.
				if (alienacaoBemMovel.getAjuste().getImpostoDevido().isVazio()) {
					lblMensagemIsencao.setText(Mensagens.getMensagem("impostoDevidoZero"));
				} else {
					lblMensagemIsencao.setText(" ");
				}
			}
		}
	}

	/**
	 * Each sub-panel gets the same sale object, so all three read the sale's current data.
	 */
	public void criarPaineis() {
		painelApuracaoBrasil = new PainelApuracaoFinalExteriorBrasil(this.alienacaoBemMovel);
		painelApuracaoME = new PainelApuracaoFinalExteriorME(this.alienacaoBemMovel);
		painelApuracaoAmbas = new PainelApuracaoFinalExteriorAmbas(this.alienacaoBemMovel);
	}

	/**
	 * Rebuilds the table columns and switches the sub-panel to match the current origin code.
	 */
	public void atualizaSubPainelCalculoImposto() {
		((TableModelParcelasExterior)tableLista.getModel()).fireTableStructureChanged();

		// The unformatted code is compared with three constants; any other code leaves the flip
		// showing its previous panel.
		String origemRendimentos = alienacaoBemMovel.obterCodigoOrigemRendimentos().naoFormatado();
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
			flipApuracao.exibeComponenteA();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
			flipApuracao.exibeComponenteB();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
			flipApuracao.exibeComponenteC();
		}
		configurarTamanhoColunas();
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
		// Creates and lays out all components; the table is made through instanciarTabela with
		// this panel's model, sort column and sortable columns.
		jPanel2 = new JPanel();
		jScrollPane1 = new JScrollPane();
		// Calling getTableModel here also assigns alienacaoBemMovel again from the parent.
		tableLista = instanciarTabela(getTableModel(), getColunaOrdenacao(), getColunasOrdenaveis());
		irpfToolbar = new GCAPToolbar();
		jScrollPane3 = new JScrollPane();
		jPanel4 = new JPanel();
		jPanel3 = new JPanel();
		jLabel19 = new JLabel();
		jLabel20 = new JLabel();
		edtDataRecebimentoUltimaParcela = new JEditData();
		grpUltimaParcela = new JButtonGroupPanel();
		rdbSim = new PPGDRadioItem();
		rdbNao = new PPGDRadioItem();
		flipApuracao = new JFlipComponentes();
		pnlAjuste = new JPanel();
		edtAliquotaMedia = new JEditValor();
		edtImpostoDevido = new JEditValor();
		jLabel25 = new JLabel();
		jLabel2 = new JLabel();
		edtImpostoPagoRelativoAjuste = new JEditValor();
		jLabel26 = new JLabel();
		jLabel3 = new JLabel();
		jLabel12 = new JLabel();
		edtGanhoCapitalTotal = new JEditValor();
		jLabel4 = new JLabel();
		lblTitulo1 = new JLabel();
		jLabel27 = new JLabel();
		jLabel13 = new JLabel();
		jLabel16 = new JLabel();
		edtImpostoDevidoParcelasAnterioresBrasil = new JEditValor();
		jLabel7 = new JLabel();
		jLabel17 = new JLabel();
		edtSaldoImpostoDevidoBrasil = new JEditValor();
		jLabel8 = new JLabel();
		edtImpostoPagoExterior = new JEditValor();
		jLabel5 = new JLabel();
		jLabel14 = new JLabel();
		jLabel6 = new JLabel();
		jLabel15 = new JLabel();
		edtImpostoDevidoBrasil = new JEditValor();
		this.lblMensagemIsencao = new JLabel();

		// Light grey-blue background, with white inner panels framed by a light blue line border.
		setBackground(new java.awt.Color(241, 245, 249));

		jPanel2.setBackground(java.awt.Color.white);
		jPanel2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		jScrollPane1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
		jScrollPane1.setViewportView(tableLista);

		// This panel receives the toolbar's events.
		irpfToolbar.addToolBarListener(this);

		jScrollPane3.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		jPanel4.setBackground(java.awt.Color.white);
		jPanel4.setBorder(null);

		jPanel3.setBackground(java.awt.Color.white);
		jPanel3.setBorder(null);

		// The question includes the exercise year read from the application properties.
		jLabel19.setText("A prestação/parcela final foi recebida em "+ AplicacaoPropertiesUtil.getExercicio() +"?");

		jLabel20.setText("Data de Recebimento da Última Parcela");

		grpUltimaParcela.setBorder(null);
		// Group updates go to grpUltimaParcelaAtualizaPainel.
		grpUltimaParcela.addGroupPanelListener(new GroupPanelListener() {
		public void atualizaPainel(GroupPanelEvent evt) {
		grpUltimaParcelaAtualizaPainel(evt);
		}
		});

		rdbSim.setBackground(new Color(255, 255, 255));
		rdbSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbSim.setText("Sim");
		rdbSim.setOpaque(true);
		// Choosing this radio stores Logico.SIM in the bound field; rdbNao stores Logico.NAO.
		rdbSim.setValorSelecionadoTrue(Logico.SIM);
		// Validation runs when focus leaves the pair, not when it moves between the two radios.
		rdbSim.addFocusListener(new FocusAdapter() {
		public void focusLost(FocusEvent evt) {
		rdbSimFocusLost(evt);
		}
		});

		rdbNao.setBackground(new Color(255, 255, 255));
		rdbNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbNao.setText("Não");
		rdbNao.setOpaque(true);
		rdbNao.setValorSelecionadoTrue(Logico.NAO);
		rdbNao.addFocusListener(new FocusAdapter() {
		public void focusLost(FocusEvent evt) {
		rdbNaoFocusLost(evt);
		}
		});

		// Puts the two radios side by side with an unrelated-size gap between them.
		GroupLayout grpUltimaParcelaLayout = new GroupLayout(grpUltimaParcela);
		grpUltimaParcela.setLayout(grpUltimaParcelaLayout);
		grpUltimaParcelaLayout.setHorizontalGroup(
		grpUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING)
		.add(grpUltimaParcelaLayout.createSequentialGroup()
		.add(rdbSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.UNRELATED)
		.add(rdbNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		grpUltimaParcelaLayout.setVerticalGroup(
		grpUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING)
		.add(2, rdbNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.add(2, rdbSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			);

		// Screen readers hear the whole question followed by the option.
		rdbSim.getAccessibleContext().setAccessibleName("A prestação/parcela final foi recebida em "+AplicacaoPropertiesUtil.getExercicio()+"? Sim");
		rdbNao.getAccessibleContext().setAccessibleName("A prestação/parcela final foi recebida em "+AplicacaoPropertiesUtil.getExercicio()+"? Não");

		// One row holds the question, the radio group, the date label and a 119-pixel date editor.
		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(
		jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
		.add(jPanel3Layout.createSequentialGroup()
		.addContainerGap(16, Short.MAX_VALUE)
		.add(jLabel19)
		.add(17, 17, 17)
		.add(grpUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.RELATED)
		.add(jLabel20)
		.addPreferredGap(LayoutStyle.RELATED)
		.add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
		);
		jPanel3Layout.setVerticalGroup(
		jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
		.add(jLabel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.add(jPanel3Layout.createSequentialGroup()
			.add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
			.add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel19, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
			.add(0, 0, Short.MAX_VALUE))
			.add(grpUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
				Short.MAX_VALUE)
				);

		edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName("Data de Recebimento da Última Parcela");

		// A, B and C line up with the national, foreign and both-currency codes used in
		// atualizaSubPainelCalculoImposto.
		flipApuracao.setBackground(java.awt.Color.white);
		flipApuracao.setBorder(null);
		// The sub-panels must already exist, which criarPaineis ensures in the constructor.
		flipApuracao.setComponenteA(painelApuracaoBrasil);
		flipApuracao.setComponenteB(painelApuracaoME);
		flipApuracao.setComponenteC(painelApuracaoAmbas);

		pnlAjuste.setBackground(java.awt.Color.white);

		// Each row label gets a 1-pixel light grey bottom border that serves as a row divider.
		jLabel25.setText("Alíquota Média");
		jLabel25.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText("(%)");

		jLabel26.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel26.setText("(R$)");

		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("(R$)");

		jLabel12.setText("Imposto Total Devido");
		jLabel12.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setText("(R$)");

		// Bold 14-point section title.
		lblTitulo1.setFont(new java.awt.Font("FreeSans", 1, 14));
		lblTitulo1.setText("Ajuste");

		jLabel27.setText("Ganho de Capital Total");
		jLabel27.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		jLabel13.setText("Imposto Total Pago no Brasil");
		jLabel13.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		jLabel16.setText("Imposto Devido Relativo às Parcelas Anteriores");
		jLabel16.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setText("(R$)");

		jLabel17.setText("Imposto Devido na Última Parcela");
		jLabel17.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel8.setText("(R$)");

		jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel5.setText("(R$)");

		jLabel14.setText("Imposto Pago no Exterior Passível de Compensação");
		jLabel14.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel6.setText("(R$)");

		jLabel15.setText("Imposto Total Devido no Brasil");
		jLabel15.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		// Three aligned columns of label, unit and editor; the four upper editors share a width,
		// and the lower editors are 142 pixels wide.
		GroupLayout pnlAjusteLayout = new GroupLayout(pnlAjuste);
		pnlAjuste.setLayout(pnlAjusteLayout);
		pnlAjusteLayout.setHorizontalGroup(
		pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
		.add(pnlAjusteLayout.createSequentialGroup()
		.addContainerGap()
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
		.add(pnlAjusteLayout.createSequentialGroup()
		.add(lblTitulo1)
		.add(0, 0, Short.MAX_VALUE))
		.add(pnlAjusteLayout.createSequentialGroup()
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
		.add(pnlAjusteLayout.createSequentialGroup()
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
		.add(jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.add(jLabel27, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.add(2, jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.add(2, jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		.addPreferredGap(LayoutStyle.RELATED)
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
		.add(2, jLabel5)
		.add(2, jLabel3)
		.add(2, jLabel2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
		.add(2, jLabel4))
		.addPreferredGap(LayoutStyle.RELATED)
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING,
			false)
		.add(2, edtAliquotaMedia, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
		.add(2, edtImpostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.add(2, edtImpostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.add(edtGanhoCapitalTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
		.add(pnlAjusteLayout.createSequentialGroup()
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
		.add(jLabel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.add(pnlAjusteLayout.createSequentialGroup()
		.add(24, 24, 24)
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
		.add(2, jLabel16, GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE)
		.add(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
		.addPreferredGap(LayoutStyle.RELATED)
		.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING, false)
		.add(pnlAjusteLayout.createSequentialGroup()
		.add(jLabel26, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.addPreferredGap(LayoutStyle.RELATED)
		.add(edtImpostoPagoRelativoAjuste, GroupLayout.PREFERRED_SIZE,
			142, GroupLayout.PREFERRED_SIZE))
			.add(pnlAjusteLayout.createSequentialGroup()
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING, false)
			.add(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING, false)
			.add(edtImpostoDevidoParcelasAnterioresBrasil, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
			.add(edtSaldoImpostoDevidoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
			.add(2, pnlAjusteLayout.createSequentialGroup()
			.add(jLabel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addPreferredGap(LayoutStyle.RELATED)
			.add(jLabel6)
			.addPreferredGap(LayoutStyle.RELATED)
			.add(edtImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)))
			.addContainerGap())))
			);
			// Top to bottom: total gain, average rate, total tax due, tax paid abroad, tax due in
			// Brazil, earlier installments, last installment, tax paid in Brazil.
			pnlAjusteLayout.setVerticalGroup(
			pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
			.add(pnlAjusteLayout.createSequentialGroup()
			.add(lblTitulo1)
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(jLabel27)
			.add(edtGanhoCapitalTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel4))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(jLabel25)
			.add(edtAliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel2))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(jLabel12)
			.add(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel3))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(jLabel14)
			.add(edtImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel5))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(jLabel15)
			.add(edtImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel6))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(jLabel16)
			.add(edtImpostoDevidoParcelasAnterioresBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel7))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(jLabel17)
			.add(edtSaldoImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel8))
			.addPreferredGap(LayoutStyle.RELATED)
			.add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
			.add(edtImpostoPagoRelativoAjuste, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.add(jLabel26)
			.add(jLabel13))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);

		// Accessible names repeat the visible label texts; the balance editor is announced as the
		// tax due on the last installment.
		edtAliquotaMedia.getAccessibleContext().setAccessibleName("Alíquota Média");
		edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Total Devido");
		edtImpostoPagoRelativoAjuste.getAccessibleContext().setAccessibleName("Imposto Total Pago no Brasil");
		edtGanhoCapitalTotal.getAccessibleContext().setAccessibleName("Ganho de Capital Total");
		edtImpostoDevidoParcelasAnterioresBrasil.getAccessibleContext().setAccessibleName("Imposto Devido Relativo às Parcelas Anteriores");
		edtSaldoImpostoDevidoBrasil.getAccessibleContext().setAccessibleName("Imposto Devido na Última Parcela");
		edtImpostoPagoExterior.getAccessibleContext().setAccessibleName("Imposto Pago no Exterior Passível de Compensação");
		edtImpostoDevidoBrasil.getAccessibleContext().setAccessibleName("Imposto Total Devido no Brasil");

		// Stacks the question row, the result sub-panel and the adjustment form vertically.
		GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
		jPanel4.setLayout(jPanel4Layout);
		jPanel4Layout.setHorizontalGroup(
		jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
		.add(jPanel4Layout.createSequentialGroup()
		.add(jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
		.add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.add(flipApuracao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.add(pnlAjuste, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		.addContainerGap())
		);
		jPanel4Layout.setVerticalGroup(
		jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
		.add(jPanel4Layout.createSequentialGroup()
		.addContainerGap()
		.add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.RELATED)
		.add(flipApuracao, GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
		.addPreferredGap(LayoutStyle.RELATED)
		.add(pnlAjuste, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addContainerGap())
		);

		// The whole lower form scrolls as one unit.
		jScrollPane3.setViewportView(jPanel4);

		// The notice is drawn in red 12-point plain text.
		this.lblMensagemIsencao.setFont(new java.awt.Font("Ubuntu", 0, 12));
		this.lblMensagemIsencao.setForeground(java.awt.Color.red);
		// The panel starts with the zero-tax notice. The constructor then calls exibirTextoIsencao,
		// which in this class runs again after an exclusion.
		this.lblMensagemIsencao.setText( Mensagens.getMensagem("impostoDevidoZero") );

		  // The notice and toolbar share one row between the 230-pixel table area and the
		  // scrolling form.
		  GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		  jPanel2.setLayout(jPanel2Layout);
		  jPanel2Layout.setHorizontalGroup(
		  jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
		  .add(jPanel2Layout.createSequentialGroup()
		  .addContainerGap()
		  .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
		  .add(jPanel2Layout.createSequentialGroup()
		  .add(this.lblMensagemIsencao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		  .addPreferredGap(LayoutStyle.RELATED)
		  .add(irpfToolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		  .add(jScrollPane1)
		  .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 911, Short.MAX_VALUE))
		  .addContainerGap())
		);
		jPanel2Layout.setVerticalGroup(
		jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
		.add(jPanel2Layout.createSequentialGroup()
		.addContainerGap()
		.add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE)
		.add(10, 10, 10)
		.add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
		.add(irpfToolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.add(this.lblMensagemIsencao, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE))
		.addPreferredGap(LayoutStyle.RELATED)
		.add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
		.addContainerGap())
		);


		// The outer layout puts jPanel2 inside container gaps and lets it fill this panel.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
			.addContainerGap()
			.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
			);
			layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
			.addContainerGap()
			.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
			);
			}

			/**
			 * Tabbing from Sim to Não skips validation, because the opposite component is rdbNao;
			 * leaving to any other component validates the group.
			 */
			private void rdbSimFocusLost(FocusEvent evt) {
				if (evt.getOppositeComponent() != rdbNao){
					grpUltimaParcela.chamaValidacao();
				}
			}

			/**
			 * Mirrors rdbSimFocusLost with the roles of the two radios swapped.
			 */
			private void rdbNaoFocusLost(FocusEvent evt) {
				if (evt.getOppositeComponent() != rdbSim){
					grpUltimaParcela.chamaValidacao();
				}
			}

			private void grpUltimaParcelaAtualizaPainel(GroupPanelEvent evt) {
			}

	/**
	 * Sets preferred widths by origin code: the national and foreign codes set 11 columns (0 to
	 * 10) and the combined code sets 8 (0 to 7). The model must have at least that many columns
	 * for the code, or getColumn fails; any other code leaves the widths unchanged.
	 */
	@Override
	protected void configurarTamanhoColunas() {
		TableColumnModel tcm = this.getTabela().getColumnModel();			
		// The national layout gives column 4 80 pixels and column 5 115, while the foreign layout
		// gives both 115 and shrinks column 6 instead.
		if(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(this.alienacaoBemMovel.obterCodigoOrigemRendimentos().naoFormatado())){
			tcm.getColumn(0).setPreferredWidth(80);
			tcm.getColumn(1).setPreferredWidth(105);
			tcm.getColumn(2).setPreferredWidth(120);
			tcm.getColumn(3).setPreferredWidth(105);
			tcm.getColumn(4).setPreferredWidth(80);
			tcm.getColumn(5).setPreferredWidth(115);
			tcm.getColumn(6).setPreferredWidth(100);
			tcm.getColumn(7).setPreferredWidth(110);
			tcm.getColumn(8).setPreferredWidth(80);
			tcm.getColumn(9).setPreferredWidth(100);
			tcm.getColumn(10).setPreferredWidth(100);				
		}else if(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(this.alienacaoBemMovel.obterCodigoOrigemRendimentos().naoFormatado())){
			tcm.getColumn(0).setPreferredWidth(80);
			tcm.getColumn(1).setPreferredWidth(105);
			tcm.getColumn(2).setPreferredWidth(120);
			tcm.getColumn(3).setPreferredWidth(105);
			tcm.getColumn(4).setPreferredWidth(115);
			tcm.getColumn(5).setPreferredWidth(115);
			tcm.getColumn(6).setPreferredWidth(80);
			tcm.getColumn(7).setPreferredWidth(110);
			tcm.getColumn(8).setPreferredWidth(80);
			tcm.getColumn(9).setPreferredWidth(100);
			tcm.getColumn(10).setPreferredWidth(100);				
		}else if(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(this.alienacaoBemMovel.obterCodigoOrigemRendimentos().naoFormatado())){
			tcm.getColumn(0).setPreferredWidth(80);
			tcm.getColumn(1).setPreferredWidth(110);
			tcm.getColumn(2).setPreferredWidth(110);
			tcm.getColumn(3).setPreferredWidth(110);
			tcm.getColumn(4).setPreferredWidth(110);
			tcm.getColumn(5).setPreferredWidth(100);
			tcm.getColumn(6).setPreferredWidth(80);
			tcm.getColumn(7).setPreferredWidth(80);
		}
	}

	@Override
	protected TableListaSumario instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
		// Builds a summary table and gives it seven accessible header names for screen readers.
		TableListaSumario tableLista = new TableListaSumario(model, colunaOrdenacao, colunasOrdenaveis);
		tableLista.accessibleColumnHeader = new String[]{
				"Data Parcela",
				"Valor Recebido-(R$)",
				"% Ganho sobre Valor Alienação<",
				"Ganho de Capital Proporcional",
				"% Alíquota Média de Imposto Devido",
				"Imposto Devido-(R$)",
				"Imposto Pago-(R$)"
		};

		return tableLista;
	}

	@Override
	protected String getClassePainelNavegacao() {
		// No navigation panel class is given for this list.
		return null;
	}

	@Override
	protected String getButtonHelpID() {
		return "Instruções para o Preenchimento"
				+ "/Fichas do Programa Ganhos de Capital"
				+ "/Alienação de Bem ou Direito - Bem Móvel";
	}


	@Override
	protected TableListaModel getTableModel() {
		// Reads the sale from the parent again, so the model is always built from the current data
		// source.
		alienacaoBemMovel = (AlienacaoBemMovel) ((PainelComAbasAb)painelPai).getDataSource();

		// The model gets the acquisition's origin of income, which decides its columns, and the
		// sale's installment collection as its rows.
		return new TableModelParcelasExterior(this.alienacaoBemMovel.getBemMovel().getAquisicao().getOrigemRendimentos(), 
				this.alienacaoBemMovel.getColecaoParcelaAlienacao());
	}

	@Override
	protected int getColunaOrdenacao() {
		// Rows start sorted by column 0.
		return 0;
	}

	@Override
	protected Integer[] getColunasOrdenaveis() {
		// No list of sortable columns is given.
		return null;
	}

	@Override
	public String getMensagemExclusao() {
		// Message key for the delete confirmation; its single parameter names the items as
		// installments.
		return "ConfirmaExcluirItens";
	}

	@Override
	public String[] getParametrosMensagemExclusao() {
		return new String [] {"parcela(s)"};
	}

	@Override
	public GCAPTableAb getTabela() {
		return tableLista;
	}

	@Override
	public void onBtnNovoClick(ActionEvent e) {
		// Adds a new installment to the sale before any detail panel opens, then opens the detail
		// panel that matches the origin code, with true marking it as new.
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();

		//A parcela é incluída com uma data provisória no exercício, que é limpa logo em seguida
		parcela.getDataRecebimento().setConteudo("01/01/"+ AplicacaoPropertiesUtil.getExercicio());
		// Adding it here means the collection and table already contain the row while the detail
		// panel edits it.
		alienacaoBemMovel.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().clear();

		// For an origin code outside the three constants, no detail panel opens, and the added
		// installment stays in the collection.
		String origemRendimentos = alienacaoBemMovel.obterCodigoOrigemRendimentos().naoFormatado();
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
			ControladorGui.acionarPainel(
					new PainelParcelaExteriorNacionalDetalhe(painelPai, this, alienacaoBemMovel, parcela, true));
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
			ControladorGui.acionarPainel(
					new PainelParcelaExteriorMEDetalhe(painelPai, this, alienacaoBemMovel, parcela, true));
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
			ControladorGui.acionarPainel(
					new PainelParcelaExteriorAmbasDetalhe(painelPai, this, alienacaoBemMovel, parcela, true));
		}
	}

	@Override
	public void onBtnAbrirClick(ActionEvent e) {
		// With no selection getSelectedRow returns -1, and the user sees the ErroSelecioneItem
		// warning.
		if (this.getTabela().getSelectedRow() >= 0) {
			int nLinha = this.getTabela().getSelectedRow();
			//Converte o índice da linha exibida para o índice no modelo, pois a tabela pode estar ordenada
			int indiceVetor = ((TableRowSorter<?>)getTabela().getRowSorter()).convertRowIndexToModel(nLinha);
			TableModelParcelasExterior model = (TableModelParcelasExterior) this.getTabela().getModel();

			// The model's business object is the sale's installment collection, so the model index
			// also indexes its items.
			ColecaoParcelaAlienacaoBem colParcelas = (ColecaoParcelaAlienacaoBem) model.getObjetoNegocio();
			ParcelaAlienacaoBem parcela = (ParcelaAlienacaoBem) colParcelas.itens().get(indiceVetor);

			String origemRendimentos = alienacaoBemMovel.obterCodigoOrigemRendimentos().naoFormatado();

			// The same dispatch as onBtnNovoClick, with false marking an existing installment.
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
				ControladorGui.acionarPainel(
						new PainelParcelaExteriorNacionalDetalhe(painelPai, this, alienacaoBemMovel, parcela, false));
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
				ControladorGui.acionarPainel(
						new PainelParcelaExteriorMEDetalhe(painelPai, this, alienacaoBemMovel, parcela, false));
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
				ControladorGui.acionarPainel(
						new PainelParcelaExteriorAmbasDetalhe(painelPai, this, alienacaoBemMovel, parcela, false));
			}
		} else {
			GuiUtil.mostrarAviso("ErroSelecioneItem");
		}
	}

	@Override
	public void onBtnExcluirClick(ActionEvent e) {
		// The base class removes the chosen rows; the recalculation after it keeps the adjustment
		// values in step with the remaining installments.
		super.onBtnExcluirClick(e);

		alienacaoBemMovel.calcularParcelasExterior();
		// Runs after the recalculation, because the notice depends on the recalculated tax due.
		exibirTextoIsencao();
	}

	/**
	 * Asks the table model to reload its rows from its data.
	 */
	public void atualizarTableModel() {
		GCAPTableModelAb lModel = (GCAPTableModelAb)getTabela().getModel();
		lModel.refresh();
	}
}
