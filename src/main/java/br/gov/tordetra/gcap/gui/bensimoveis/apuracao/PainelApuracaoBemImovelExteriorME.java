/*
 * Swing panel that shows the capital-gain working for the sale of a property bought in foreign
 * currency: a table of acquisition-cost installments on top and, below it, a column of read-out
 * rows (caption, currency unit, value editor) running from the dollar amounts through the exchange
 * rate to five successive results in reais with reduction percentages and amounts between them.
 * The constructor builds the installment table model from the sale's apuracao and then calls
 * construirUI, which creates every component and sizes the table. A caller then runs
 * associarInformacao, which binds each editor to its apuracao value and ends in preExibir.
 * preExibir decides which rows are visible, from the sale's natureza, its initial enquadramento
 * and whether the acquisition had a renovation, and drops blank installment records from the
 * table. Every step reads the single AlienacaoBemImovel passed to the constructor; the panel keeps
 * no other data.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.apuracao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Colecao;

import classes.CompositeColumnModel;
import classes.GroupableTableHeader;

/**
 * Root panel: the installment scroll pane sits above jPanel1, which holds the form rows, and both
 * are placed by the GroupLayout built at the end of initComponents.
 */
public class PainelApuracaoBemImovelExteriorME extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Installment table model. The constructor assigns it before construirUI, because
	 * initComponents reads it through getTableModel; if the order were reversed the table would be
	 * built with a null model.
	 */
	private ModeloTabelaColecao tableListaModel;
	/**
	 * Sale record that feeds every editor binding and every visibility choice; it is set once in
	 * the constructor and never replaced.
	 */
	private AlienacaoBemImovel alienacaoBemImovel;
	/**
	 * Value editors; each one is bound in associarInformacao to the apuracao value of the same
	 * name, and those without a fixed place in the form are shown or hidden by exibirTorna or
	 * exibirReducoes.
	 */
	private JEditValor edtCotacaoDolar;
	/**
	 * Acquisition cost row in dollars; exibirTorna shows it only when the sale is not the
	 * exchange-with-torna natureza, the opposite of the next field.
	 */
	private JEditValor edtCustoAquisicao;
	/**
	 * Torna acquisition cost row; exactly one of this editor and edtCustoAquisicao is visible
	 * after exibirTorna runs, while both stay bound.
	 */
	private JEditValor edtCustoAquisicaoTorna;
	private JEditValor edtCustoCustoCorretagem;
	/**
	 * Result 1 in dollars (US$ caption), paired with edtGanhoCapital1Real, which the form shows in
	 * reais after the exchange rate row.
	 */
	private JEditValor edtGanhoCapital1Dolar;	
	private JEditValor edtGanhoCapital1Real;
	private JEditValor edtGanhoCapital2;
	private JEditValor edtGanhoCapital3;
	private JEditValor edtGanhoCapital4;
	private JEditValor edtGanhoCapital5;
	private JEditValor edtPercentualLei11196FR1;
	private JEditValor edtPercentualLei11196FR2;
	private JEditValor edtPercentualLei7713;
	private JEditValor edtPercentualReducaoAplicacaoOutroImovel;
	private JEditValor edtPercentualReducaoBemPequenoValor;
	private JEditValor edtPercentualReducaoUnicoImovel;
	private JEditValor edtValorLei11196FR1;
	private JEditValor edtValorLei11196FR2;
	private JEditValor edtValorLei7713;
	private JEditValor edtValorLiquidoAlienacao;
	private JEditValor edtValorRecebido;
	/**
	 * Reduction editors come in three percentage/amount pairs (other-property application, single
	 * property, low-value asset); exibirReducoes shows at most one pair, chosen by the initial
	 * enquadramento.
	 */
	private JEditValor edtValorReducaoAplicacaoOutroImovel;
	private JEditValor edtValorReducaoBemPequenoValor;
	private JEditValor edtValorReducaoUnicoImovel;
	/**
	 * Numbered labels hold fixed captions or currency units ("(R$)", "(US$)", "(%)") whose text is
	 * set once in initComponents and never changed later.
	 */
	private JLabel jLabel1;
	private JLabel jLabel10;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel13;
	private JLabel jLabel14;	
	private JLabel jLabel15;
	private JLabel jLabel16;
	private JLabel jLabel17;
	private JLabel jLabel18;
	private JLabel jLabel19;
	private JLabel jLabel2;
	private JLabel jLabel20;
	private JLabel jLabel21;
	private JLabel jLabel22;
	private JLabel jLabel23;
	private JLabel jLabel24;
	private JLabel jLabel25;
	private JLabel jLabel26;
	private JLabel jLabel27;
	private JLabel jLabel28;
	private JLabel jLabel39;
	private JLabel jLabel4;
	private JLabel jLabel40;
	private JLabel jLabel43;
	private JLabel jLabel44;
	private JLabel jLabel45;	
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel8;
	private JLabel jLabel9;
	/**
	 * Inner panel that carries the light border and every caption, unit label and editor row; it
	 * takes all height left below the installment table.
	 */
	private JPanel jPanel1;
	/**
	 * Labels with descriptive names, unlike the numbered ones, are the ones other methods touch:
	 * exibirTorna swaps their visibility and text, and exibirReducoes toggles the reduction
	 * groups.
	 */
	private JLabel lblCustoAquisicao;
	private JLabel lblCustoAquisicaoTorna;
	private JLabel lblMoedaCustoAquisicao;
	private JLabel lblMoedaCustoAquisicaoTorna;
	private JLabel lblPercentualReducaoAplicacaoOutroImovel;
	private JLabel lblPercentualReducaoBemPequenoValor;
	private JLabel lblPercentualReducaoUnicoImovel;
	private JLabel lblSimboloPercentualReducaoAplicacaoOutroImovel;
   	private JLabel lblSimboloPercentualReducaoBemPequenoValor;
	private JLabel lblSimboloPercentualReducaoUnicoImovel;
	private JLabel lblSimboloValorReducaoAplicacaoOutroImovel;
	private JLabel lblSimboloValorReducaoBemPequenoValor;	
	private JLabel lblSimboloValorReducaoUnicoImovel;
	/**
	 * Caption whose text exibirTorna switches between the sale value and the torna value wording.
	 */
	private JLabel lblValorAlienacao;	
	private JLabel lblValorLiquidoAlienacao;
	private JLabel lblValorReducaoAplicacaoOutroImovel;
	private JLabel lblValorReducaoBemPequenoValor;	
	private JLabel lblValorReducaoUnicoImovel;
	/**
	 * Scroll pane around the installment table; preExibir makes it visible only when the
	 * acquisition reports a renovation, so with no renovation the whole table is hidden.
	 */
	private JScrollPane scrParcelasAquisicao;
	/**
	 * Installment table created by instanciarTabela inside initComponents; getTabela returns it
	 * typed as EditableTable, so ResultTable must be assignable to that type.
	 */
	private ResultTable tableLista;	
	
	/**
	 * Builds the model from the apuracao's acquisition-cost installments and then the UI, but
	 * binds no values; associarInformacao must follow before the editors show data. A null sale or
	 * a null apuracao fails here with NullPointerException.
	 */
	public PainelApuracaoBemImovelExteriorME(AlienacaoBemImovel alienacaoBemImovel) {
		this.alienacaoBemImovel = alienacaoBemImovel;
		// The installment collection is read once here; the model keeps this reference, so a later
		// replacement of the collection inside the apuracao is not seen by the table.
		tableListaModel = new TableModelParcelaAquisicaoApuracaoBemImovelExteriorME(alienacaoBemImovel.getApuracao().getParcelasCustoAquisicao());
		construirUI();
	}
	
	/**
	 * Binds every editor to its value in the sale's apuracao and then calls preExibir. It relies
	 * on construirUI having created the editors, which the constructor guarantees; calling it
	 * again rebinds all editors to the values current at that moment and re-runs the visibility
	 * rules.
	 */
	public void associarInformacao(){
		// Sale value, brokerage cost and net sale value are the dollar-denominated top of the
		// form, matching the US$ unit labels set in initComponents.
		edtValorRecebido.setInformacao(alienacaoBemImovel.getApuracao().getValorAlienacaoOrigemMEDolar());
		edtCustoCustoCorretagem.setInformacao(alienacaoBemImovel.getApuracao().getCustoCorretagemOrigemMEDolar());
		edtValorLiquidoAlienacao.setInformacao(alienacaoBemImovel.getApuracao().getValorLiquidoAlienacaoOrigemMEDolar());

		// Both cost editors are bound whatever the natureza; exibirTorna decides afterwards which
		// of the two the user sees.
		edtCustoAquisicao.setInformacao(alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemMEDolar());
		edtCustoAquisicaoTorna.setInformacao(alienacaoBemImovel.getApuracao().getCustoAquisicaoTornaOrigemMEDolar());
		edtGanhoCapital1Dolar.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital1OrigemMEDolar());

		// Exchange rate and result 1 in reais come right after the dollar block, the same order
		// the vertical layout uses for these rows.
		edtCotacaoDolar.setInformacao(alienacaoBemImovel.getApuracao().getCotacaoDolarOrigemME()); 
		edtGanhoCapital1Real.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital1OrigemMEReal());

		// From here the form alternates reduction rows and results: 7713 reduction, result 2, FR1
		// reduction, result 3, FR2 reduction, result 4, the chosen extra reduction, result 5.
		edtPercentualLei7713.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei7713OrigemME());
		edtValorLei7713.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei7713OrigemME());

		edtGanhoCapital2.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital2OrigemMEReal());

		edtPercentualLei11196FR1.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei11196FR1OrigemME());
		edtValorLei11196FR1.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei11196FR1OrigemME());

		edtGanhoCapital3.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital3OrigemMEReal());

		edtPercentualLei11196FR2.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei11196FR2OrigemME());
		edtValorLei11196FR2.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei11196FR2OrigemME());

		edtGanhoCapital4.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital4OrigemMEReal());

		// All three extra-reduction pairs are bound even though exibirReducoes leaves at most one
		// of them visible, so changing the enquadramento only needs a new preExibir, not a rebind.
		edtPercentualReducaoAplicacaoOutroImovel.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoAplicacaoOutroImovelOrigemME());
		edtValorReducaoAplicacaoOutroImovel.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoAplicacaoOutroImovelOrigemME());
		
		edtPercentualReducaoUnicoImovel.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoUnicoImovelOrigemME());
		edtValorReducaoUnicoImovel.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoUnicoImovelOrigemME());

		edtPercentualReducaoBemPequenoValor.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemME());
		edtValorReducaoBemPequenoValor.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoBemPequenoValorOrigemME());

		edtGanhoCapital5.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital5OrigemMEReal());
		
  		// Runs last so the visibility rules and the blank-row removal use the state the bindings
  		// were just made against.
  		preExibir();
	}
	
 	/**
 	 * Creates the components, then sets table row height and column widths; both steps need
 	 * tableLista, which exists only after initComponents. Rows are 30 pixels tall, while the table
 	 * header is forced to 60 in configureTable.
 	 */
 	public void construirUI() {
 		initComponents();
 		getTabela().setRowHeight(30);
 		// Requires the table's column model to hold at least six columns, since
 		// configurarTamanhoColunas reads indexes 0 to 5.
 		configurarTamanhoColunas();
 	}	
	
	/**
	 * Switches the form between the torna layout and the plain sale layout. The natureza is
	 * compared as text, so the integer constant is turned into its string form first; a
	 * naoFormatado value of null never equals it, giving the plain layout. A null natureza fails
	 * with NullPointerException.
	 */
	public void exibirTorna(){
		boolean torna = String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA).equals(alienacaoBemImovel.getNatureza().naoFormatado());
		// The torna cost row and the plain cost row get opposite flags, so for any natureza
		// exactly one cost row, with its caption and unit label, is visible.
		edtCustoAquisicaoTorna.setVisible(torna);
		lblCustoAquisicaoTorna.setVisible(torna);
		lblMoedaCustoAquisicaoTorna.setVisible(torna);
		edtCustoAquisicao.setVisible(!torna);
		lblCustoAquisicao.setVisible(!torna);
		lblMoedaCustoAquisicao.setVisible(!torna);
		// Captions and accessible names change together so that screen readers read the same
		// wording the user sees; the accessible names set at the end of initComponents are
		// overwritten here for these two editors.
		if(torna){
			lblValorAlienacao.setText("Valor da Torna");
			edtValorRecebido.getAccessibleContext().setAccessibleName("Valor da Torna em dólar");
			lblValorLiquidoAlienacao.setText("Valor Líquido da Torna");
			edtValorLiquidoAlienacao.getAccessibleContext().setAccessibleName("Valor Líquido da Torna em dólar");
		}else{
			lblValorAlienacao.setText("Valor de alienação");
			edtValorRecebido.getAccessibleContext().setAccessibleName("Valor de alienação em dólar");
			lblValorLiquidoAlienacao.setText("Valor Líquido de Alienação");
			edtValorLiquidoAlienacao.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em dólar");
		}
	}
	
	/**
	 * Shows at most one of the three extra-reduction groups, picked from the sale's initial
	 * enquadramento. Low value shows the low-value group, single property shows the
	 * single-property group, and both other-property application and no reduction show the
	 * other-property group. A value matching none of the four constants hides all three groups.
	 */
	public void exibirReducoes(){
		// Read afresh on each call, so calling preExibir after the sale changes updates the
		// visible group without rebuilding the panel.
		int enquadramento = this.alienacaoBemImovel.obterEnquadramentoInicial();
		boolean bemPequenoValor = false;
		boolean unicoImovel = false;
		boolean aplicacaoOutroImovel = false;
		if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR) bemPequenoValor = true;
		if (enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL ) unicoImovel = true;
		// The absent-reduction case shares the other-property group, so that row pair still
		// appears when no reduction applies and holds whatever values the apuracao reports for it.
		if (enquadramento == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL || enquadramento == AlienacaoBemImovel.REDUCAO_AUSENTE) aplicacaoOutroImovel = true;
		
		// Each group has six components (percentage caption, % symbol, percentage editor, amount
		// caption, R$ symbol, amount editor), and all six must be toggled together or a caption
		// would float without its value.
		lblPercentualReducaoBemPequenoValor.setVisible(bemPequenoValor);
		lblSimboloPercentualReducaoBemPequenoValor.setVisible(bemPequenoValor);
		edtPercentualReducaoBemPequenoValor.setVisible(bemPequenoValor);
		lblValorReducaoBemPequenoValor.setVisible(bemPequenoValor);
		lblSimboloValorReducaoBemPequenoValor.setVisible(bemPequenoValor);
		edtValorReducaoBemPequenoValor.setVisible(bemPequenoValor);
	
		lblPercentualReducaoUnicoImovel.setVisible(unicoImovel);
		lblSimboloPercentualReducaoUnicoImovel.setVisible(unicoImovel);
		edtPercentualReducaoUnicoImovel.setVisible(unicoImovel);
		lblValorReducaoUnicoImovel.setVisible(unicoImovel);
		lblSimboloValorReducaoUnicoImovel.setVisible(unicoImovel);
		edtValorReducaoUnicoImovel.setVisible(unicoImovel);
		
		lblPercentualReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
		lblSimboloPercentualReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
		edtPercentualReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
		lblValorReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
		lblSimboloValorReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
		edtValorReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
		
	}	

	/**
	 * Returns a new toolbar on every call and keeps no reference to it, so each caller gets a
	 * separate instance.
	 */
	public GCAPToolbar novoToolBar()
	{
		return new GCAPToolbar();
	}

	/**
	 * Creates all components, sets their texts and borders, lays out jPanel1 and then the root
	 * panel. The table comes from the protected hooks instanciarTabela, getTableModel,
	 * getColunaOrdenacao and getColunasOrdenaveis; since this runs from the constructor, an
	 * override of those hooks runs before any subclass field initializers.
	 */
	private void initComponents() {

		scrParcelasAquisicao = new JScrollPane();
		tableLista = instanciarTabela(getTableModel(), getColunaOrdenacao(), getColunasOrdenaveis());
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		edtCotacaoDolar = new JEditValor();
		jLabel2 = new JLabel();
		lblValorAlienacao = new JLabel();
		jLabel4 = new JLabel();
		edtValorRecebido = new JEditValor();
		jLabel5 = new JLabel();
		jLabel6 = new JLabel();
		edtCustoCustoCorretagem = new JEditValor();
		lblValorLiquidoAlienacao = new JLabel();
		jLabel8 = new JLabel();
		edtValorLiquidoAlienacao = new JEditValor();
		jLabel9 = new JLabel();
		jLabel10 = new JLabel();
		edtGanhoCapital1Real = new JEditValor();
		jLabel11 = new JLabel();
		jLabel12 = new JLabel();
		edtPercentualLei7713 = new JEditValor();
		jLabel13 = new JLabel();
		jLabel14 = new JLabel();
		edtValorLei7713 = new JEditValor();
		jLabel15 = new JLabel();
		jLabel16 = new JLabel();
		edtGanhoCapital2 = new JEditValor();
		jLabel17 = new JLabel();
		jLabel18 = new JLabel();
		edtPercentualLei11196FR1 = new JEditValor();
		jLabel19 = new JLabel();
		jLabel20 = new JLabel();
		edtValorLei11196FR1 = new JEditValor();
		jLabel21 = new JLabel();
		jLabel22 = new JLabel();
		edtGanhoCapital3 = new JEditValor();
		jLabel23 = new JLabel();
		jLabel24 = new JLabel();
		edtPercentualLei11196FR2 = new JEditValor();
		jLabel25 = new JLabel();
		jLabel26 = new JLabel();
		edtValorLei11196FR2 = new JEditValor();
		jLabel27 = new JLabel();
		jLabel28 = new JLabel();
		edtGanhoCapital4 = new JEditValor();
		lblPercentualReducaoAplicacaoOutroImovel = new JLabel();
		lblSimboloPercentualReducaoAplicacaoOutroImovel = new JLabel();
		edtPercentualReducaoAplicacaoOutroImovel = new JEditValor();
		lblValorReducaoAplicacaoOutroImovel = new JLabel();
		lblSimboloValorReducaoAplicacaoOutroImovel = new JLabel();
		edtValorReducaoAplicacaoOutroImovel = new JEditValor();
		lblPercentualReducaoBemPequenoValor = new JLabel();
		lblSimboloPercentualReducaoBemPequenoValor = new JLabel();
		edtPercentualReducaoBemPequenoValor = new JEditValor();
		lblValorReducaoBemPequenoValor = new JLabel();
		lblSimboloValorReducaoBemPequenoValor = new JLabel();
		edtValorReducaoBemPequenoValor = new JEditValor();
		jLabel39 = new JLabel();
		jLabel40 = new JLabel();
		edtGanhoCapital5 = new JEditValor();
		lblCustoAquisicao = new JLabel();
		lblMoedaCustoAquisicao = new JLabel();
		edtCustoAquisicao = new JEditValor();
		jLabel43 = new JLabel();
		jLabel44 = new JLabel();
		edtGanhoCapital1Dolar = new JEditValor();
		jLabel45 = new JLabel();


		lblPercentualReducaoUnicoImovel = new JLabel();
		lblSimboloPercentualReducaoUnicoImovel = new JLabel();
		edtPercentualReducaoUnicoImovel = new JEditValor();
		lblValorReducaoUnicoImovel = new JLabel();
		lblSimboloValorReducaoUnicoImovel = new JLabel();
		edtValorReducaoUnicoImovel = new JEditValor();

		lblCustoAquisicaoTorna = new JLabel();
		lblMoedaCustoAquisicaoTorna = new JLabel();
		edtCustoAquisicaoTorna = new JEditValor();



		// White backgrounds on the root panel and jPanel1, with the same light-blue line border on
		// the scroll pane and on jPanel1, frame the two halves alike.
		setBackground(new Color(255, 255, 255));

		scrParcelasAquisicao.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		scrParcelasAquisicao.setViewportView(tableLista);

		jPanel1.setBackground(new Color(255, 255, 255));
		jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		// Each caption gets a one-pixel bottom matte border, which draws a thin rule under every
		// row of the form.
		jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel1.setText("Cotação do Dólar na Data de Alienação");
		jLabel1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel2.setText("(R$)");

		lblValorAlienacao.setHorizontalAlignment(SwingConstants.LEFT);
		lblValorAlienacao.setText("Valor de Alienação");
		lblValorAlienacao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel4.setText("(US$)");

		jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel5.setText("Custo de Corretagem");
		jLabel5.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel6.setText("(US$)");

		lblValorLiquidoAlienacao.setHorizontalAlignment(SwingConstants.LEFT);
		lblValorLiquidoAlienacao.setText("Valor Líquido de Alienação");
		lblValorLiquidoAlienacao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel8.setText("(US$)");

		jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel9.setText("Ganho de Capital - Resultado 1 em Reais");
		jLabel9.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel10.setText("(R$)");

		jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel11.setText("Percentual de Redução (Lei nº 7.713, de 1988)");
		jLabel11.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel12.setText("(%)");

		jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel13.setText("Valor de Redução (Lei nº 7.713, de 1988)");
		jLabel13.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel14.setText("(R$)");

		jLabel15.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel15.setText("Ganho de Capital - Resultado 2");
		jLabel15.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel16.setText("(R$)");

		jLabel17.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel17.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR1)");
		jLabel17.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel18.setText("(%)");

		jLabel19.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel19.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR1)");
		jLabel19.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel20.setText("(R$)");

		jLabel21.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel21.setText("Ganho de Capital - Resultado 3");
		jLabel21.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel22.setText("(R$)");

		jLabel23.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel23.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR2)");
		jLabel23.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel24.setText("(%)");

		jLabel25.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel25.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR2)");
		jLabel25.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel26.setText("(R$)");

		jLabel27.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel27.setText("Ganho de Capital - Resultado 4");
		jLabel27.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel28.setText("(R$)");

		lblPercentualReducaoAplicacaoOutroImovel.setHorizontalAlignment(SwingConstants.LEFT);
		lblPercentualReducaoAplicacaoOutroImovel.setText("Percentual de Redução - Aplicação em Outro Imóvel");
		lblPercentualReducaoAplicacaoOutroImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblSimboloPercentualReducaoAplicacaoOutroImovel.setText("(%)");

		lblValorReducaoAplicacaoOutroImovel.setHorizontalAlignment(SwingConstants.LEFT);
		lblValorReducaoAplicacaoOutroImovel.setText("Valor de Redução - Aplicação em Outro Imóvel");
		lblValorReducaoAplicacaoOutroImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblSimboloValorReducaoAplicacaoOutroImovel.setText("(R$)");

		lblPercentualReducaoBemPequenoValor.setHorizontalAlignment(SwingConstants.LEFT);
		lblPercentualReducaoBemPequenoValor.setText("Percentual de Redução - Bem de Pequeno Valor");
		lblPercentualReducaoBemPequenoValor.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblSimboloPercentualReducaoBemPequenoValor.setText("(%)");

		lblValorReducaoBemPequenoValor.setHorizontalAlignment(SwingConstants.LEFT);
		lblValorReducaoBemPequenoValor.setText("Valor de Redução - Bem de Pequeno Valor");
		lblValorReducaoBemPequenoValor.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblSimboloValorReducaoBemPequenoValor.setText("(R$)");

		jLabel39.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel39.setText("Ganho de Capital - Resultado 5");
		jLabel39.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel40.setText("(R$)");

		lblCustoAquisicao.setHorizontalAlignment(SwingConstants.LEFT);
		lblCustoAquisicao.setText("Custo de Aquisição");
		lblCustoAquisicao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblMoedaCustoAquisicao .setText("(US$)");

		jLabel43.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel43.setText("Ganho de Capital - Resultado 1 em Dólar");
		jLabel43.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		jLabel44.setText("(US$)");

		// Section title; the layout gives it its own row at the top of jPanel1 with no editor
		// beside it.
		jLabel45.setFont(new Font("Ubuntu", 1, 15)); 
		jLabel45.setText("Origem em Moeda Estrangeira");

		lblPercentualReducaoUnicoImovel.setHorizontalAlignment(SwingConstants.LEFT);
		lblPercentualReducaoUnicoImovel.setText("Percentual de Redução - Único Imóvel");
		lblPercentualReducaoUnicoImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblSimboloPercentualReducaoUnicoImovel.setText("(%)");

		lblValorReducaoUnicoImovel.setHorizontalAlignment(SwingConstants.LEFT);
		lblValorReducaoUnicoImovel.setText("Valor de Redução - Único Imóvel");
		lblValorReducaoUnicoImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblSimboloValorReducaoUnicoImovel.setText("(R$)");

		lblCustoAquisicaoTorna.setHorizontalAlignment(SwingConstants.LEFT);
		lblCustoAquisicaoTorna.setText("Custo de Aquisição da Torna");
		lblCustoAquisicaoTorna.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		lblMoedaCustoAquisicaoTorna.setText("(US$)");

		// Each component must appear in both the horizontal and the vertical group of this layout;
		// adding a new row to only one of them makes the layout fail when it is laid out.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		
		// Every row is a caption that can stretch up to Short.MAX_VALUE, then its unit label at
		// preferred size, then an editor fixed at 144 pixels; so the extra width goes to the
		// captions and all editors line up in one right-hand column. The FR2 percentage caption
		// alone has a preferred width of 409, which sets the panel's natural width.
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel2)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblValorAlienacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel4)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorRecebido, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel6)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtCustoCustoCorretagem, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
						.add(lblValorLiquidoAlienacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel8)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel10)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtGanhoCapital1Real, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel12)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtPercentualLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel14)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
						.add(jLabel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel16)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtGanhoCapital2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel18)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtPercentualLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel20)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel21, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel22)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtGanhoCapital3, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel23, GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel24)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtPercentualLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel26)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
						.add(jLabel27, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel28)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtGanhoCapital4, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblPercentualReducaoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblSimboloPercentualReducaoAplicacaoOutroImovel)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtPercentualReducaoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblValorReducaoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblSimboloValorReducaoAplicacaoOutroImovel)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorReducaoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
						.add(lblPercentualReducaoBemPequenoValor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblSimboloPercentualReducaoBemPequenoValor)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtPercentualReducaoBemPequenoValor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblValorReducaoBemPequenoValor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblSimboloValorReducaoBemPequenoValor)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorReducaoBemPequenoValor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel39, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel40)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtGanhoCapital5, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblCustoAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblMoedaCustoAquisicao)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtCustoAquisicao, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
						.add(jLabel43, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel44)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtGanhoCapital1Dolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jLabel45)
						.add(0, 0, Short.MAX_VALUE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblPercentualReducaoUnicoImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblSimboloPercentualReducaoUnicoImovel)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtPercentualReducaoUnicoImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblValorReducaoUnicoImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblSimboloValorReducaoUnicoImovel)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtValorReducaoUnicoImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.add(jPanel1Layout.createSequentialGroup()
						.add(lblCustoAquisicaoTorna, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(lblMoedaCustoAquisicaoTorna)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtCustoAquisicaoTorna, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))					
				)
				.addContainerGap())
		);
		// The vertical order is the reading order: title, sale value, brokerage, net value,
		// acquisition cost, torna cost, result 1 in dollars, exchange rate, result 1 in reais,
		// then the reductions and results down to result 5. Each row uses BASELINE alignment so
		// caption, editor and unit share a text line, and the final container gap absorbs extra
		// height below the last row.
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.add(jLabel45)
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblValorAlienacao)
					.add(edtValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel4))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel5)
					.add(edtCustoCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel6))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblValorLiquidoAlienacao)
					.add(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel8))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblCustoAquisicao)
					.add(edtCustoAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblMoedaCustoAquisicao) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblCustoAquisicaoTorna)
					.add(edtCustoAquisicaoTorna, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblMoedaCustoAquisicaoTorna) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel43)
					.add(edtGanhoCapital1Dolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel44) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel1)
					.add(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel2) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel9)
					.add(edtGanhoCapital1Real, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel10))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel11)
					.add(edtPercentualLei7713, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel12))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel13)
					.add(edtValorLei7713, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel14))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel15)
					.add(edtGanhoCapital2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel16))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel17)
					.add(edtPercentualLei11196FR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel18))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel19)
					.add(edtValorLei11196FR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel20))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel21)
					.add(edtGanhoCapital3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel22))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel23)
					.add(edtPercentualLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel24))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel25)
					.add(edtValorLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel26))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel27)
					.add(edtGanhoCapital4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel28))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblPercentualReducaoAplicacaoOutroImovel)
					.add(edtPercentualReducaoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblSimboloPercentualReducaoAplicacaoOutroImovel) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblValorReducaoAplicacaoOutroImovel)
					.add(edtValorReducaoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblSimboloValorReducaoAplicacaoOutroImovel) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblPercentualReducaoUnicoImovel)
					.add(edtPercentualReducaoUnicoImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblSimboloPercentualReducaoUnicoImovel) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblValorReducaoUnicoImovel)
					.add(edtValorReducaoUnicoImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblSimboloValorReducaoUnicoImovel) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblPercentualReducaoBemPequenoValor)
					.add(edtPercentualReducaoBemPequenoValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblSimboloPercentualReducaoBemPequenoValor) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblValorReducaoBemPequenoValor)
					.add(edtValorReducaoBemPequenoValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(lblSimboloValorReducaoBemPequenoValor) )
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel39)
					.add(edtGanhoCapital5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel40) )
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Initial accessible names mirror the captions, with "em dólar" added for dollar values;
		// exibirTorna later replaces the names of edtValorRecebido and edtValorLiquidoAlienacao to
		// match its captions.
		edtCotacaoDolar.getAccessibleContext().setAccessibleName("Cotação do Dólar na Data de Alienação");
		edtValorRecebido.getAccessibleContext().setAccessibleName("Valor de Alienação em dólar");
		edtCustoCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de Corretagem em dólar");
		edtValorLiquidoAlienacao.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em dólar");
		edtGanhoCapital1Real.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1 em Reais");
		edtPercentualLei7713.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 7.713, de 1988)");
		edtValorLei7713.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 7.713, de 1988)");
		edtGanhoCapital2.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 2");
		edtPercentualLei11196FR1.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 11.196, de 2005 - FR1)");
		edtValorLei11196FR1.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005 - FR1)");
		edtGanhoCapital3.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 3");
		edtPercentualLei11196FR2.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei n º 11.196, de 2005 - FR2)");
		edtValorLei11196FR2.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005 - FR2)");
		edtGanhoCapital4.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 4");
		edtPercentualReducaoAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Percentual de Redução - Aplicação em Outro Imóvel");
		edtValorReducaoAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Valor de Redução - Aplicação em Outro Imóvel");
		edtPercentualReducaoBemPequenoValor.getAccessibleContext().setAccessibleName("Percentual de Redução - Bem de Pequeno Valor");
		edtValorReducaoBemPequenoValor.getAccessibleContext().setAccessibleName("Valor de Redução - Bem de Pequeno Valor");
		edtGanhoCapital5.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 5");
		edtCustoAquisicao.getAccessibleContext().setAccessibleName("Custo de Aquisição em dólar");
		edtGanhoCapital1Dolar.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1 em Dólar");
		edtPercentualReducaoUnicoImovel.getAccessibleContext().setAccessibleName("Percentual de Redução - Único Imóvel");
		edtValorReducaoUnicoImovel.getAccessibleContext().setAccessibleName("Valor de Redução - Único Imóvel");
		edtCustoAquisicaoTorna.getAccessibleContext().setAccessibleName("Custo de Aquisição da Torna em dólar");

		// Root layout: both halves span the full width, with 620 as the scroll pane's preferred
		// width; vertically the installment table is fixed at 186 pixels, then an 18-pixel gap,
		// and jPanel1 takes all remaining height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(scrParcelasAquisicao, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
			.add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.add(scrParcelasAquisicao, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE)
				.add(18, 18, 18)
				.add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}

	/**
	 * Exposes the installment table under its EditableTable type; construirUI,
	 * configurarTamanhoColunas and preExibir all reach the table through this method rather than
	 * the field.
	 */
	public EditableTable getTabela() 
	{
		return tableLista;
	}
	
	/**
	 * Sets preferred widths only: column 2 gets 250 and columns 0, 1, 3, 4 and 5 get 50 each, so
	 * column 2 takes the largest share when the table resizes its columns. An index beyond the
	 * column model's size makes getColumn fail.
	 */
	protected void configurarTamanhoColunas()
	{
		TableColumnModel tcm = getTabela().getColumnModel();
		
		tcm.getColumn(0).setPreferredWidth(50);
		tcm.getColumn(1).setPreferredWidth(50);
		tcm.getColumn(2).setPreferredWidth(250);
		tcm.getColumn(3).setPreferredWidth(50);
		tcm.getColumn(4).setPreferredWidth(50);
		tcm.getColumn(5).setPreferredWidth(50);
	
	}
	
	
	
	/**
	 * Builds a ResultTable whose header is replaced with a groupable one and whose header height
	 * is fixed. The local variable shadows the field; initComponents stores the returned table in
	 * the field.
	 */
	protected ResultTable instanciarTabela(ModeloTabelaColecao model, int colunaOrdenacao, Integer[] colunasOrdenaveis)
	{
		ResultTable tableLista = new ResultTable(model, colunaOrdenacao, colunasOrdenaveis)
		{
			@Override
			protected void styleHeader()
			{
				// The composite column model is installed first so the new groupable header is
				// built on that model rather than on the one it replaces.
				setColumnModel(new CompositeColumnModel());
				setTableHeader(new GroupableTableHeader(getColumnModel()));
				// Dark-blue bold text on a pale-blue background styles the header; the font is
				// derived from the header's current font so only the weight changes.
				getTableHeader().setForeground(new Color(0,74,106));
				getTableHeader().setBackground(new Color(231,245,249));
				getTableHeader().setFont(getTableHeader().getFont().deriveFont(Font.BOLD));
			}
			
			@Override
			protected void configureTable() 
			{
				// super.configureTable runs first so the base setup cannot undo the header height.
				// The height is then forced to 60 pixels while the width stays whatever the header
				// has at that moment, which leaves room for grouped header rows.
				super.configureTable();
				getTableHeader().setPreferredSize(new Dimension(getTableHeader().getWidth(), 60));
			}
		};
		return tableLista;
	}
	
	/**
	 * Column 0 is the initial sort column passed to the ResultTable constructor.
	 */
	protected int getColunaOrdenacao()
	{
		return 0;
	}
	
	/**
	 * Only column 0 is offered as sortable, the same column used as the initial sort column.
	 */
	protected Integer[] getColunasOrdenaveis()
	{
		return new Integer[] {0};
	}
	
	/**
	 * Returns the model the constructor built; initComponents reads it through this hook when it
	 * creates the table.
	 */
	protected ModeloTabelaColecao getTableModel() {
		return tableListaModel;
	}
	
	/**
	 * Refreshes what is shown without rebinding values: torna or plain cost rows, the active
	 * reduction group, the installment table's visibility, and removal of blank installment
	 * records. Each rule reads the sale's current state, so this can run again whenever that state
	 * changes.
	 */
	public void preExibir(){
		exibirTorna();
		exibirReducoes();
		// A null aquisicao or bemImovel makes this line fail with NullPointerException; when
		// houveReforma is false the table is hidden, but its records are still cleaned below.
		scrParcelasAquisicao.setVisible(alienacaoBemImovel.getBemImovel().getAquisicao().houveReforma());
		// The casts assume the table model is a BusinessTableModel whose business object is a
		// Colecao, as with the model built in the constructor; any other model type throws
		// ClassCastException here.
		BusinessTableModel model = (BusinessTableModel) getTabela().getModel();
		Colecao colecao = (Colecao) model.getBusinessObject();
		// Blank records are removed from the collection held by the model, which changes the row
		// count, so the table needs the notice on the next line.
		colecao.excluirRegistrosEmBranco();
		// Tells the table that all its rows may have changed; without it the view could keep
		// drawing the removed blank rows until something else triggers a refresh.
		model.fireTableDataChanged();
	}
	
}
