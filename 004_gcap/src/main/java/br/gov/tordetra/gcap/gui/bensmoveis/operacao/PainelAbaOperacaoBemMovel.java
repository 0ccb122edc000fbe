/*
 * Swing tab panel that edits the operation data of a movable-asset disposal record, the
 * AlienacaoBemMovel that the parent panel exposes as its data source. The constructor builds the
 * Brazil and exterior sub-panels, lays out the widgets, binds each widget to an Informacao field
 * of the record, and then runs a fixed sequence of checks. Those checks show, hide, enable or lock
 * parts of the form from the selected nature code, the disposal date and the disposal country. A
 * listener on the nature combo re-runs the checks and asks the parent PainelDadosBensMoveis to
 * update its other tabs. Losing focus on the date field re-runs the date checks, and exibirPaineis
 * picks the Brazil or the exterior sub-panel from where the asset was acquired.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPLabelInfo;
import br.gov.tordetra.gcap.gui.PainelAbaIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelDadosBensMoveis;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.MensagemUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * The tab shares one AlienacaoBemMovel with its parent and its two sub-panels. Every visibility
 * method below reads that record or the nature combo, so they give the same result whether called
 * from the constructor or from a listener.
 */
public class PainelAbaOperacaoBemMovel extends PainelDemonstrativoAb implements PainelAbaIf {

	private static final long serialVersionUID = 1L;

	// Variáveis declaradas - não modificar
	private JAutoCompleteEditCodigo cmbNaturezaOperacao;
	/**
	 * Operation fields for a disposal in Brazil. It is component A of flipOperacao and is built
	 * before initComponents so the flip can receive it.
	 */
	private PainelOperacaoBrasil painelOperacaoBrasil;
	/**
	 * Operation fields for a disposal abroad. It is component B of flipOperacao, and exibirPaineis
	 * asks it to refresh its real-currency values every time.
	 */
	private PainelOperacaoExterior painelOperacaoExterior;
	/**
	 * Switches between the two operation sub-panels. exibirPaineis chooses which one is shown,
	 * from whether the asset was acquired in Brazil.
	 */
	private JFlipComponentes flipOperacao;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JLabel jLabel8;
	private JLabel jLabel9;
	/**
	 * Date field bound to getDataAlienacao. Its label and accessible name change with the nature
	 * and with the causa mortis type, and losing focus on it re-runs the date-dependent checks.
	 */
	private JEditData edtDataAlienacao;
	/**
	 * Yes/no group bound to getAlienacaoAPrazo. For cash-only natures its radios are disabled and
	 * the record is forced to NAO.
	 */
	private JButtonGroupPanel grpAlienacaoPrazo;
	private JLabel jLabel5;
	private PPGDRadioItem rdbPrazoSim;
	private PPGDRadioItem rdbPrazoNao;
	/**
	 * Country field bound to getPaisResidencia. It is visible only through panelPaisAlienacao.
	 */
	private JAutoCompleteEditCodigo edtPaisResidencia;
	private JButtonMensagem btnMsgParcial;
	private JButtonMensagem btnMsgPrazo;
	private JButtonMensagem btnMsgGrandeValor;
	/**
	 * Holds the residence-country question. It is shown only when the record's disposal country
	 * differs from the open demonstrativo.
	 */
	private JPanel panelPaisAlienacao;
	private JLabel jLabel10;
	/**
	 * Transit-in-judgment date bound to getDataTransitoJulgado. Its panel is visible only for a
	 * causa mortis transfer by judicial decision.
	 */
	private JEditData edtDataTransitoJulgado;
	/**
	 * Holds the partial-disposal question and the previous capital gain fields. Several methods
	 * below decide its visibility, and the last one to run wins.
	 */
	private JPanel pnlAlienacaoParcial;
	private JLabel jLabel7;
	private JButtonGroupPanel grpAlienacaoParcial;
	private PPGDRadioItem rdbParcialSim;
	private PPGDRadioItem rdbParcialNao;
	/**
	 * Previous capital gain bound to getGanhoCapitalAlienacaoAnterior. It is visible, with its
	 * label and info icon, only while the record reports a partial disposal.
	 */
	private JEditValor edtGanhoCapital;
	private JLabel lblGanhoCapital;
	private JLabel lblDataTransitoJulgado;
	private GCAPLabelInfo infoAlienacaoAnterior;
	private JLabel jLabel1;
	/**
	 * Holds the small-value exemption question. It is visible only when the record allows that
	 * question to be answered.
	 */
	private JPanel pnlPerguntaGrandeValor;
	private JLabel lblPerguntaBemGrandeValor;
	private JButtonGroupPanel grpGrandeValor;
	private PPGDRadioItem rdbGrandeValorSim;
	private PPGDRadioItem rdbGrandeValorNao;
	private JLabel lblDadosSobre;
	/**
	 * Causa mortis motive group bound to getMotivoTransmissaoCausaMortisDecisaoJudicial. Its SIM
	 * button means judicial decision and its NAO button means public deed.
	 */
	private JButtonGroupPanel grpMotivoTCM;
	private PPGDRadioItem rdbMTCMDecisaoJudicial;
	private PPGDRadioItem rdbMTCMEscrituraPublica;
	private JPanel pnlDataTransitoJulgado;
	private JLabel jLabel13;
	private JEditValor edtValorImpostoReais;
	/**
	 * Foreign-tax box with the agreement country and the tax paid in reais. exibirPaineis shows it
	 * only when the asset was not acquired in Brazil.
	 */
	private JPanel painelImpostoExterior;
	private JAutoCompleteEditCodigo edtPaisAcordo;
	/**
	 * Info icon shown only when the stored nature equals the liquidation or redemption of a
	 * financial investment code.
	 */
	private GCAPLabelInfo infoNaturezaLiquidacaoResgateAplicacaoFinanceira;
	private JPanel jPanel3;
	/**
	 * Label above edtDataAlienacao. Its text is rewritten by the causa mortis checks, so the text
	 * set in initComponents is only the starting value.
	 */
	private JLabel lblDataAlienacao;
	private JLabel lblTitulo1;
	// Fim da declaração de variáveis

	private PainelDemonstrativoIf painelPai;

	/**
	 * Texto do título da aba.
	 */
	public static final String TITULO = "Operação";

	/**
	 * Nome da aba.
	 */
	public static final String NOME_ABA =  TITULO;


	/**
	 * Identificador da ajuda da aba.
	 */
	public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/"+ TITULO;

	/**
	 * Disposal record edited by this tab and shared with both sub-panels. It is assigned once, in
	 * the constructor, before anything reads it.
	 */
	private AlienacaoBemMovel alienacaoBemMovel = null;

	/**
	 * Construtor.
	 *
	 * @param painelPai o painel pai.
	 */
	public PainelAbaOperacaoBemMovel(PainelDemonstrativoIf painelPai) {

		// Stored before the cast below and before any delegation, because tratarMudancaNatureza
		// and the tab checks cast this parent to PainelDadosBensMoveis.
		this.painelPai = painelPai;

		// The parent must be a PainelComAbasAb whose data source is an AlienacaoBemMovel; any
		// other type fails here with a ClassCastException.
		alienacaoBemMovel = (AlienacaoBemMovel) ((PainelComAbasAb) this.painelPai).getDataSource();

		// Registers this panel with the platform help under HELP_ID, which ends with the tab
		// title.
		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);

		// Must run before initComponents, because initComponents hands these two sub-panels to
		// flipOperacao. Calling it later would give the flip null components.
		this.criarSubPanels();

		// Creates and lays out every widget. All the calls below dereference those fields, so this
		// must come before them.
		initComponents();

		// Sets the first visibility of the small-value question from the record as loaded.
		this.verificarExibirPerguntaBemPequenoValor();

		// Fills the question text with the disposal month and year, or with the placeholder when
		// the stored date does not validate.
		this.ajustarPerguntaBemPequenoValor();

		// From here on, edits in the widgets write into the record's Informacao fields, and the
		// record's values show in the widgets.
		this.associarInformacao();
		// Shows the previous capital gain fields when the loaded record already answers yes to
		// partial disposal.
		this.exibirGanhoCapitalAlienacaoAnterior();

		// The listeners are added after the initial state is built, so the checks below run
		// explicitly instead of being triggered by events.
		this.criarListenersDataAlienacao();
		this.criarListenerNaturezaOperacao();

		// Initial pass of the same checks the nature listener runs. The country check is done only
		// here; it is not repeated when the nature changes.
		verificaSeTransmissaoCausaMortis();
		this.verificaSeNaturezaSemAlienacaoAPrazo();
		this.verificaSePaisAlienacaoIgualPaisIdDemonstrativo();

		// Hides the brokerage cost on the active sub-panel for the two financial-investment
		// natures.
		this.verificarSeDesabilitaCustoCorretagem();

		this.verificaSeExibeInfoLiquidacaoResgateAplicacaoFinanceira();
		// Lets the parent react to the nature loaded with the record, just as the listener does
		// after a user change.
		this.tratarMudancaNatureza();
	}


	/**
	 * Keeps the record's nature in step with the combo, then re-runs every nature-dependent check
	 * in a fixed order. The record is updated first, because verificarSeDesabilitaCustoCorretagem
	 * and verificaSeExibeInfoLiquidacaoResgateAplicacaoFinanceira read the nature from the record,
	 * not from the combo.
	 */
	private void criarListenerNaturezaOperacao() {
	    ((JComboBox)cmbNaturezaOperacao.getComponenteEditor()).addItemListener( new ItemListener(){
	    	public void itemStateChanged(ItemEvent evt) {
				JComboBox comboNatureza = (JComboBox)cmbNaturezaOperacao.getComponenteEditor();

				// An index of -1 means nothing is selected. In that case the nature in the record
				// is cleared instead of keeping the previous code.
				if (comboNatureza.getSelectedIndex() >= 0){
					// Column 0 of the table element holds the nature code that is stored in the
					// record.
					String natureza	 = ((ElementoTabela)comboNatureza.getSelectedItem()).getConteudo(0);
					alienacaoBemMovel.getNatureza().setConteudo(natureza);
				}
				else{
					alienacaoBemMovel.getNatureza().clear();
				}
				// Reads the combo directly, so it reflects the new selection even before the
				// record is consulted.
				verificaSeTransmissaoCausaMortis();
				verificaSeNaturezaSemAlienacaoAPrazo();
				verificarSeDesabilitaCustoCorretagem();
				verificaSeExibeInfoLiquidacaoResgateAplicacaoFinanceira();

				tratarMudancaNatureza();
				// The parent decides the visibility of the buyers tab and the calculation tab from
				// the record, so these calls come after the record has been updated.
				verificaSeHabilitaAbaAdquirentes();
				verificaSeHabilitaAbaCalculo();
				// The small-value question is re-evaluated last, after the nature has changed the
				// record, and its text is then refreshed.
				verificarExibirPerguntaBemPequenoValor();
				ajustarPerguntaBemPequenoValor();
			}
	    });
	}

	/**
	 * Public delegate to the parent panel. The parent must be a PainelDadosBensMoveis, otherwise
	 * the cast throws.
	 */
	public void tratarMudancaNatureza() {
		((PainelDadosBensMoveis)painelPai).tratarMudancaNatureza();
	}


	/**
	 * Compares the constant, turned into a decimal string, with the unformatted nature text. A
	 * match needs exactly that string; an empty nature never matches, so the icon is hidden.
	 */
	private void verificaSeExibeInfoLiquidacaoResgateAplicacaoFinanceira() {
		if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA).equals(alienacaoBemMovel.getNatureza().naoFormatado())){
			infoNaturezaLiquidacaoResgateAplicacaoFinanceira.setVisible(true);
		}
		else{
			infoNaturezaLiquidacaoResgateAplicacaoFinanceira.setVisible(false);
		}
	}

	/**
	 * visivel starts true and becomes false only for the interest-credit nature and the
	 * liquidation or redemption nature. Only the sub-panel matching isAlienacaoBrasil is
	 * configured, so the other one keeps whatever setting it had before.
	 */
	private void verificarSeDesabilitaCustoCorretagem() {
		boolean visivel = true;
		if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA).equals(alienacaoBemMovel.getNatureza().naoFormatado())
			|| String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA).equals(alienacaoBemMovel.getNatureza().naoFormatado())){
				visivel = false;
		}
		if (alienacaoBemMovel.isAlienacaoBrasil()){
			painelOperacaoBrasil.configurarCorretagem(visivel);
		}
		else{
			painelOperacaoExterior.configurarCorretagem(visivel);
		}
	}


	/**
	 * Delegates to the parent, which enables or disables the buyers tab.
	 */
	private void verificaSeHabilitaAbaAdquirentes() {
		((PainelDadosBensMoveis)painelPai).tratarHabilitacaoAbaAdquirentes();
	}

	/**
	 * Delegates to the parent, which shows or hides the calculation tab. It also runs when the
	 * instalment answer changes.
	 */
	private void verificaSeHabilitaAbaCalculo() {
		((PainelDadosBensMoveis)painelPai).tratarVisibilidadeAbaCalculo();
	}

	/**
	 * Decides the causa mortis layout from the combo's current item, not from the record.
	 * Integer.valueOf throws NumberFormatException if column 0 of the selected item is not
	 * numeric.
	 */
	private void verificaSeTransmissaoCausaMortis() {

		boolean transmissaoCausaMortis = false;

		// With no selection, transmissaoCausaMortis stays false and the default date label is
		// restored.
		if (((JComboBox)cmbNaturezaOperacao.getComponenteFoco()).getSelectedIndex() != -1){

			ElementoTabela item = (ElementoTabela)((JComboBox)cmbNaturezaOperacao.getComponenteFoco()).getSelectedItem();

			if (AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS ==  Integer.valueOf(item.getConteudo(0)).intValue()){

				transmissaoCausaMortis = true;
			}
		}

		if (transmissaoCausaMortis){
			selecionarTipoTransmissaoCausaMortis();
		}
		else{
			// Outside causa mortis, the date is a plain disposal date, so the transit-in-judgment
			// panel is hidden and the accessible name is reset to match the label.
			lblDataAlienacao.setText("<html>Data de Alienação <font color=red>*</font></html>");
			pnlDataTransitoJulgado.setVisible(false);
			edtDataAlienacao.getAccessibleContext().setAccessibleName("Data de Alienação");
		}
		// The motive question and its caption appear only for causa mortis, and they are hidden
		// for every other nature, including when nothing is selected.
		lblDadosSobre.setVisible(transmissaoCausaMortis);
		grpMotivoTCM.setVisible(transmissaoCausaMortis);

	}

	/**
	 * When the record's disposal country differs from the open demonstrativo's id, the country
	 * panel is shown. If the disposal also falls in the previous year, the nature, the date and
	 * the residence country are made read-only, and the nature and the country are also disabled,
	 * so those values stay as loaded.
	 */
	private void verificaSePaisAlienacaoIgualPaisIdDemonstrativo(){
		if(!alienacaoBemMovel.isPaisAlienacaoIgualDemonstrativo(ControladorGui.getDemonstrativoAberto().getIdDemonstrativo())){
			if (alienacaoBemMovel.isAlienacaoEmAnoAnterior()){
				alienacaoBemMovel.getNatureza().setReadOnly(true);
				alienacaoBemMovel.getNatureza().setHabilitado(false);
				alienacaoBemMovel.getDataAlienacao().setReadOnly(true);
				alienacaoBemMovel.getPaisResidencia().setReadOnly(true);
				alienacaoBemMovel.getPaisResidencia().setHabilitado(false);
			}
			panelPaisAlienacao.setVisible(true);
		}
		else{
			panelPaisAlienacao.setVisible(false);
		}

	}


	/**
	 * Only a stored SIM counts as a judicial decision. Any other value, including an empty one,
	 * selects the public deed button, relabels the date as the deed date and hides the transit
	 * date. For example, a new record with no motive shows "Data da Lavratura".
	 */
	private void selecionarTipoTransmissaoCausaMortis() {

		if (alienacaoBemMovel.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals(Logico.SIM)){
			lblDataAlienacao.setText("<html>Data da decisão judicial <font color=red>*</font></html>");
			rdbMTCMDecisaoJudicial.setSelected(true);
			pnlDataTransitoJulgado.setVisible(true);
			edtDataAlienacao.getAccessibleContext().setAccessibleName("Data da Decisão Judicial");
		}
		else{
			lblDataAlienacao.setText("<html>Data da Lavratura <font color=red>*</font></html>");
			rdbMTCMEscrituraPublica.setSelected(true);
			pnlDataTransitoJulgado.setVisible(false);
			edtDataAlienacao.getAccessibleContext().setAccessibleName("Data da Lavratura");
		}
	}


	/**
	 * Public so that other code can refresh the question. When the question is shown, the radio
	 * selection is cleared only if the record has no answer, so a stored answer stays selected.
	 * When it is hidden, only the button group is cleared here; this method does not write to the
	 * record.
	 */
	public void verificarExibirPerguntaBemPequenoValor() {

		if (alienacaoBemMovel.podeResponderPerguntaBemIsentoPorPequenoValor()){

			pnlPerguntaGrandeValor.setVisible(true);
			if (alienacaoBemMovel.getBemGrandeValor().isVazio()) {
				grpGrandeValor.getGroup().clearSelection();
			}
		}
		else{
			pnlPerguntaGrandeValor.setVisible(false);
			grpGrandeValor.getGroup().clearSelection();
		}
	}

	/**
	 * mesAno keeps the literal placeholder unless the most severe validation result of the date is
	 * valid. Then it becomes getMes() and getAno() joined by a slash. Both the label and the radio
	 * accessible names are built from the same message, with the exemption value as the second
	 * argument.
	 */
	private void ajustarPerguntaBemPequenoValor() {

		String mesAno = "mês/ano";

		if (alienacaoBemMovel.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()){
			mesAno = alienacaoBemMovel.getDataAlienacao().getMes() + "/" + alienacaoBemMovel.getDataAlienacao().getAno();
		}


		lblPerguntaBemGrandeValor.setText(MensagemUtil.getMensagem("perguntaBemPequenoValor", new String[]{ mesAno , alienacaoBemMovel.getValorIsencaoAsString()}));

		// The same message is built again so that screen readers hear the question before Sim or
		// Não.
		String perguntaBemGrandeValor = MensagemUtil.getMensagem("perguntaBemPequenoValor", new String[]{ mesAno , alienacaoBemMovel.getValorIsencaoAsString()});

		rdbGrandeValorSim.getAccessibleContext().setAccessibleName(perguntaBemGrandeValor + " Sim");
		rdbGrandeValorNao.getAccessibleContext().setAccessibleName(perguntaBemGrandeValor + " Não");

	}

	/**
	 * Listens on the text component inside the date editor. On focus loss it refreshes the
	 * question text first, then runs the date checks with the previous-year warning enabled, and
	 * finally decides whether the question is visible. So the text is current before the question
	 * can become visible.
	 */
	private void criarListenersDataAlienacao() {
		((JTextField)edtDataAlienacao.getComponenteFoco()).addFocusListener( new FocusAdapter(){

		 	public void focusLost(FocusEvent evt) {

		 		PainelAbaOperacaoBemMovel.this.ajustarPerguntaBemPequenoValor();
		 		PainelAbaOperacaoBemMovel.this.verificarDataAlienacao(true);
		 		PainelAbaOperacaoBemMovel.this.verificarExibirPerguntaBemPequenoValor();

		 	}
		});
	}



	/**
	 * Both sub-panels get this tab and the shared record, so edits in either one change the same
	 * AlienacaoBemMovel.
	 */
	private void criarSubPanels() {
		painelOperacaoBrasil = new PainelOperacaoBrasil(this, alienacaoBemMovel);
		painelOperacaoExterior = new PainelOperacaoExterior(this, alienacaoBemMovel);

	}


	/**
	 * Binds each widget to its field in the record. The two value editors are bound without the
	 * cast the other widgets use.
	 */
	private void associarInformacao() {
		cmbNaturezaOperacao.setInformacao((Informacao)alienacaoBemMovel.getNatureza());
		edtDataAlienacao.setInformacao((Informacao)alienacaoBemMovel.getDataAlienacao());
		edtDataTransitoJulgado.setInformacao((Informacao)alienacaoBemMovel.getDataTransitoJulgado());
		grpMotivoTCM.setInformacao((Informacao)alienacaoBemMovel.getMotivoTransmissaoCausaMortisDecisaoJudicial());
		grpAlienacaoPrazo.setInformacao((Informacao)alienacaoBemMovel.getAlienacaoAPrazo());
		edtPaisResidencia.setInformacao((Informacao)alienacaoBemMovel.getPaisResidencia());
		grpAlienacaoParcial.setInformacao((Informacao)alienacaoBemMovel.getAlienacaoParcial());
		edtGanhoCapital.setInformacao(alienacaoBemMovel.getGanhoCapitalAlienacaoAnterior());
		grpGrandeValor.setInformacao((Informacao)alienacaoBemMovel.getBemGrandeValor());
		edtPaisAcordo.setInformacao((Informacao)alienacaoBemMovel.getPaisAcordo());
		edtValorImpostoReais.setInformacao(alienacaoBemMovel.getValorImpostoExteriorReal());
	}

    /**
     * @param exibirAlerta se deve exibir o aviso de alienação diferida do ano anterior
     */
    public void verificarDataAlienacao(boolean exibirAlerta) {

    	// usaAliquotaFixa marks the advance donation, dissolution of marriage or stable union, and
    	// causa mortis natures. apenasAVista marks those three plus the two financial-investment
    	// natures, so every fixed-rate nature is also cash-only.
    	boolean usaAliquotaFixa = false;
		boolean apenasAVista = false;

		// A null item, meaning nothing is selected, leaves both flags false. The method then goes
		// on with the record's date alone.
		ElementoTabela item      =  (ElementoTabela)((JComboBox)cmbNaturezaOperacao.getComponenteFoco()).getSelectedItem();
		if ( item != null &&
			 (AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA        == Integer.valueOf(item.getConteudo(0)).intValue() ||
			  AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL  == Integer.valueOf(item.getConteudo(0)).intValue() ||
			  AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS      				  == Integer.valueOf(item.getConteudo(0)).intValue())){

			usaAliquotaFixa = true;
    	}

		if  ( item != null &&
			  (AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL 		== Integer.valueOf(item.getConteudo(0)).intValue() ||
		       AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS                   				== Integer.valueOf(item.getConteudo(0)).intValue() ||
		       AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA    		  				== Integer.valueOf(item.getConteudo(0)).intValue() ||
		       AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA    				    == Integer.valueOf(item.getConteudo(0)).intValue() ||
		       AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA    				== Integer.valueOf(item.getConteudo(0)).intValue())){


			apenasAVista = true;
    	}

		// For a disposal in the previous year, the warning shows the previous and the current
		// exercise, but only when the caller asks for it and the nature allows instalments.
		// exibirPaineis passes false, so only the focus listener can raise it. The partial
		// question then depends on the record.
		if (alienacaoBemMovel.isAlienacaoEmAnoAnterior()) {

			if (exibirAlerta && !apenasAVista) {
				GuiUtil.mostrarAviso("MensagemAlienacaoDiferidaAnoAnterior", new String[] {AplicacaoPropertiesUtil.getExercicioAnterior(), AplicacaoPropertiesUtil.getExercicio()});
			}

			verificaSeExibePerguntaAlienacaoParcial();

		} else {

			// For a current-year disposal, the partial question is hidden only for fixed-rate
			// natures. For example, the interest-credit nature is cash-only but not fixed-rate, so
			// the panel stays visible.
			if (usaAliquotaFixa) {
				pnlAlienacaoParcial.setVisible(false);
			}
			else{
				pnlAlienacaoParcial.setVisible(true);
			}
		}
	}

    /**
     * When the record does not allow a partial disposal, both the stored answer and the radio
     * selection are cleared before hiding, so a stale yes cannot remain. The gain fields are
     * refreshed afterwards so they follow the answer that may have just been cleared.
     */
    private void verificaSeExibePerguntaAlienacaoParcial() {
    	if (alienacaoBemMovel.podeTerAlienacaoParcial()){
    		pnlAlienacaoParcial.setVisible(true);
    	} else {
    		alienacaoBemMovel.getAlienacaoParcial().clear();
    		grpAlienacaoParcial.getGroup().clearSelection();
    		pnlAlienacaoParcial.setVisible(false);
    	}

    	exibirGanhoCapitalAlienacaoAnterior();
    }


    /**
     * Same nature classification as verificarDataAlienacao, here used to lock or unlock the
     * instalment question. It also sets the partial panel, so the call order in the constructor
     * and in the listener decides its final visibility.
     */
    private void verificaSeNaturezaSemAlienacaoAPrazo() {

		// Stays -1 when nothing is selected or the code does not parse. The exception is caught
		// and its message printed, and -1 is then compared with the constants as is.
		int codNaturezaNovo = -1;
		boolean usaAliquotaFixa = false;
		boolean apenasAVista = false;

		try {
			ElementoTabela elementoSelecionado = (ElementoTabela)((JComboBox)cmbNaturezaOperacao.getComponenteFoco()).getSelectedItem();
			codNaturezaNovo = Integer.valueOf(elementoSelecionado.getConteudo(0)).intValue();
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}


		if ( codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL ||
			 codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS ||
			 codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA) {

			usaAliquotaFixa = true;
    	}

		if  (codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL	||
		     codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS 			    			||
		     codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA    	    			||
		     codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA    				||
		     codNaturezaNovo == AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA   			){

			apenasAVista = true;
    	}

		// Cash-only natures force the instalment answer to NAO and disable both radios and the
		// group's focus. Fixed-rate natures also clear the partial answer, reset the gain fields
		// and hide the partial panel; the two financial natures keep it visible.
		if (apenasAVista) {

			grpAlienacaoPrazo.setFocusable(false);
			alienacaoBemMovel.getAlienacaoAPrazo().setConteudo(Logico.NAO);
			rdbPrazoSim.setEnabled(false);
			rdbPrazoNao.setEnabled(false);

			if (usaAliquotaFixa) {
				alienacaoBemMovel.getAlienacaoParcial().clear();
				grpAlienacaoParcial.getGroup().clearSelection();
				exibirGanhoCapitalAlienacaoAnterior();
				pnlAlienacaoParcial.setVisible(false);
			} else {
				pnlAlienacaoParcial.setVisible(true);
			}
		}
		else{

			// A previous-year disposal locks the instalment radios but keeps the stored answer,
			// and lets the record decide the partial question.
			if (alienacaoBemMovel.isAlienacaoEmAnoAnterior()){
				grpAlienacaoPrazo.setFocusable(false);
				rdbPrazoSim.setEnabled(false);
				rdbPrazoNao.setEnabled(false);

				verificaSeExibePerguntaAlienacaoParcial();

			} else{
				// In the current year, for a nature that allows instalments, everything is
				// re-enabled and the partial question is shown.
				grpAlienacaoPrazo.setFocusable(true);
				rdbPrazoSim.setEnabled(true);
				rdbPrazoNao.setEnabled(true);
				pnlAlienacaoParcial.setVisible(true);
			}
		}
	}


    /**
     * Public refresh of the whole tab. It runs the date, small-value and causa mortis checks with
     * the warning off, then picks the operation sub-panel and the foreign-tax box.
     */
    public void exibirPaineis() {

    	verificarDataAlienacao(false);
		verificarExibirPerguntaBemPequenoValor();
		verificaSeTransmissaoCausaMortis();

		// The Brazil panel is shown and the foreign-tax box is hidden when the asset was acquired
		// in Brazil; otherwise the exterior panel and the tax box are shown.
		if (alienacaoBemMovel.getBemMovel().isAdquiridoNoBrasil()) {
			flipOperacao.exibeComponenteA();
			painelImpostoExterior.setVisible(false);
		} else {
			flipOperacao.exibeComponenteB();
			painelImpostoExterior.setVisible(true);
		}

		// Runs whichever sub-panel is showing, so the exterior panel's real-currency values are
		// recalculated even while the Brazil panel is visible.
		painelOperacaoExterior.exibirValoresReal();

    }


    /**
     * The gain label, the gain field and the info icon are shown or hidden together, following
     * temAlienacaoParcial on the record. It is called when the partial answer changes and after
     * that answer is cleared.
     */
    private void exibirGanhoCapitalAlienacaoAnterior() {

    	if (alienacaoBemMovel.temAlienacaoParcial()){
    		edtGanhoCapital.setVisible(true);
    		lblGanhoCapital.setVisible(true);
			infoAlienacaoAnterior.setVisible(true);
    	}
    	else{
    		edtGanhoCapital.setVisible(false);
    		lblGanhoCapital.setVisible(false);
			infoAlienacaoAnterior.setVisible(false);
    	}
	}


	/** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel2 = new JPanel();
        painelImpostoExterior = new JPanel();
        edtPaisAcordo = new JAutoCompleteEditCodigo();
        jLabel9 = new JLabel();
        edtValorImpostoReais = new JEditValor();
        jLabel13 = new JLabel();
        jPanel1 = new JPanel();
        jLabel8 = new JLabel();
        cmbNaturezaOperacao = new JAutoCompleteEditCodigo();
        flipOperacao = new JFlipComponentes();
        pnlPerguntaGrandeValor = new JPanel();
        lblPerguntaBemGrandeValor = new JLabel();
        grpGrandeValor = new JButtonGroupPanel();
        rdbGrandeValorSim = new PPGDRadioItem();
        rdbGrandeValorNao = new PPGDRadioItem();
        btnMsgGrandeValor = new JButtonMensagem();
        pnlDataTransitoJulgado = new JPanel();
        lblDataTransitoJulgado = new JLabel();
        edtDataTransitoJulgado = new JEditData();
        pnlAlienacaoParcial = new JPanel();
        jLabel7 = new JLabel();
        lblGanhoCapital = new JLabel();
        edtGanhoCapital = new JEditValor();
        grpAlienacaoParcial = new JButtonGroupPanel();
        rdbParcialSim = new PPGDRadioItem();
        rdbParcialNao = new PPGDRadioItem();
        infoAlienacaoAnterior = new GCAPLabelInfo();
        btnMsgParcial = new JButtonMensagem();
        jLabel1 = new JLabel();
        panelPaisAlienacao = new JPanel();
        jLabel10 = new JLabel();
        edtPaisResidencia = new JAutoCompleteEditCodigo();
        infoNaturezaLiquidacaoResgateAplicacaoFinanceira = new GCAPLabelInfo();
        grpMotivoTCM = new JButtonGroupPanel();
        rdbMTCMDecisaoJudicial = new PPGDRadioItem();
        rdbMTCMEscrituraPublica = new PPGDRadioItem();
        lblDadosSobre = new JLabel();
        jPanel3 = new JPanel();
        grpAlienacaoPrazo = new JButtonGroupPanel();
        rdbPrazoSim = new PPGDRadioItem();
        rdbPrazoNao = new PPGDRadioItem();
        jLabel5 = new JLabel();
        btnMsgPrazo = new JButtonMensagem();
        lblDataAlienacao = new JLabel();
        edtDataAlienacao = new JEditData();
        lblTitulo1 = new JLabel();

        // The tab gets an empty titled border. Its visible heading comes from lblTitulo1.
        setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        painelImpostoExterior.setBackground(new Color(255, 255, 255));
        painelImpostoExterior.setBorder(BorderFactory.createTitledBorder(null, "Imposto Pago no Exterior", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("SansSerif", 0, 11), new Color(0, 102, 153)));

        jLabel9.setText("<html>País com Acordo Internacional/Reciprocidade de Tratamento <font color=red>*</font></html>");

        jLabel13.setText("<html>Valor do Imposto em Reais <font color=red>*</font></html>");

        GroupLayout painelImpostoExteriorLayout = new GroupLayout(painelImpostoExterior);
        painelImpostoExterior.setLayout(painelImpostoExteriorLayout);
        // In these GroupLayout calls, -1 is GroupLayout.DEFAULT_SIZE, -2 is
        // GroupLayout.PREFERRED_SIZE and 32767 is Short.MAX_VALUE, so a component is either fixed
        // at its preferred or given width, or allowed to stretch.
        painelImpostoExteriorLayout.setHorizontalGroup(
            painelImpostoExteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelImpostoExteriorLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelImpostoExteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(edtPaisAcordo, -2, 363, -2)
                    .addComponent(jLabel13, -2, -1, -2)
                    .addComponent(edtValorImpostoReais, -2, 144, -2)
                    .addComponent(jLabel9, -2, -1, -2))
                .addContainerGap(-1, 32767))
        );
        painelImpostoExteriorLayout.setVerticalGroup(
            painelImpostoExteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelImpostoExteriorLayout.createSequentialGroup()
                .addGroup(painelImpostoExteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelImpostoExteriorLayout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addComponent(edtPaisAcordo, -2, 19, -2))
                    .addGroup(painelImpostoExteriorLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel9, -2, -1, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel13, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtValorImpostoReais, -2, -1, -2)
                .addContainerGap(14, 32767))
        );

        edtPaisAcordo.getAccessibleContext().setAccessibleName("País com Acordo Internacional/Reciprocidade de Tratamento");

        edtValorImpostoReais.getAccessibleContext().setAccessibleName("Valor do Imposto em Reais");

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createTitledBorder(""));

        jLabel8.setText("<html>Natureza <font color=red>*</font></html>");

        // The sub-panels were created in criarSubPanels; the flip only holds them, and
        // exibirPaineis decides which one is visible.
        flipOperacao.setComponenteA(painelOperacaoBrasil);
        flipOperacao.setComponenteB(painelOperacaoExterior);

        pnlPerguntaGrandeValor.setBackground(Color.white);
        lblPerguntaBemGrandeValor.setText("Pergunta");

        grpGrandeValor.setBorder(null);
        // The group reports its validation messages through this button.
        grpGrandeValor.setButtonMensagem(btnMsgGrandeValor);
        // Group changes on the small-value question are routed to grpGrandeValorAtualizaPainel.
        grpGrandeValor.addGroupPanelListener(new GroupPanelListener() {
            public void atualizaPainel(GroupPanelEvent evt) {
                grpGrandeValorAtualizaPainel(evt);
            }
        });

        rdbGrandeValorSim.setBackground(new Color(255, 255, 255));
        rdbGrandeValorSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbGrandeValorSim.setText("Sim");
        // The string given to setValorSelecionadoTrue is the value the group writes to its bound
        // Informacao when this button is chosen, so Sim stores SIM and Não stores NAO.
        rdbGrandeValorSim.setValorSelecionadoTrue(Logico.SIM);
        // On focus loss each radio calls a handler that validates the group, unless focus moves to
        // its sibling.
        rdbGrandeValorSim.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                rdbGrandeValorSimFocusLost(evt);
            }
        });

        rdbGrandeValorNao.setBackground(new Color(255, 255, 255));
        rdbGrandeValorNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbGrandeValorNao.setText("Não");
        rdbGrandeValorNao.setValorSelecionadoTrue(Logico.NAO);
        rdbGrandeValorNao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                rdbGrandeValorNaoFocusLost(evt);
            }
        });

        GroupLayout grpGrandeValorLayout = new GroupLayout(grpGrandeValor);
        grpGrandeValor.setLayout(grpGrandeValorLayout);
        grpGrandeValorLayout.setHorizontalGroup(
            grpGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpGrandeValorLayout.createSequentialGroup()
                .addComponent(rdbGrandeValorSim, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rdbGrandeValorNao, -2, -1, -2)
                .addContainerGap(-1, 32767))
        );
        grpGrandeValorLayout.setVerticalGroup(
            grpGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rdbGrandeValorSim, -2, -1, -2)
                .addComponent(rdbGrandeValorNao, -2, -1, -2))
        );

        // Placeholder text on the message button.
        btnMsgGrandeValor.setText("jButtonMensagem1");

        GroupLayout pnlPerguntaGrandeValorLayout = new GroupLayout(pnlPerguntaGrandeValor);
        pnlPerguntaGrandeValor.setLayout(pnlPerguntaGrandeValorLayout);
        pnlPerguntaGrandeValorLayout.setHorizontalGroup(
            pnlPerguntaGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlPerguntaGrandeValorLayout.createSequentialGroup()
                .addGroup(pnlPerguntaGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblPerguntaBemGrandeValor)
                    .addGroup(pnlPerguntaGrandeValorLayout.createSequentialGroup()
                        .addComponent(grpGrandeValor, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnMsgGrandeValor, -2, -1, -2)))
                .addGap(0, 714, 32767))
        );
        pnlPerguntaGrandeValorLayout.setVerticalGroup(
            pnlPerguntaGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlPerguntaGrandeValorLayout.createSequentialGroup()
                .addComponent(lblPerguntaBemGrandeValor)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlPerguntaGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnMsgGrandeValor, -2, -1, -2)
                    .addComponent(grpGrandeValor, -2, -1, -2)))
        );

        pnlDataTransitoJulgado.setBackground(Color.white);
        pnlDataTransitoJulgado.setBorder(null);
        lblDataTransitoJulgado.setText("<html>Data do trânsito em julgado<font color=red>*</font></html>");

        GroupLayout pnlDataTransitoJulgadoLayout = new GroupLayout(pnlDataTransitoJulgado);
        pnlDataTransitoJulgado.setLayout(pnlDataTransitoJulgadoLayout);
        pnlDataTransitoJulgadoLayout.setHorizontalGroup(
            pnlDataTransitoJulgadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblDataTransitoJulgado, -2, -1, -2)
            .addComponent(edtDataTransitoJulgado, -2, 141, -2)
        );
        pnlDataTransitoJulgadoLayout.setVerticalGroup(
            pnlDataTransitoJulgadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlDataTransitoJulgadoLayout.createSequentialGroup()
                .addComponent(lblDataTransitoJulgado, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtDataTransitoJulgado, -2, -1, -2))
        );

        edtDataTransitoJulgado.getAccessibleContext().setAccessibleName("Data do trânsito em julgado");

        pnlAlienacaoParcial.setBackground(Color.white);
        pnlAlienacaoParcial.setBorder(null);
        jLabel7.setText("<html>Já houve alienação parcial desse bem? <font color=red>*</font></html>");

        lblGanhoCapital.setText("<html>Ganho de Capital da Alienação Anterior - (R$) <font color=red>*</font></html>");

        grpAlienacaoParcial.setBorder(null);
        grpAlienacaoParcial.setButtonMensagem(btnMsgParcial);
        // A change in the partial answer only refreshes the previous capital gain fields.
        grpAlienacaoParcial.addGroupPanelListener(new GroupPanelListener() {
            public void atualizaPainel(GroupPanelEvent evt) {
                grpAlienacaoParcialAtualizaPainel(evt);
            }
        });

        rdbParcialSim.setBackground(new Color(255, 255, 255));
        rdbParcialSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbParcialSim.setText("Sim");
        rdbParcialSim.setValorSelecionadoTrue(Logico.SIM);
        rdbParcialSim.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                rdbParcialSimFocusLost(evt);
            }
        });

        rdbParcialNao.setBackground(new Color(255, 255, 255));
        rdbParcialNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbParcialNao.setText("Não");
        rdbParcialNao.setValorSelecionadoTrue(Logico.NAO);
        rdbParcialNao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                rdbParcialNaoFocusLost(evt);
            }
        });

        GroupLayout grpAlienacaoParcialLayout = new GroupLayout(grpAlienacaoParcial);
        grpAlienacaoParcial.setLayout(grpAlienacaoParcialLayout);
        grpAlienacaoParcialLayout.setHorizontalGroup(
            grpAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpAlienacaoParcialLayout.createSequentialGroup()
                .addComponent(rdbParcialSim, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rdbParcialNao, -2, -1, -2)
                .addContainerGap(-1, 32767))
        );
        grpAlienacaoParcialLayout.setVerticalGroup(
            grpAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rdbParcialSim, -2, -1, -2)
                .addComponent(rdbParcialNao, -2, -1, -2))
        );

        rdbParcialSim.getAccessibleContext().setAccessibleName("Já houve alienação parcial desse bem? Sim");
        rdbParcialNao.getAccessibleContext().setAccessibleName("Já houve alienação parcial desse bem? Não");

        // The info icon's text is filled with the previous exercise taken from the application
        // properties.
        infoAlienacaoAnterior.setMensagem(MensagemUtil.getMensagemComQuebraDeLinha("infoGCAPApos0101exercicioAnterior", new String[]{AplicacaoPropertiesUtil.getExercicioAnterior()}));
        btnMsgParcial.setText("jButtonMensagem1");
        GroupLayout pnlAlienacaoParcialLayout = new GroupLayout(pnlAlienacaoParcial);
        pnlAlienacaoParcial.setLayout(pnlAlienacaoParcialLayout);
        pnlAlienacaoParcialLayout.setHorizontalGroup(
            pnlAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlAlienacaoParcialLayout.createSequentialGroup()
                .addGroup(pnlAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7, -2, -1, -2)
                    .addGroup(pnlAlienacaoParcialLayout.createSequentialGroup()
                        .addComponent(grpAlienacaoParcial, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnMsgParcial, -2, -1, -2)))
                .addGap(34, 34, 34)
                .addGroup(pnlAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlAlienacaoParcialLayout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(edtGanhoCapital, -2, 144, -2)
                        .addGap(3, 3, 3)
                        .addComponent(infoAlienacaoAnterior, -2, -1, -2))
                    .addComponent(lblGanhoCapital, -2, -1, -2))
                .addGap(0, 241, 32767))
        );
        pnlAlienacaoParcialLayout.setVerticalGroup(
            pnlAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlAlienacaoParcialLayout.createSequentialGroup()
                .addComponent(jLabel7, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(grpAlienacaoParcial, -2, -1, -2)
                    .addComponent(btnMsgParcial, -2, -1, -2)))
            .addGroup(pnlAlienacaoParcialLayout.createSequentialGroup()
                .addComponent(lblGanhoCapital, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlAlienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(edtGanhoCapital, -2, -1, -2)
                    .addComponent(infoAlienacaoAnterior, -2, -1, -2)))
        );

        edtGanhoCapital.getAccessibleContext().setAccessibleName("Ganho de Capital da Alienação Anterior");

        // A blank label placed at the bottom of the form as vertical spacing.
        jLabel1.setText("          ");

        panelPaisAlienacao.setBackground(Color.white);
        panelPaisAlienacao.setBorder(null);
        jLabel10.setText("<html>País de residência no ato da alienação</html>");

        GroupLayout panelPaisAlienacaoLayout = new GroupLayout(panelPaisAlienacao);
        panelPaisAlienacao.setLayout(panelPaisAlienacaoLayout);
        panelPaisAlienacaoLayout.setHorizontalGroup(
            panelPaisAlienacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelPaisAlienacaoLayout.createSequentialGroup()
                .addGroup(panelPaisAlienacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel10, -2, -1, -2)
                    .addComponent(edtPaisResidencia, -2, 280, -2))
                .addContainerGap(119, 32767))
        );
        panelPaisAlienacaoLayout.setVerticalGroup(
            panelPaisAlienacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelPaisAlienacaoLayout.createSequentialGroup()
                .addComponent(jLabel10, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtPaisResidencia, -2, 19, -2))
        );

        edtPaisResidencia.getAccessibleContext().setAccessibleName("País de residência no ato da alienação");

        // Text for the liquidation or redemption info icon. Its visibility is decided later from
        // the nature.
        infoNaturezaLiquidacaoResgateAplicacaoFinanceira.setMensagem(MensagemUtil.getMensagemComQuebraDeLinha("infoLiquidacaoResgateAplicacaoFinanceira"));

        grpMotivoTCM.setBorder(null);
        // A change of motive relabels the date field and toggles the transit-in-judgment date.
        grpMotivoTCM.addGroupPanelListener(new GroupPanelListener() {
            public void atualizaPainel(GroupPanelEvent evt) {
                grpMotivoTCMAtualizaPainel(evt);
            }
        });

        rdbMTCMDecisaoJudicial.setBackground(new Color(255, 255, 255));
        rdbMTCMDecisaoJudicial.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbMTCMDecisaoJudicial.setText("Decisão Judicial");
        // SIM here is what getMotivoTransmissaoCausaMortisDecisaoJudicial is compared with in
        // selecionarTipoTransmissaoCausaMortis.
        rdbMTCMDecisaoJudicial.setValorSelecionadoTrue(Logico.SIM);
        rdbMTCMDecisaoJudicial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rdbMTCMDecisaoJudicialActionPerformed(evt);
            }
        });

        rdbMTCMEscrituraPublica.setBackground(new Color(255, 255, 255));
        rdbMTCMEscrituraPublica.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbMTCMEscrituraPublica.setText("Escritura Pública");
        rdbMTCMEscrituraPublica.setValorSelecionadoTrue(Logico.NAO);

        GroupLayout grpMotivoTCMLayout = new GroupLayout(grpMotivoTCM);
        grpMotivoTCM.setLayout(grpMotivoTCMLayout);
        grpMotivoTCMLayout.setHorizontalGroup(
            grpMotivoTCMLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpMotivoTCMLayout.createSequentialGroup()
                .addComponent(rdbMTCMDecisaoJudicial, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rdbMTCMEscrituraPublica, -2, -1, -2)
                .addContainerGap(-1, 32767))
        );
        grpMotivoTCMLayout.setVerticalGroup(
            grpMotivoTCMLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpMotivoTCMLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rdbMTCMDecisaoJudicial, -2, -1, -2)
                .addComponent(rdbMTCMEscrituraPublica, -2, -1, -2))
        );

        rdbMTCMDecisaoJudicial.getAccessibleContext().setAccessibleName("Dados sobre Decisão Judicial");
        rdbMTCMEscrituraPublica.getAccessibleContext().setAccessibleName("Dados sobre Escritura Pública");

        lblDadosSobre.setText("<html>Dados sobre: <font color=red>*</font></html>");

        jPanel3.setBorder(null);
        grpAlienacaoPrazo.setBorder(null);
        grpAlienacaoPrazo.setButtonMensagem(btnMsgPrazo);
        // A change in the instalment answer asks the parent to re-evaluate the calculation tab.
        grpAlienacaoPrazo.addGroupPanelListener(new GroupPanelListener() {
            public void atualizaPainel(GroupPanelEvent evt) {
                grpAlienacaoPrazoAtualizaPainel(evt);
            }
        });

        rdbPrazoSim.setBackground(new Color(255, 255, 255));
        rdbPrazoSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbPrazoSim.setText("Sim");
        rdbPrazoSim.setValorSelecionadoTrue(Logico.SIM);
        rdbPrazoSim.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                rdbPrazoSimFocusLost(evt);
            }
        });

        rdbPrazoNao.setBackground(new Color(255, 255, 255));
        rdbPrazoNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbPrazoNao.setText("Não");
        rdbPrazoNao.setValorSelecionadoTrue(Logico.NAO);
        rdbPrazoNao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                rdbPrazoNaoFocusLost(evt);
            }
        });

        GroupLayout grpAlienacaoPrazoLayout = new GroupLayout(grpAlienacaoPrazo);
        grpAlienacaoPrazo.setLayout(grpAlienacaoPrazoLayout);
        grpAlienacaoPrazoLayout.setHorizontalGroup(
            grpAlienacaoPrazoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpAlienacaoPrazoLayout.createSequentialGroup()
                .addComponent(rdbPrazoSim, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rdbPrazoNao, -2, -1, -2)
                .addContainerGap(-1, 32767))
        );
        grpAlienacaoPrazoLayout.setVerticalGroup(
            grpAlienacaoPrazoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpAlienacaoPrazoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rdbPrazoSim, -2, -1, -2)
                .addComponent(rdbPrazoNao, -2, -1, -2))
        );

        rdbPrazoSim.getAccessibleContext().setAccessibleName("A alienação foi a prazo/prestação?  Sim");
        rdbPrazoNao.getAccessibleContext().setAccessibleName("A alienação foi a prazo/prestação?  Não");

        jLabel5.setText("<html>A alienação foi a prazo/prestação? <font color=red>*</font></html>");

        btnMsgPrazo.setText("jButtonMensagem1");

        // Initial label only; the constructor calls verificaSeTransmissaoCausaMortis, which
        // overwrites it.
        lblDataAlienacao.setText("<html>Data de alienação <font color=red>*</font></html>");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5, -2, -1, -2)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(grpAlienacaoPrazo, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnMsgPrazo, -2, -1, -2)))
                .addGap(18, 18, 18)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(edtDataAlienacao, -2, 141, -2)
                    .addComponent(lblDataAlienacao, -2, -1, -2))
            )
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel5, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(grpAlienacaoPrazo, -2, -1, -2)
                    .addComponent(btnMsgPrazo, -2, -1, -2)))
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(lblDataAlienacao, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtDataAlienacao, -2, -1, -2))
        );

        edtDataAlienacao.getAccessibleContext().setAccessibleName("Data de alienação");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The nature combo and its info icon sit beside the causa mortis motive. Below them, the
        // date block sits beside the transit date, and the remaining panels stretch to the full
        // width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pnlPerguntaGrandeValor, -1, -1, 32767)
                    .addComponent(flipOperacao, -1, -1, 32767)
                    .addComponent(pnlAlienacaoParcial, -1, -1, 32767)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(panelPaisAlienacao, -2, -1, -2)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel8, -2, -1, -2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(infoNaturezaLiquidacaoResgateAplicacaoFinanceira, -2, -1, -2))
                                    .addComponent(cmbNaturezaOperacao, -2, 363, -2))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(grpMotivoTCM, -2, -1, -2)
                                    .addComponent(lblDadosSobre, -2, -1, -2)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel3, -2, -1, -2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pnlDataTransitoJulgado, -2, -1, -2)))
                        .addGap(0, 234, 32767)))
                .addContainerGap())
        );
        // Top to bottom: the nature row, the date row, the residence country, the operation flip,
        // the small-value question, the partial question and the spacer label. Because of
        // GroupLayout gaps, hidden panels leave little space behind.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel8, -2, -1, -2)
                    .addComponent(infoNaturezaLiquidacaoResgateAplicacaoFinanceira, -2, -1, -2)
                    .addComponent(lblDadosSobre, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cmbNaturezaOperacao, -2, 19, -2)
                    .addComponent(grpMotivoTCM, -2, -1, -2))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pnlDataTransitoJulgado, -2, -1, -2)
                    .addComponent(jPanel3, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelPaisAlienacao, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(flipOperacao, -1, 20, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(pnlPerguntaGrandeValor, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(pnlAlienacaoParcial, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)));

        cmbNaturezaOperacao.getAccessibleContext().setAccessibleName("Natureza");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, -1, -1, 32767)
                    .addComponent(painelImpostoExterior, -1, -1, 32767))
                .addContainerGap())
        );
        // The form panel is stacked above the foreign-tax box, which collapses when exibirPaineis
        // hides it.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(painelImpostoExterior, -2, -1, -2)
                .addContainerGap(-1, 32767))
        );

        // Bold tab heading with its own font and colour, outside the bordered form area.
        lblTitulo1.setFont(new Font("DejaVu Sans", 1, 13));
        lblTitulo1.setForeground(new Color(107, 151, 9));
        lblTitulo1.setText("Dados da Operação");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblTitulo1, -2, 148, -2)
                        .addGap(0, 0, 32767))
                    .addComponent(jPanel2, -1, -1, 32767))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(lblTitulo1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, -1, -1, 32767)
                .addContainerGap())
        );
    }


    /**
     * A new partial answer changes temAlienacaoParcial, so the previous capital gain fields are
     * shown or hidden again.
     */
    private void grpAlienacaoParcialAtualizaPainel(GroupPanelEvent evt) {

    	exibirGanhoCapitalAlienacaoAnterior();


    }


    /**
     * An instalment answer can change whether the calculation tab applies, so the parent is asked
     * again.
     */
    private void grpAlienacaoPrazoAtualizaPainel(GroupPanelEvent evt) {
    	verificaSeHabilitaAbaCalculo();
    }

    private void grpGrandeValorAtualizaPainel(GroupPanelEvent evt) {
    }

    private void rdbMTCMDecisaoJudicialActionPerformed(ActionEvent evt) {

     }

    /**
     * Switching between judicial decision and public deed updates the date label, the accessible
     * name and the transit-in-judgment date panel.
     */
    private void grpMotivoTCMAtualizaPainel(GroupPanelEvent evt) {
		selecionarTipoTransmissaoCausaMortis();
    }


    /**
     * Moving focus from Sim to Não inside the same group does not validate. The group is validated
     * only when focus leaves the pair, and the same rule is applied to the other two yes/no groups
     * below.
     */
    private void rdbPrazoSimFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbPrazoNao){
    		grpAlienacaoPrazo.chamaValidacao();
    	}
    }


    private void rdbPrazoNaoFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbPrazoSim){
    		grpAlienacaoPrazo.chamaValidacao();
    	}
    }

    /**
     * Validation of the small-value question runs only when focus leaves both of its buttons.
     */
    private void rdbGrandeValorSimFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbGrandeValorNao){
    		grpGrandeValor.chamaValidacao();
    	}
    }


    private void rdbGrandeValorNaoFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbGrandeValorSim){
    		grpGrandeValor.chamaValidacao();
    	}
    }


    /**
     * Validation of the partial question runs only when focus leaves both of its buttons.
     */
    private void rdbParcialSimFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbParcialNao){
    		grpAlienacaoParcial.chamaValidacao();
    	}
    }


    private void rdbParcialNaoFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbParcialSim){
    		grpAlienacaoParcial.chamaValidacao();
    	}
    }

	/**
	 * Hook from PainelAbaIf run after the tabs are created; this tab does nothing there.
	 */
	@Override
	public void aposCriarAbas() {
		//Não Utilizado
	}


	/**
	 * Through PainelAbaIf this returns null. The tab keeps its parent in painelPai for its own
	 * delegations.
	 */
	@Override
	public PainelDemonstrativoIf getPainelPai() {
		return null;
	}


	/**
	 * Returns null. The tab's name is available separately as the NOME_ABA constant.
	 */
	@Override
	public String getNomeAba() {
		return null;
	}



}
