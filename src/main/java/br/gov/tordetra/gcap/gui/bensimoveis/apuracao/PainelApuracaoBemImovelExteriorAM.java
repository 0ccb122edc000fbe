/*
 * Shows the capital-gain calculation for one sale priced in dollars. The panel has a table of
 * acquisition-cost instalments at the top and, below it, a grid of value fields. The grid first
 * shows the whole sale in dollars, then splits every later figure into a national-currency-origin
 * column and a foreign-currency-origin column, ending in a total. The constructor wraps the sale's
 * instalment collection in a table model and stores it, and only then builds the widgets, because
 * creating the table reads that model back through getTableModel. The fields show nothing from the
 * sale until associarInformacao hands each one its value object and calls preExibir. preExibir
 * adjusts the torna wording, picks the visible reduction group and refreshes the table.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.apuracao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import serpro.ppgd.negocio.Colecao;

import classes.ColumnGroup;
import classes.CompositeColumnModel;
import classes.GroupableTableHeader;

/**
 * Holds one AlienacaoBemImovel for its whole life; there is no setter, so showing a different sale
 * means building a new panel. Three methods drive what is visible. exibirTorna swaps the
 * acquisition-cost rows and rewords the sale captions. exibirReducoes picks which of three
 * reduction groups appears. preExibir runs both and then toggles and refreshes the instalment
 * table. Each of them reads the sale again when called, so the result follows whatever the object
 * holds at that moment rather than what it held when the fields were bound.
 */
public class PainelApuracaoBemImovelExteriorAM 
	extends JPanel {

	private static final long serialVersionUID = 1L;

    /**
     * Same text as the names that initComponents gives, through setName, to the components of the
     * Aplicação em Outro Imóvel and Bem de Pequeno Valor groups. initComponents writes those names
     * as string literals rather than using these constants, so renaming one side without the other
     * makes setComponentsVisibleByName find nothing for that group. For example, passing
     * pnlApuracao and ID_CAMPO_BEM_PEQUENO_VALOR reaches the ten Bem de Pequeno Valor components
     * only while both sides read "BemPequenoValor".
     */
    private final String ID_CAMPO_APLICACAO_OUTRO_IMOVEL = "AplicacaoOutroImovel";
    private final String ID_CAMPO_BEM_PEQUENO_VALOR      = "BemPequenoValor";

    /**
     * Set by the constructor before construirUI runs, because initComponents reads it back through
     * getTableModel when it creates the table; while it is still null the table would be built
     * with no model. Only table creation uses this field. preExibir works on the table's current
     * model through getTabela().getModel(), so if the table's model were ever replaced, this field
     * would keep pointing at the old one.
     */
    private ModeloTabelaColecao       tableListaModel;
	/**
	 * The sale whose figures the panel shows; this class only reads it. associarInformacao takes
	 * every bound value from its apuracao and its calculoImposto. exibirTorna reads its natureza,
	 * exibirReducoes its initial enquadramento, and preExibir the renovation flag of the
	 * property's acquisition. It must not be null: the constructor already dereferences it to
	 * reach the instalments, so a null argument fails before any widget exists.
	 */
	private AlienacaoBemImovel alienacaoBemImovel;

	/**
	 * The order inside is fixed: the sale and the model must be stored before construirUI, since
	 * table creation asks getTableModel for the model. After this returns, the widgets exist with
	 * their default captions and every group visible, but no field is bound to a value yet. The
	 * caller must call associarInformacao next, or the panel shows unbound fields with the plain
	 * alienação wording. A null sale throws NullPointerException while reading its apuracao,
	 * before initComponents has created anything.
	 */
	public PainelApuracaoBemImovelExteriorAM(AlienacaoBemImovel _alienacaoBemImovel) {
        super();

		this.alienacaoBemImovel       = _alienacaoBemImovel;
		// The model wraps the apuracao's collection of acquisition-cost instalments, and the table
		// shows its rows. preExibir later prunes blank records from the collection behind the
		// table's model, so the same collection is both shown and edited through this object. The
		// model is assigned to the ModeloTabelaColecao field, so its class must be of that type.
		TableModelParcelaAquisicaoApuracaoBemImovelExteriorAM model =
			new TableModelParcelaAquisicaoApuracaoBemImovelExteriorAM(_alienacaoBemImovel.getApuracao().getParcelasCustoAquisicao());
		this.tableListaModel = model;

		construirUI();
	}

	/**
	 * Binds every value field to the matching value object of the sale, then calls preExibir. Each
	 * line calls getApuracao again, so a second call after the sale's apuracao changes rebinds
	 * every field to the new objects. Fields that exibirTorna or exibirReducoes may hide are bound
	 * all the same, so later changes of natureza or enquadramento only need preExibir, not a new
	 * binding. The getter and field on each line must keep the same meaning, since the field's
	 * caption and accessible name in initComponents describe that step.
	 */
	public void associarInformacao(){
		// The first three fields describe the whole sale in dollars before any split by origin:
		// the gross amount received, the brokerage cost and the net amount. exibirTorna rewords
		// their captions as torna or alienação. The unit labels beside them stay (US$) in both
		// cases, and the bindings do not change with the wording.
		edtValorRecebidoDolar.setInformacao(alienacaoBemImovel.getApuracao().getValorAlienacaoDolar());
		edtCustoCorretagemDolar.setInformacao(alienacaoBemImovel.getApuracao().getCustoCorretagemDolar());
		edtValorLiquidoAlienacaoDolar.setInformacao(alienacaoBemImovel.getApuracao().getValorLiquidoAlienacaoDolar());
		
		// The national-currency-origin column starts here. It holds the net dollar amount
		// attributed to that origin, the dollar rate for it, the same net amount in reais, and the
		// acquisition cost in reais. On each side, both the plain and the torna acquisition-cost
		// getters are bound to their own fields, and exibirTorna then shows exactly one of the two
		// rows. Binding both means switching the natureza later needs no rebinding.
		edtValorLiquidoAlienacaoMNDolar.setInformacao(alienacaoBemImovel.getApuracao().getValorLiquidoAlienacaoOrigemNacionalDolar());
		edtCotacaoDolarMN.setInformacao(alienacaoBemImovel.getApuracao().getCotacaoDolarOrigemNacional());
		edtValorLiquidoAlienacaoMNReal.setInformacao(alienacaoBemImovel.getApuracao().getValorLiquidoAlienacaoOrigemNacionalReal());
		edtCustoAquisicaoMNReal.setInformacao(alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemNacionalReal());
        edtCustoAquisicaoTornaMNReal.setInformacao(alienacaoBemImovel.getApuracao().getCustoAquisicaoTornaOrigemMNReal());
		edtCustoAquisicaoTornaMEDolar.setInformacao(alienacaoBemImovel.getApuracao().getCustoAquisicaoTornaOrigemMEDolar());

		// The national chain is bound in the order the grid shows it from top to bottom. It runs
		// from Resultado 1 through the Lei 7.713 percentage and amount to Resultado 2, then the
		// FR1 percentage and amount to Resultado 3, and the FR2 percentage and amount to Resultado
		// 4. Next come the three enquadramento groups, Aplicação em Outro Imóvel, Único Imóvel and
		// Bem de Pequeno Valor, and finally Resultado 5. All three groups are bound even though
		// exibirReducoes normally shows at most one.
		edtGanhoCapital1MNReal.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital1OrigemNacionalReal());
		edtPercentualLei7713MN.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei7713OrigemMN());
		edtValorLei7713MN.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei7713OrigemMN());
		edtGanhoCapital2MN.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital2OrigemMNReal());
		edtPercentualLei11196FR1MN.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei11196FR1OrigemMN());
		edtValorLei11196FR1MN.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei11196FR1OrigemMN());
		edtGanhoCapital3MN.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital3OrigemMNReal());
		edtPercentualLei11196FR2MN.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei11196FR2OrigemMN());
		edtValorLei11196FR2MN.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei11196FR2OrigemMN());
		edtGanhoCapital4MN.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital4OrigemMNReal());
		edtPercentualReducaoAplicacaoOutroImovelMN.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoAplicacaoOutroImovelOrigemMN());
		edtValorReducaoAplicacaoOutroImovelMN.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoAplicacaoOutroImovelOrigemMN());
		edtPercentualReducaoUnicoImovelMN.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoUnicoImovelOrigemMN());
		edtValorReducaoUnicoImovelMN.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoUnicoImovelOrigemMN());
		edtPercentualReducaoBemPequenoValorMN.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemMN());
		edtValorReducaoBemPequenoValorMN.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoBemPequenoValorOrigemMN());
		edtGanhoCapital5MN.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital5OrigemMNReal());
		// The foreign-currency-origin column starts differently. The net amount, the acquisition
		// cost and Resultado 1 are kept in dollars. The origin's own dollar rate follows, and then
		// Resultado 1 in reais. From Resultado 1 in reais onward, this column repeats the national
		// chain step for step. Each of those ME fields shares a grid row with its MN partner, so
		// the two origins can be read side by side.
		edtValorLiquidoAlienacaoMEDolar.setInformacao(alienacaoBemImovel.getApuracao().getValorLiquidoAlienacaoOrigemMEDolar());
		edtCustoAquisicaoMEDolar.setInformacao(alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemMEDolar());
		edtGanhoCapital1MEDolar.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital1OrigemMEDolar());
		// The foreign origin's dollar rate has its own getter and field, separate from the
		// national one bound earlier. The two columns can therefore show different rates, even
		// though both captions in initComponents read Cotação do Dólar na Data de Alienação.
		edtCotacaoDolarME.setInformacao(alienacaoBemImovel.getApuracao().getCotacaoDolarOrigemME());
		edtGanhoCapital1MEReal.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital1OrigemMEReal());
		edtPercentualLei7713ME.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei7713OrigemME());
		edtValorLei7713ME.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei7713OrigemME());
		edtGanhoCapital2ME.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital2OrigemMEReal());
		edtPercentualLei11196FR1ME.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei11196FR1OrigemME());
		edtValorLei11196FR1ME.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei11196FR1OrigemME());
		edtGanhoCapital3ME.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital3OrigemMEReal());
		edtPercentualLei11196FR2ME.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoLei11196FR2OrigemME());
		edtValorLei11196FR2ME.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoLei11196FR2OrigemME());
		edtGanhoCapital4ME.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital4OrigemMEReal());
		edtPercentualReducaoAplicacaoOutroImovelME.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoAplicacaoOutroImovelOrigemME());
		edtValorReducaoAplicacaoOutroImovelME.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoAplicacaoOutroImovelOrigemME());
		edtPercentualReducaoUnicoImovelME.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoUnicoImovelOrigemME());
		edtValorReducaoUnicoImovelME.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoUnicoImovelOrigemME());
		edtPercentualReducaoBemPequenoValorME.setInformacao(alienacaoBemImovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemME());
		edtValorReducaoBemPequenoValorME.setInformacao(alienacaoBemImovel.getApuracao().getValorReducaoBemPequenoValorOrigemME());
		edtGanhoCapital5ME.setInformacao(alienacaoBemImovel.getApuracao().getGanhoCapital5OrigemMEReal());
		// The total is a single value for the whole sale, not split by origin: the taxed gain of the
		// Cálculo do Imposto, the two origins' final gains added.
		edtGanhoCapitalTotal.setInformacao(alienacaoBemImovel.getCalculoImposto().getGanhoCapitalTotal());	
		// Runs last, so the natureza, enquadramento and renovation checks act on the sale as it
		// stands right after binding. A caller that changes only those inputs later can call
		// preExibir by itself without binding the fields again.
		preExibir();	
	}
	
	/**
	 * Build order matters. The components must exist before the row height and column widths are
	 * applied.
	 */
	public void construirUI(){
		initComponents();		
		// Every instalment row gets 30 pixels of height, replacing whatever height the table had
		// when it was created. Changing this number changes only the table rows, not the header
		// height set in instanciarTabela.
		getTabela().setRowHeight(30);
		// Sizing relies on the column model that ResultTable built from the model. It looks up
		// columns 0 to 7 by index, so a table model with fewer than eight columns makes the lookup
		// throw during construction, before the caller gets the panel.
		configurarTamanhoColunas();
	}

	/**
	 * Decides whether the sale is a torna by comparing strings. The code constant is turned into
	 * its decimal text with String.valueOf and compared with equals against the natureza's
	 * unformatted value, so the match must be exact: for example, text "3" would not match "03" or
	 * "3 ". A null unformatted value makes equals return false, and the plain sale layout is used.
	 * Both branches write the visibility and all five texts, so the method can be called again
	 * whenever the natureza changes, in either direction.
	 */
	public void exibirTorna() {
		boolean torna = String
	        .valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA)
	        .equals(alienacaoBemImovel.getNatureza().naoFormatado());

        // For a torna, the torna acquisition-cost row is shown: its caption, its R$ and US$ unit
        // labels and its two fields. The plain row is shown for any other natureza. Each of the
        // ten components gets its own setVisible call, so a component added to either row must be
        // added here too, or it stays visible when its row is hidden.
        edtCustoAquisicaoTornaMNReal.setVisible(torna);
        edtCustoAquisicaoTornaMEDolar.setVisible(torna);
        lblCustoAquisicaoTorna.setVisible(torna);
        lblMoedaCustoAquisicaoTornaMN.setVisible(torna);
        lblMoedaCustoAquisicaoTornaME.setVisible(torna);

        edtCustoAquisicaoMNReal.setVisible(!torna);
		edtCustoAquisicaoMEDolar.setVisible(!torna);
		lblCustoAquisicao.setVisible(!torna);
		lblMoedaCustoAquisicaoMN.setVisible(!torna);
		lblMoedaCustoAquisicaoME.setVisible(!torna);

		// Only captions and accessible names change here. The value objects bound in
		// associarInformacao stay the same, so the fields keep their figures under the new
		// wording. Each accessible name is written next to its caption, so a screen reader
		// announces the same term as the visible label. The else branch writes back exactly the
		// texts that initComponents sets, and that is what undoes an earlier torna wording.
		if(torna) {
			lblValorAlienacao.setText("Valor da Torna");
			edtValorRecebidoDolar.getAccessibleContext().setAccessibleName("Valor da Torna em dólar");
			lblValorLiquidoAlienacao.setText("Valor Líquido da Torna");
			edtValorLiquidoAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor Líquido da Torna em dólar");
			lblValorLiquidoAlienacaoDolar.setText("Valor Líquido da Torna em Dolar");
			edtValorLiquidoAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor Líquido da Torna em Dólar moeda nacional");
			edtValorLiquidoAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor Líquido da Torna em Dólar moeda estrangeira");
			lblValorLiquidoAlienacaoReal.setText("Valor Líquido da Torna em Reais");
			edtValorLiquidoAlienacaoMNReal.getAccessibleContext().setAccessibleName("Valor Líquido da Torna em Reais");
		} else {
			lblValorAlienacao.setText("Valor de Alienação");
			edtValorRecebidoDolar.getAccessibleContext().setAccessibleName("Valor de Alienação em dólar");
			lblValorLiquidoAlienacao.setText("Valor Líquido de Alienação");
			edtValorLiquidoAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em dólar");
			lblValorLiquidoAlienacaoDolar.setText("Valor Líquido de Alienação em Dólar");
			edtValorLiquidoAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em Dólar moeda nacional");
			edtValorLiquidoAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em Dólar moeda estrangeira");
			lblValorLiquidoAlienacaoReal.setText("Valor Líquido de Alienação em Reais");
			edtValorLiquidoAlienacaoMNReal.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em Reais");
		}
	}

	/**
	 * Shows one reduction group, chosen from the sale's initial enquadramento. Each flag is set by
	 * a separate int equality test against the AlienacaoBemImovel constants. Each group's ten
	 * components then follow their flag, so a group whose flag stays false is hidden.
	 * REDUCAO_AUSENTE selects the same group as REDUCAO_APLICACAO_OUTRO_IMOVEL: an enquadramento
	 * equal to REDUCAO_AUSENTE sets aplicacaoOutroImovel, and the Aplicação em Outro Imóvel rows
	 * appear. Because all flags start false, a value matching none of the four constants hides all
	 * three groups.
	 */
	public void exibirReducoes() {
        int enquadramento =
            alienacaoBemImovel.obterEnquadramentoInicial();

        boolean bemPequenoValor = false;
        boolean unicoImovel = false;
        boolean aplicacaoOutroImovel = false;

        if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR )
            bemPequenoValor = true;

        if (enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL)
            unicoImovel = true;

        if (enquadramento == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL
            || enquadramento == AlienacaoBemImovel.REDUCAO_AUSENTE)
            aplicacaoOutroImovel = true;

        // Each group has ten components: the percentage caption and the amount caption, four unit
        // labels, and four value fields, one per origin column under each caption. The three
        // blocks below follow the same pattern. A component added to a group in initComponents
        // must also be listed in its block, or it stays visible when the group is hidden.
        lblPercentualReducaoBemPequenoValor.setVisible(bemPequenoValor);
        lblSimboloPercentualReducaoBemPequenoValorMN.setVisible(bemPequenoValor);
        lblSimboloPercentualReducaoBemPequenoValorME.setVisible(bemPequenoValor);
        edtPercentualReducaoBemPequenoValorMN.setVisible(bemPequenoValor);
        edtPercentualReducaoBemPequenoValorME.setVisible(bemPequenoValor);
        lblValorReducaoBemPequenoValor.setVisible(bemPequenoValor);
        lblSimboloValorReducaoBemPequenoValorMN.setVisible(bemPequenoValor);
        lblSimboloValorReducaoBemPequenoValorME.setVisible(bemPequenoValor);
        edtValorReducaoBemPequenoValorMN.setVisible(bemPequenoValor);
        edtValorReducaoBemPequenoValorME.setVisible(bemPequenoValor);

        // The Único Imóvel block, visible only when the enquadramento equals REDUCAO_UNICO_IMOVEL.
        // Its fields were bound in associarInformacao whether or not they appear, so they show the
        // bound values as soon as this block makes them visible.
        lblPercentualReducaoUnicoImovel.setVisible(unicoImovel);
        lblSimboloPercentualReducaoUnicoImovelMN.setVisible(unicoImovel);
        lblSimboloPercentualReducaoUnicoImovelME.setVisible(unicoImovel);
        edtPercentualReducaoUnicoImovelMN.setVisible(unicoImovel);
        edtPercentualReducaoUnicoImovelME.setVisible(unicoImovel);
        lblValorReducaoUnicoImovel.setVisible(unicoImovel);
        lblSimboloValorReducaoUnicoImovelMN.setVisible(unicoImovel);
        lblSimboloValorReducaoUnicoImovelME.setVisible(unicoImovel);
        edtValorReducaoUnicoImovelMN.setVisible(unicoImovel);
        edtValorReducaoUnicoImovelME.setVisible(unicoImovel);

        lblPercentualReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
        lblSimboloPercentualReducaoAplicacaoOutroImovelMN.setVisible(aplicacaoOutroImovel);
        lblSimboloPercentualReducaoAplicacaoOutroImovelME.setVisible(aplicacaoOutroImovel);
        edtPercentualReducaoAplicacaoOutroImovelMN.setVisible(aplicacaoOutroImovel);
        edtPercentualReducaoAplicacaoOutroImovelME.setVisible(aplicacaoOutroImovel);
        lblValorReducaoAplicacaoOutroImovel.setVisible(aplicacaoOutroImovel);
        lblSimboloValorReducaoAplicacaoOutroImovelMN.setVisible(aplicacaoOutroImovel);
        lblSimboloValorReducaoAplicacaoOutroImovelME.setVisible(aplicacaoOutroImovel);
        edtValorReducaoAplicacaoOutroImovelMN.setVisible(aplicacaoOutroImovel);
        edtValorReducaoAplicacaoOutroImovelME.setVisible(aplicacaoOutroImovel);

    }

	/**
	 * Returns a new GCAPToolbar on every call. The panel keeps no reference to it, so the caller
	 * owns the toolbar and places it, and two calls give two separate toolbars with nothing shared
	 * between them.
	 */
	public GCAPToolbar novoToolBar(){
		return new GCAPToolbar();
	}
	
	/**
	 * Sets visibility on the direct children of the given panel whose getName equals
	 * componentName. Nested containers are not searched. The captions, unit labels and fields are
	 * direct children of pnlApuracao, since its GroupLayout adds them there. Passing this panel
	 * instead reaches only the scroll pane and pnlApuracao, neither of which has a name, so
	 * nothing changes. Children without a name never match. A null componentName throws
	 * NullPointerException as soon as the panel has at least one child.
	 */
	public void setComponentsVisibleByName(JPanel panel, String componentName, boolean visible){
		for(int i=0; i < panel.getComponentCount(); i++){
			Component c = panel.getComponent(i);
			if(componentName.equals(c.getName())){
				c.setVisible(visible);
			}
		}
	}	

	/** Creates the form components and builds their layout.
	 */
    private void initComponents() {
        // Every component is created first, then configured, then laid out. The layout code
        // further down refers to almost every field, so all fields must already be assigned when
        // it runs. A new widget therefore needs a creation line here, its settings below, and a
        // place in both the horizontal and the vertical groups.
        scrParcelasAquisicao = new javax.swing.JScrollPane();
        // The table comes from the overridable instanciarTabela, fed by getTableModel,
        // getColunaOrdenacao and getColunasOrdenaveis. A subclass can change the model, the
        // ordering or the header without touching this method. This runs inside the constructor,
        // so an override runs before the subclass's own field initializers. Any subclass field it
        // reads still holds its default value, such as null or 0.
        tableLista = instanciarTabela(getTableModel(), getColunaOrdenacao(), getColunasOrdenaveis());
        pnlApuracao = new javax.swing.JPanel();
        lblValorAlienacao = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        // The value fields are only created here. Each one gets its value object later from
        // associarInformacao, and some also get their visibility from exibirTorna or
        // exibirReducoes. Until associarInformacao runs, none of them is tied to the sale.
        edtValorRecebidoDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        edtCustoCorretagemDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorLiquidoAlienacao = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        edtValorLiquidoAlienacaoDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        edtValorLiquidoAlienacaoMEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel46 = new javax.swing.JLabel();
        edtValorLiquidoAlienacaoMNDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel47 = new javax.swing.JLabel();
        lblValorLiquidoAlienacaoDolar = new javax.swing.JLabel();
        jLabel50 = new javax.swing.JLabel();
        edtCotacaoDolarMN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel51 = new javax.swing.JLabel();
        lblValorLiquidoAlienacaoReal = new javax.swing.JLabel();
        edtValorLiquidoAlienacaoMNReal = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel54 = new javax.swing.JLabel();
        edtCustoAquisicaoMEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        lblMoedaCustoAquisicaoME = new javax.swing.JLabel();
        lblCustoAquisicao = new javax.swing.JLabel();
        edtCustoAquisicaoMNReal = new serpro.ppgd.gui.xbeans.JEditValor();
        lblMoedaCustoAquisicaoMN = new javax.swing.JLabel();
        edtGanhoCapital1MEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel58 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        edtCotacaoDolarME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel61 = new javax.swing.JLabel();
        jLabel62 = new javax.swing.JLabel();
        edtGanhoCapital1MEReal = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel64 = new javax.swing.JLabel();
        jLabel65 = new javax.swing.JLabel();
        edtGanhoCapital1MNReal = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel66 = new javax.swing.JLabel();
        // Headings for the two origin columns. The MN and ME suffixes on the field names below
        // match these headings: MN fields sit in the Moeda Nacional column and ME fields in the
        // Moeda Estrangeira column.
        lblOrigemMN = new javax.swing.JLabel();
        lblOrigemME = new javax.swing.JLabel();
        jLabel71 = new javax.swing.JLabel();
        edtPercentualLei7713MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel72 = new javax.swing.JLabel();
        jLabel73 = new javax.swing.JLabel();
        edtPercentualLei7713ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel74 = new javax.swing.JLabel();
        edtValorLei7713MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel75 = new javax.swing.JLabel();
        jLabel76 = new javax.swing.JLabel();
        edtValorLei7713ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel77 = new javax.swing.JLabel();
        edtGanhoCapital2MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel78 = new javax.swing.JLabel();
        jLabel79 = new javax.swing.JLabel();
        edtGanhoCapital2ME = new serpro.ppgd.gui.xbeans.JEditValor();
        edtPercentualLei11196FR1MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel81 = new javax.swing.JLabel();
        jLabel82 = new javax.swing.JLabel();
        edtPercentualLei11196FR1ME = new serpro.ppgd.gui.xbeans.JEditValor();
        edtValorLei11196FR1MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel84 = new javax.swing.JLabel();
        jLabel85 = new javax.swing.JLabel();
        edtValorLei11196FR1ME = new serpro.ppgd.gui.xbeans.JEditValor();
        edtGanhoCapital3MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel87 = new javax.swing.JLabel();
        jLabel88 = new javax.swing.JLabel();
        edtGanhoCapital3ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel89 = new javax.swing.JLabel();
        jLabel116 = new javax.swing.JLabel();
        jLabel117 = new javax.swing.JLabel();
        jLabel118 = new javax.swing.JLabel();
        jLabel119 = new javax.swing.JLabel();
        edtPercentualLei11196FR2MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel120 = new javax.swing.JLabel();
        edtPercentualLei11196FR2ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel121 = new javax.swing.JLabel();
        jLabel122 = new javax.swing.JLabel();
        edtValorLei11196FR2MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel123 = new javax.swing.JLabel();
        edtValorLei11196FR2ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel161 = new javax.swing.JLabel();
        jLabel162 = new javax.swing.JLabel();
        edtGanhoCapital4MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel163 = new javax.swing.JLabel();
        edtGanhoCapital4ME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualReducaoAplicacaoOutroImovel = new javax.swing.JLabel();
        lblSimboloPercentualReducaoAplicacaoOutroImovelMN = new javax.swing.JLabel();
        edtPercentualReducaoAplicacaoOutroImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblSimboloPercentualReducaoAplicacaoOutroImovelME = new javax.swing.JLabel();
        edtPercentualReducaoAplicacaoOutroImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorReducaoAplicacaoOutroImovel = new javax.swing.JLabel();
        lblSimboloValorReducaoAplicacaoOutroImovelMN = new javax.swing.JLabel();
        edtValorReducaoAplicacaoOutroImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblSimboloValorReducaoAplicacaoOutroImovelME = new javax.swing.JLabel();
        edtValorReducaoAplicacaoOutroImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualReducaoBemPequenoValor = new javax.swing.JLabel();
        lblSimboloPercentualReducaoBemPequenoValorMN = new javax.swing.JLabel();
        edtPercentualReducaoBemPequenoValorMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblSimboloPercentualReducaoBemPequenoValorME = new javax.swing.JLabel();
        edtPercentualReducaoBemPequenoValorME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorReducaoBemPequenoValor = new javax.swing.JLabel();
        lblSimboloValorReducaoBemPequenoValorMN = new javax.swing.JLabel();
        edtValorReducaoBemPequenoValorMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblSimboloValorReducaoBemPequenoValorME = new javax.swing.JLabel();
        edtValorReducaoBemPequenoValorME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel176 = new javax.swing.JLabel();
        jLabel177 = new javax.swing.JLabel();
        edtGanhoCapital5MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel178 = new javax.swing.JLabel();
        edtGanhoCapital5ME = new serpro.ppgd.gui.xbeans.JEditValor();
        // jPanel1 frames the Ganho de Capital Total caption and field, and jPanel2 is an empty
        // spacer placed just above it. Both panels get their own GroupLayout below and are then
        // laid out as single cells of pnlApuracao.
        jPanel1 = new javax.swing.JPanel();
        edtGanhoCapitalTotal = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        lblPercentualReducaoUnicoImovel = new javax.swing.JLabel();
        lblSimboloPercentualReducaoUnicoImovelMN = new javax.swing.JLabel();
        edtPercentualReducaoUnicoImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblSimboloPercentualReducaoUnicoImovelME = new javax.swing.JLabel();
        edtPercentualReducaoUnicoImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorReducaoUnicoImovel = new javax.swing.JLabel();
        lblSimboloValorReducaoUnicoImovelMN = new javax.swing.JLabel();
        edtValorReducaoUnicoImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblSimboloValorReducaoUnicoImovelME = new javax.swing.JLabel();
        edtValorReducaoUnicoImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        // The torna acquisition-cost row is created alongside the plain one and has its own line
        // in the vertical layout, just below the plain row. Neither row is hidden at this point;
        // exibirTorna later shows one and hides the other.
        lblCustoAquisicaoTorna = new javax.swing.JLabel();
        lblMoedaCustoAquisicaoTornaMN = new javax.swing.JLabel();
        edtCustoAquisicaoTornaMNReal = new serpro.ppgd.gui.xbeans.JEditValor();
        lblMoedaCustoAquisicaoTornaME = new javax.swing.JLabel();
        edtCustoAquisicaoTornaMEDolar = new serpro.ppgd.gui.xbeans.JEditValor();

        // The panel, pnlApuracao and jPanel2 set the same explicit background, and the scroll
        // pane, pnlApuracao and jPanel1 share one line-border colour. Changing one of these values
        // without the others makes the table, the grid and the total box look unlike each other.
        setBackground(new java.awt.Color(255, 255, 255));
        // The table sits in a JScrollPane. JTable installs its header in the column-header area of
        // an enclosing scroll pane, which is how the grouped header built in instanciarTabela
        // appears above the instalment rows.
        scrParcelasAquisicao.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
        scrParcelasAquisicao.setViewportView(tableLista);

        pnlApuracao.setBackground(new java.awt.Color(255, 255, 255));
        pnlApuracao.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
        lblValorAlienacao.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblValorAlienacao.setText("Valor de Alienação");
        // A matte border with insets 0, 0, 1, 0 (top, left, bottom, right) draws a single 1-pixel
        // line under the caption only. Every row caption gets the same border, and because
        // captions stretch to fill the spare width, each underline runs from the left edge to the
        // unit label of its row.
        lblValorAlienacao.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        // Unit labels sit between each caption and its field, reading (US$), (R$) or (%). No
        // method changes their text later, so the torna wording in exibirTorna leaves them as they
        // are. Only the acquisition-cost unit labels change visibility.
        jLabel4.setText("(US$)");
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel5.setText("Custo de Corretagem");
        jLabel5.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel6.setText("(US$)");
        lblValorLiquidoAlienacao.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblValorLiquidoAlienacao.setText("Valor Líquido de Alienação");
        lblValorLiquidoAlienacao.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel8.setText("(US$)");
        jLabel46.setText("(US$)");
        jLabel47.setText("(US$)");
        lblValorLiquidoAlienacaoDolar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblValorLiquidoAlienacaoDolar.setText("Valor Líquido de Alienação em Dólar");
        lblValorLiquidoAlienacaoDolar.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel50.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel50.setText("Cotação do Dólar na Data de Alienação");
        jLabel50.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel51.setText("(R$)");
        lblValorLiquidoAlienacaoReal.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblValorLiquidoAlienacaoReal.setText("Valor Líquido de Alienação em Reais");
        lblValorLiquidoAlienacaoReal.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel54.setText("(R$)");
        lblMoedaCustoAquisicaoME.setText("(US$)");
        lblCustoAquisicao.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblCustoAquisicao.setText("Custo de Aquisição");
        lblCustoAquisicao.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblMoedaCustoAquisicaoMN.setText("(R$)");
        jLabel58.setText("(US$)");
        jLabel59.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel59.setText("Ganho de Capital - Resultado 1 em Dólar");
        jLabel59.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel61.setText("(R$)");
        jLabel62.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel62.setText("Cotação do Dólar na Data de Alienação");
        jLabel62.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel64.setText("(R$)");
        jLabel65.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel65.setText("Ganho de Capital - Resultado 1 em Reais");
        jLabel65.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel66.setText("(R$)");
        // Font style 1 is Font.BOLD, and the size is 12 points. If the FreeSans family is not
        // installed, AWT falls back to its default family but keeps the style and size, so the
        // headings stay bold either way.
        lblOrigemMN.setFont(new java.awt.Font("FreeSans", 1, 12));
        lblOrigemMN.setText("Moeda Nacional");
        lblOrigemME.setFont(new java.awt.Font("FreeSans", 1, 12));
        lblOrigemME.setText("Moeda Estrangeira");
        jLabel71.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel71.setText("Percentual de Redução (Lei nº 7.713, de 1988)");
        jLabel71.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel72.setText("(%)");
        jLabel73.setText("(%)");
        jLabel74.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel74.setText("Valor de Redução (Lei nº 7.713, de 1988)");
        jLabel74.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel75.setText("(R$)");
        jLabel76.setText("(R$)");
        jLabel77.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel77.setText("Ganho de Capital - Resultado 2");
        jLabel77.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel78.setText("(R$)");
        jLabel79.setText("(R$)");
        jLabel81.setText("(%)");
        jLabel82.setText("(%)");
        jLabel84.setText("(R$)");
        jLabel85.setText("(R$)");
        jLabel87.setText("(R$)");
        jLabel88.setText("(R$)");
        jLabel89.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel89.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR1)");
        jLabel89.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel116.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel116.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR1)");
        jLabel116.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel117.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel117.setText("Ganho de Capital - Resultado 3");
        jLabel117.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel118.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel118.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR2)");
        jLabel118.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel119.setText("(%)");
        jLabel120.setText("(%)");
        jLabel121.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel121.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR2)");
        jLabel121.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel122.setText("(R$)");
        jLabel123.setText("(R$)");
        jLabel161.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel161.setText("Ganho de Capital - Resultado 4");
        jLabel161.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel162.setText("(R$)");
        jLabel163.setText("(R$)");
        lblPercentualReducaoAplicacaoOutroImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblPercentualReducaoAplicacaoOutroImovel.setText("Percentual de Redução - Aplicação em Outro Imóvel");
        lblPercentualReducaoAplicacaoOutroImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        // From here, each component of a reduction group also gets a name through setName, using
        // the same text as the ID_CAMPO constants. Names are what setComponentsVisibleByName
        // matches on. exibirReducoes does not use them; it toggles each component through its
        // field directly.
        lblPercentualReducaoAplicacaoOutroImovel.setName("AplicacaoOutroImovel");
        lblSimboloPercentualReducaoAplicacaoOutroImovelMN.setText("(%)");
        lblSimboloPercentualReducaoAplicacaoOutroImovelMN.setName("AplicacaoOutroImovel");
        edtPercentualReducaoAplicacaoOutroImovelMN.setName("AplicacaoOutroImovel");
        lblSimboloPercentualReducaoAplicacaoOutroImovelME.setText("(%)");
        lblSimboloPercentualReducaoAplicacaoOutroImovelME.setName("AplicacaoOutroImovel");
        edtPercentualReducaoAplicacaoOutroImovelME.setName("AplicacaoOutroImovel");
        lblValorReducaoAplicacaoOutroImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblValorReducaoAplicacaoOutroImovel.setText("Valor de Redução - Aplicação em Outro Imóvel");
        lblValorReducaoAplicacaoOutroImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblValorReducaoAplicacaoOutroImovel.setName("AplicacaoOutroImovel");
        lblSimboloValorReducaoAplicacaoOutroImovelMN.setText("(R$)");
        lblSimboloValorReducaoAplicacaoOutroImovelMN.setName("AplicacaoOutroImovel");
        edtValorReducaoAplicacaoOutroImovelMN.setName("AplicacaoOutroImovel");
        lblSimboloValorReducaoAplicacaoOutroImovelME.setText("(R$)");
        lblSimboloValorReducaoAplicacaoOutroImovelME.setName("AplicacaoOutroImovel");
        edtValorReducaoAplicacaoOutroImovelME.setName("AplicacaoOutroImovel");
        lblPercentualReducaoBemPequenoValor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblPercentualReducaoBemPequenoValor.setText("Percentual de Redução - Bem de Pequeno Valor");
        lblPercentualReducaoBemPequenoValor.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblPercentualReducaoBemPequenoValor.setName("BemPequenoValor");
        lblSimboloPercentualReducaoBemPequenoValorMN.setText("(%)");
        lblSimboloPercentualReducaoBemPequenoValorMN.setName("BemPequenoValor");
        edtPercentualReducaoBemPequenoValorMN.setName("BemPequenoValor");
        lblSimboloPercentualReducaoBemPequenoValorME.setText("(%)");
        lblSimboloPercentualReducaoBemPequenoValorME.setName("BemPequenoValor");
        edtPercentualReducaoBemPequenoValorME.setName("BemPequenoValor");
        lblValorReducaoBemPequenoValor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblValorReducaoBemPequenoValor.setText("Valor de Redução - Bem de Pequeno Valor");
        lblValorReducaoBemPequenoValor.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblValorReducaoBemPequenoValor.setName("BemPequenoValor");
        lblSimboloValorReducaoBemPequenoValorMN.setText("(R$)");
        lblSimboloValorReducaoBemPequenoValorMN.setName("BemPequenoValor");
        edtValorReducaoBemPequenoValorMN.setName("BemPequenoValor");
        lblSimboloValorReducaoBemPequenoValorME.setText("(R$)");
        lblSimboloValorReducaoBemPequenoValorME.setName("BemPequenoValor");
        edtValorReducaoBemPequenoValorME.setName("BemPequenoValor");
        jLabel176.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel176.setText("Ganho de Capital - Resultado 5");
        jLabel176.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel177.setText("(R$)");
        jLabel178.setText("(R$)");
        // jPanel1 is the highlighted total box, with its own background and border. Its caption is
        // written as HTML, which JLabel renders, so the <b> element makes it bold without setting
        // a font.
        jPanel1.setBackground(new java.awt.Color(234, 242, 251));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
        jLabel1.setForeground(new java.awt.Color(0, 74, 106));
        jLabel1.setText("<html><b>Ganho de Capital Total - (R$)</b></html>");
        // Horizontally, a stretchable leading gap takes all the spare width, so the caption and
        // the total field are pushed against the right edge. The field's minimum, preferred and
        // maximum widths are all 144 pixels, the same width as the value fields in the grid.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(edtGanhoCapitalTotal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, the same kind of stretchable gap sits above the row, so the caption and the
        // field rest at the bottom of the box. They share a baseline, so their text lines up even
        // if their heights differ.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtGanhoCapitalTotal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // The total field's accessible name is set apart from the other fields, after jPanel1's
        // layout. exibirTorna never changes it, so it keeps this text for both torna and plain
        // sales.
        edtGanhoCapitalTotal.getAccessibleContext().setAccessibleName("Ganho de Capital Total");
        // jPanel2 holds no components; its layout only gives it a size. Its width ranges from 0 to
        // unlimited, and its height has a minimum of 0, a preferred value of 18 pixels and no
        // maximum. The vertical group of pnlApuracao adds it at preferred size, so it is a fixed
        // 18-pixel band between the Resultado 5 row and the total box.
        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 18, Short.MAX_VALUE)
        );
        // Captions of the Único Imóvel group, which exibirReducoes shows only for
        // REDUCAO_UNICO_IMOVEL. Like the other two reduction groups, its unit labels read (%) and
        // (R$) in both origin columns.
        lblPercentualReducaoUnicoImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblPercentualReducaoUnicoImovel.setText("Percentual de Redução - Único Imóvel");
        lblPercentualReducaoUnicoImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblPercentualReducaoUnicoImovel.setName("AplicacaoOutroImovel");
        lblSimboloPercentualReducaoUnicoImovelMN.setText("(%)");
        lblSimboloPercentualReducaoUnicoImovelMN.setName("AplicacaoOutroImovel");
        edtPercentualReducaoUnicoImovelMN.setName("AplicacaoOutroImovel");
        lblSimboloPercentualReducaoUnicoImovelME.setText("(%)");
        lblSimboloPercentualReducaoUnicoImovelME.setName("AplicacaoOutroImovel");
        edtPercentualReducaoUnicoImovelME.setName("AplicacaoOutroImovel");
        lblValorReducaoUnicoImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblValorReducaoUnicoImovel.setText("Valor de Redução - Único Imóvel");
        lblValorReducaoUnicoImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblValorReducaoUnicoImovel.setName("AplicacaoOutroImovel");
        lblSimboloValorReducaoUnicoImovelMN.setText("(R$)");
        lblSimboloValorReducaoUnicoImovelMN.setName("AplicacaoOutroImovel");
        edtValorReducaoUnicoImovelMN.setName("AplicacaoOutroImovel");
        lblSimboloValorReducaoUnicoImovelME.setText("(R$)");
        lblSimboloValorReducaoUnicoImovelME.setName("AplicacaoOutroImovel");
        edtValorReducaoUnicoImovelME.setName("AplicacaoOutroImovel");
        // The torna caption and its two unit labels get no setName call.
        // setComponentsVisibleByName therefore cannot reach them by name, and exibirTorna hides
        // and shows them through their fields instead.
        lblCustoAquisicaoTorna.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblCustoAquisicaoTorna.setText("Custo de Aquisição da Torna");
        lblCustoAquisicaoTorna.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblMoedaCustoAquisicaoTornaMN.setText("(R$)");
        lblMoedaCustoAquisicaoTornaME.setText("(US$)");
        // Each row of pnlApuracao is a sequential group: a caption that stretches, a unit label,
        // and one or two value fields. Each field's minimum, preferred and maximum widths are all
        // 144 pixels. Spare width goes to the captions, because they are added with DEFAULT_SIZE
        // up to Short.MAX_VALUE. The field columns therefore keep their size and stay to the right
        // as the panel widens.
        org.jdesktop.layout.GroupLayout pnlApuracaoLayout = new org.jdesktop.layout.GroupLayout(pnlApuracao);
        pnlApuracao.setLayout(pnlApuracaoLayout);
        // Some foreign-column fields are laid out on their own. The dollar Resultado 1 follows a
        // fixed 216-pixel gap, and the foreign rate a fixed 226-pixel gap. The foreign Resultado 3
        // and FR1 percentage follow a gap that prefers 654 pixels. Paired rows put the national
        // field, a stretchable gap, the unit label and the foreign field in sequence. Many of
        // those pairs share one non-resizable parallel group, so both field columns line up. The
        // origin headings sit over the same columns with a 66-pixel gap between them.
        pnlApuracaoLayout.setHorizontalGroup(
            pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlApuracaoLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(pnlApuracaoLayout.createSequentialGroup()
                        .add(lblValorAlienacao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabel4)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtValorRecebidoDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(pnlApuracaoLayout.createSequentialGroup()
                        .add(jLabel5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabel6)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtCustoCorretagemDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                        .add(lblValorLiquidoAlienacao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabel8)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtValorLiquidoAlienacaoDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(pnlApuracaoLayout.createSequentialGroup()
                        .add(jLabel59, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(216, 216, 216)
                        .add(jLabel58)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtGanhoCapital1MEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                        .add(jLabel62, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(226, 226, 226)
                        .add(jLabel61)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtCotacaoDolarME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                        .add(0, 654, Short.MAX_VALUE)
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                .add(jLabel88)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(edtGanhoCapital3ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                .add(jLabel82)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(edtPercentualLei11196FR1ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                    .add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(pnlApuracaoLayout.createSequentialGroup()
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel176, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, lblValorReducaoBemPequenoValor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, lblPercentualReducaoBemPequenoValor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(16, 16, 16)
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                .add(jLabel177)
                                .add(184, 184, 184)
                                .add(jLabel178)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(edtGanhoCapital5ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(pnlApuracaoLayout.createSequentialGroup()
                                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(lblSimboloPercentualReducaoBemPequenoValorMN)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, lblSimboloValorReducaoBemPequenoValorMN))
                                .add(184, 184, 184)
                                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                        .add(lblSimboloPercentualReducaoBemPequenoValorME)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                        .add(edtPercentualReducaoBemPequenoValorME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                        .add(lblSimboloValorReducaoBemPequenoValorME)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                        .add(edtValorReducaoBemPequenoValorME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(pnlApuracaoLayout.createSequentialGroup()
                                .add(jLabel77, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(16, 16, 16)
                                .add(jLabel78))
                            .add(pnlApuracaoLayout.createSequentialGroup()
                                .add(lblCustoAquisicao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(16, 16, 16)
                                .add(lblMoedaCustoAquisicaoMN))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                                    .add(jLabel74, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel71, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel65, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .add(16, 16, 16)
                                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel66)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel72)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel75)))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                .add(jLabel89, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
                                .add(19, 19, 19)
                                .add(jLabel81))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                                    .add(lblValorReducaoUnicoImovel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(lblPercentualReducaoUnicoImovel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(lblValorReducaoAplicacaoOutroImovel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(lblPercentualReducaoAplicacaoOutroImovel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel161, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel121, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel118, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel117, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel116, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .add(16, 16, 16)
                                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel84)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel87)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel119)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel122)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel162)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, lblSimboloPercentualReducaoAplicacaoOutroImovelMN)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, lblSimboloValorReducaoAplicacaoOutroImovelMN)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, lblSimboloPercentualReducaoUnicoImovelMN)
                                    .add(org.jdesktop.layout.GroupLayout.TRAILING, lblSimboloValorReducaoUnicoImovelMN))))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(edtPercentualReducaoBemPequenoValorMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtValorReducaoUnicoImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(lblSimboloValorReducaoUnicoImovelME)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtValorReducaoUnicoImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtPercentualReducaoUnicoImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(lblSimboloPercentualReducaoUnicoImovelME)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtPercentualReducaoUnicoImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtValorReducaoAplicacaoOutroImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(lblSimboloValorReducaoAplicacaoOutroImovelME)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtValorReducaoAplicacaoOutroImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtPercentualReducaoAplicacaoOutroImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(lblSimboloPercentualReducaoAplicacaoOutroImovelME)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtPercentualReducaoAplicacaoOutroImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtGanhoCapital4MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel163)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtGanhoCapital4ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtValorLei11196FR2MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel123)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtValorLei11196FR2ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtValorLei11196FR1MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel85)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtValorLei11196FR1ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtGanhoCapital2MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel79)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtGanhoCapital2ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtValorLei7713MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel76)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtValorLei7713ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtPercentualLei7713MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel73)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtPercentualLei7713ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtGanhoCapital1MNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel64)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtGanhoCapital1MEReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtCustoAquisicaoMNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .add(18, 18, 18)
                                    .add(lblMoedaCustoAquisicaoME)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtCustoAquisicaoMEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(edtPercentualLei11196FR1MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                    .add(edtPercentualLei11196FR2MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel120)
                                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                    .add(edtPercentualLei11196FR2ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(edtGanhoCapital3MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(edtValorReducaoBemPequenoValorMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(edtGanhoCapital5MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                    .add(pnlApuracaoLayout.createSequentialGroup()
                        .add(lblCustoAquisicaoTorna, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(16, 16, 16)
                        .add(lblMoedaCustoAquisicaoTornaMN)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtCustoAquisicaoTornaMNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(lblMoedaCustoAquisicaoTornaME)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtCustoAquisicaoTornaMEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, lblValorLiquidoAlienacaoDolar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel50, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(lblValorLiquidoAlienacaoReal, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel47)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel54)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel51))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                                .add(lblOrigemMN, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(66, 66, 66)
                                .add(lblOrigemME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(pnlApuracaoLayout.createSequentialGroup()
                                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(pnlApuracaoLayout.createSequentialGroup()
                                        .add(edtValorLiquidoAlienacaoMNDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                        .add(18, 18, 18)
                                        .add(jLabel46))
                                    .add(edtCotacaoDolarMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(edtValorLiquidoAlienacaoMEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(edtValorLiquidoAlienacaoMNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 144, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Vertically, rows run top to bottom: three whole-sale dollar rows, an 18-pixel gap, the
        // origin headings, net amounts in dollars, the national rate, the net amount in reais, and
        // both acquisition-cost rows. Then come the foreign Resultado 1 in dollars, the foreign
        // rate, and Resultado 1 in reais for both origins, followed by the reduction chain down to
        // Resultado 5. Each row is a BASELINE group. A gap preferring 24 pixels, stretchable
        // without limit, precedes the fixed-height spacer and total box, which therefore sit at
        // the bottom.
        pnlApuracaoLayout.setVerticalGroup(
            pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlApuracaoLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lblValorAlienacao)
                    .add(edtValorRecebidoDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(edtCustoCorretagemDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lblValorLiquidoAlienacao)
                    .add(edtValorLiquidoAlienacaoDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel8))
                .add(18, 18, 18)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lblOrigemMN)
                    .add(lblOrigemME))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorLiquidoAlienacaoMEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel46)
                    .add(edtValorLiquidoAlienacaoMNDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel47)
                    .add(lblValorLiquidoAlienacaoDolar))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtCotacaoDolarMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel51)
                    .add(jLabel50))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorLiquidoAlienacaoMNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel54)
                    .add(lblValorLiquidoAlienacaoReal))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtCustoAquisicaoMEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblMoedaCustoAquisicaoME)
                    .add(edtCustoAquisicaoMNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblMoedaCustoAquisicaoMN)
                    .add(lblCustoAquisicao))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtCustoAquisicaoTornaMEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblMoedaCustoAquisicaoTornaME)
                    .add(edtCustoAquisicaoTornaMNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblMoedaCustoAquisicaoTornaMN)
                    .add(lblCustoAquisicaoTorna))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtGanhoCapital1MEDolar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel58)
                    .add(jLabel59))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtCotacaoDolarME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel61)
                    .add(jLabel62))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtGanhoCapital1MEReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel64)
                    .add(edtGanhoCapital1MNReal, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel66)
                    .add(jLabel65))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtPercentualLei7713ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel73)
                    .add(edtPercentualLei7713MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel72)
                    .add(jLabel71))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorLei7713ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel76)
                    .add(edtValorLei7713MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel75)
                    .add(jLabel74))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtGanhoCapital2ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel79)
                    .add(edtGanhoCapital2MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel78)
                    .add(jLabel77))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtPercentualLei11196FR1ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel82)
                    .add(edtPercentualLei11196FR1MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel81)
                    .add(jLabel89))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorLei11196FR1ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel85)
                    .add(edtValorLei11196FR1MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel84)
                    .add(jLabel116))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtGanhoCapital3ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel88)
                    .add(edtGanhoCapital3MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel87)
                    .add(jLabel117))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtPercentualLei11196FR2ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel120)
                    .add(edtPercentualLei11196FR2MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel119)
                    .add(jLabel118))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorLei11196FR2ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel123)
                    .add(edtValorLei11196FR2MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel122)
                    .add(jLabel121))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtGanhoCapital4ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel163)
                    .add(edtGanhoCapital4MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel162)
                    .add(jLabel161))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtPercentualReducaoAplicacaoOutroImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloPercentualReducaoAplicacaoOutroImovelME)
                    .add(edtPercentualReducaoAplicacaoOutroImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloPercentualReducaoAplicacaoOutroImovelMN)
                    .add(lblPercentualReducaoAplicacaoOutroImovel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorReducaoAplicacaoOutroImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloValorReducaoAplicacaoOutroImovelME)
                    .add(edtValorReducaoAplicacaoOutroImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloValorReducaoAplicacaoOutroImovelMN)
                    .add(lblValorReducaoAplicacaoOutroImovel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtPercentualReducaoUnicoImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloPercentualReducaoUnicoImovelME)
                    .add(edtPercentualReducaoUnicoImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloPercentualReducaoUnicoImovelMN)
                    .add(lblPercentualReducaoUnicoImovel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorReducaoUnicoImovelME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloValorReducaoUnicoImovelME)
                    .add(edtValorReducaoUnicoImovelMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloValorReducaoUnicoImovelMN)
                    .add(lblValorReducaoUnicoImovel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtPercentualReducaoBemPequenoValorME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloPercentualReducaoBemPequenoValorME)
                    .add(edtPercentualReducaoBemPequenoValorMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloPercentualReducaoBemPequenoValorMN)
                    .add(lblPercentualReducaoBemPequenoValor))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtValorReducaoBemPequenoValorME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloValorReducaoBemPequenoValorME)
                    .add(edtValorReducaoBemPequenoValorMN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSimboloValorReducaoBemPequenoValorMN)
                    .add(lblValorReducaoBemPequenoValor))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlApuracaoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(edtGanhoCapital5ME, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel178)
                    .add(edtGanhoCapital5MN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel177)
                    .add(jLabel176))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 24, Short.MAX_VALUE)
                .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Default accessible names, one per value field. Each names the field's caption and, on
        // split rows, its origin column. exibirTorna overwrites five of them with torna wording:
        // the received dollar amount, the net dollar amount, both origins' net dollar amounts, and
        // the national net amount in reais. Its else branch writes these same defaults back.
        edtValorRecebidoDolar.getAccessibleContext().setAccessibleName("Valor de Alienação em dólar");
        edtCustoCorretagemDolar.getAccessibleContext().setAccessibleName("Custo de Corretagem em dólar");
        edtValorLiquidoAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em dólar");
        edtValorLiquidoAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em Dólar moeda estrangeira");
        edtValorLiquidoAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em Dólar moeda nacional");
        edtCotacaoDolarMN.getAccessibleContext().setAccessibleName("Cotação do Dólar na Data de Alienação");
        edtValorLiquidoAlienacaoMNReal.getAccessibleContext().setAccessibleName("Valor Líquido de Alienação em Reais");
        edtCustoAquisicaoMEDolar.getAccessibleContext().setAccessibleName("Custo de Aquisição em dólar moeda estrangeira");
        edtCustoAquisicaoMNReal.getAccessibleContext().setAccessibleName("Custo de Aquisição em reais moeda nacional");
        edtGanhoCapital1MEDolar.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1 em Dólar moeda estrangeira");
        edtCotacaoDolarME.getAccessibleContext().setAccessibleName("Cotação do Dólar na Data de Alienação moeda estrangeira");
        edtGanhoCapital1MEReal.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1 em Reais moeda estrangeira");
        edtGanhoCapital1MNReal.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1 em Reais moeda nacional");
        edtPercentualLei7713MN.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 7.713, de 1988) moeda nacional");
        edtPercentualLei7713ME.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 7.713, de 1988) moeda estrangeira");
        edtValorLei7713MN.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 7.713, de 1988) moeda nacional");
        edtValorLei7713ME.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 7.713, de 1988) moeda estrangeira");
        edtGanhoCapital2MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 2 moeda nacional");
        edtGanhoCapital2ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 2 moeda estrangeira");
        edtPercentualLei11196FR1MN.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei n º 11.196, de 2005 - FR1) moeda nacional");
        edtPercentualLei11196FR1ME.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei n º 11.196, de 2005 - FR1) moeda estrangeira");
        edtValorLei11196FR1MN.getAccessibleContext().setAccessibleName("Valor de Redução (Lei n º 11.196, de 2005 - FR1) moeda nacional");
        edtValorLei11196FR1ME.getAccessibleContext().setAccessibleName("Valor de Redução (Lei n º 11.196, de 2005 - FR1) moeda estrangeira");
        edtGanhoCapital3MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 3 moeda nacional");
        edtGanhoCapital3ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 3 moeda estrangeira");
        edtPercentualLei11196FR2MN.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei n º 11.196, de 2005 - FR2) moeda nacional");
        edtPercentualLei11196FR2ME.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei n º 11.196, de 2005 - FR2) moeda estrangeira");
        edtValorLei11196FR2MN.getAccessibleContext().setAccessibleName("Valor de Redução (Lei n º 11.196, de 2005 - FR2) moeda nacional");
        edtValorLei11196FR2ME.getAccessibleContext().setAccessibleName("Valor de Redução (Lei n º 11.196, de 2005 - FR2) moeda estrangeira");
        edtGanhoCapital4MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 4 moeda nacional");
        edtGanhoCapital4ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 4 moeda estrangeira");
        edtPercentualReducaoAplicacaoOutroImovelMN.getAccessibleContext().setAccessibleName("Percentual de Redução - Aplicação em Outro Imóvel moeda nacional");
        edtPercentualReducaoAplicacaoOutroImovelME.getAccessibleContext().setAccessibleName("Percentual de Redução - Aplicação em Outro Imóvel moeda estrangeira");
        edtValorReducaoAplicacaoOutroImovelMN.getAccessibleContext().setAccessibleName("Valor de Redução - Aplicação em Outro Imóvel moeda nacional");
        edtValorReducaoAplicacaoOutroImovelME.getAccessibleContext().setAccessibleName("Valor de Redução - Aplicação em Outro Imóvel moeda estrangeira");
        edtPercentualReducaoBemPequenoValorMN.getAccessibleContext().setAccessibleName("Percentual de Redução - Bem de Pequeno Valor moeda nacional");
        edtPercentualReducaoBemPequenoValorME.getAccessibleContext().setAccessibleName("Percentual de Redução - Bem de Pequeno Valor moeda estrangeira");
        edtValorReducaoBemPequenoValorMN.getAccessibleContext().setAccessibleName("Valor de Redução - Bem de Pequeno Valor moeda nacional");
        edtValorReducaoBemPequenoValorME.getAccessibleContext().setAccessibleName("Valor de Redução - Bem de Pequeno Valor moeda estrangeira");
        edtGanhoCapital5MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 5 moeda nacional");
        edtGanhoCapital5ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 5 moeda estrangeira");
        edtPercentualReducaoUnicoImovelMN.getAccessibleContext().setAccessibleName("Percentual de Redução - Único Imóvel moeda nacional");
        edtPercentualReducaoUnicoImovelME.getAccessibleContext().setAccessibleName("Percentual de Redução - Único Imóvel moeda estrangeira");
        edtValorReducaoUnicoImovelMN.getAccessibleContext().setAccessibleName("Valor de Redução - Único Imóvel moeda nacional");
        edtValorReducaoUnicoImovelME.getAccessibleContext().setAccessibleName("Valor de Redução - Único Imóvel moeda estrangeira");
        edtCustoAquisicaoTornaMNReal.getAccessibleContext().setAccessibleName("Custo de Aquisição da Torna em reais moeda nacional");
        edtCustoAquisicaoTornaMEDolar.getAccessibleContext().setAccessibleName("Custo de Aquisição da Torna em dólar moeda estrangeira");

        // The panel stacks two parts with its own GroupLayout: the instalment scroll pane on top
        // at a fixed 186-pixel height, an 18-pixel gap, then pnlApuracao, which takes all the
        // remaining height. Both parts span the full width, and the scroll pane prefers 862
        // pixels, which sets the panel's preferred width unless the grid needs more.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(scrParcelasAquisicao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 862, Short.MAX_VALUE)
            .add(pnlApuracao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(scrParcelasAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 186, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(pnlApuracao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

	/**
	 * Returns the ResultTable created in initComponents, typed as EditableTable, so ResultTable
	 * must be of that type. It is null until initComponents has run. construirUI and preExibir
	 * both reach the table only through this method.
	 */
	public EditableTable getTabela() {
		return tableLista;
	}

  /**
   * Sets preferred widths for the eight instalment columns: 19 for column 0, then 50 and 93 for
   * the national-origin pair, 50 and 93 for the foreign pair, and 65 for each of columns 5 to 7,
   * which makes 500 in all. These are preferred widths only. The column group headers add up the
   * actual widths, so each group shows 143 pixels only when its columns get exactly their
   * preferred size.
   */
  protected void configurarTamanhoColunas() {
      TableColumnModel tcm = getTabela().getColumnModel();
      tcm.getColumn(0).setPreferredWidth( 19);
      tcm.getColumn(1).setPreferredWidth( 50);
      tcm.getColumn(2).setPreferredWidth( 93);
      tcm.getColumn(3).setPreferredWidth( 50);
      tcm.getColumn(4).setPreferredWidth( 93);
      tcm.getColumn(5).setPreferredWidth( 65);
      tcm.getColumn(6).setPreferredWidth( 65);
      tcm.getColumn(7).setPreferredWidth( 65);
  }

  /**
   * Builds the instalment table as an anonymous ResultTable that restyles the header and gathers
   * columns 1 and 2, and columns 3 and 4, under two origin titles. The local tableLista hides the
   * field of the same name inside this method. The field is assigned only in initComponents, from
   * this method's return value.
   */
  protected ResultTable instanciarTabela(ModeloTabelaColecao model,
                                        int colunaOrdenacao,
                                        Integer[] colunasOrdenaveis) {
      ResultTable tableLista =
          new ResultTable(model, colunaOrdenacao, colunasOrdenaveis) {
          // The groupable column model must be installed before configureTable runs, because
          // configureTable casts the column model to CompositeColumnModel.
          protected void styleHeader() {
            // Configura layout para sessão de grupos de colunas
         setColumnModel(new CompositeColumnModel());
         // The header is built over the composite column model just installed, so it can show
         // grouped header cells above the column titles. The colours and bold font below are set
         // on this header object itself, so a header installed later would not carry them.
         setTableHeader(new GroupableTableHeader(getColumnModel()));
         getTableHeader().setForeground(new Color(0, 74, 106));
         getTableHeader().setBackground(new Color(231, 245, 249));
         // deriveFont(Font.BOLD) keeps the header's current family and size and changes only the
         // style, so the header follows whatever font the look and feel gave it.
         getTableHeader().setFont(getTableHeader().getFont().deriveFont(Font.BOLD));
          }

          // super.configureTable runs first, so the columns already exist when the groups below
          // look up columns 1 to 4 by index. The header height is set last, after all the groups
          // are registered.
          protected void configureTable() {
              super.configureTable();
              // The cast works because styleHeader installed a CompositeColumnModel. A subclass
              // that overrides styleHeader must install one too, or this line throws
              // ClassCastException. cm is declared final so the anonymous ColumnGroup classes
              // below can read it.
              final CompositeColumnModel cm = (CompositeColumnModel) getColumnModel();

              // One blank-titled group serves every column outside the two origin groups. The same
              // instance is added four times below, so a change to it shows under all four of
              // those columns.
              ColumnGroup cgVazio = new ColumnGroup("");

              // The group's size is computed from the current widths of columns 1 and 2, with a
              // fixed height of 20 pixels, so the title spans exactly its two columns as they are
              // resized. With the preferred widths from configurarTamanhoColunas, that is 50 + 93
              // = 143 pixels. The HTML title is centred inside that span.
              ColumnGroup cgOrigemMoedaNacional = new ColumnGroup("<HTML><CENTER>Origem em Moeda Nacional</CENTER></HTML>") {
                public Dimension computeSize(JTable table) {
                    return new Dimension(cm.getColumn(1).getWidth() + cm.getColumn(2).getWidth(),
                                         20);
                }
              };
              // addChild places column objects 1 and 2 under the national title. These must be the
              // same two columns whose widths computeSize adds, or the title and its columns would
              // differ in width.
              cgOrigemMoedaNacional.addChild(cm.getColumn(1));
              cgOrigemMoedaNacional.addChild(cm.getColumn(2));

              // The same arrangement for columns 3 and 4. The width is their current sum, 50 + 93
              // = 143 pixels at preferred size, and the height is again 20.
              ColumnGroup cgOrigemMoedaEstrangeira = new ColumnGroup("<HTML><CENTER>Origem em Moeda Estrangeira</CENTER></HTML>") {
                  public Dimension computeSize(JTable table) {
                      return new Dimension(cm.getColumn(3).getWidth() + cm.getColumn(4).getWidth(),
                                           20);
                  }
              };
              cgOrigemMoedaEstrangeira.addChild(cm.getColumn(3));
              cgOrigemMoedaEstrangeira.addChild(cm.getColumn(4));

              // Six sources are added in column order: a blank, the national group, the foreign
              // group, and three more blanks. The two groups cover columns 1 to 4, and the four
              // blank entries match in number the four columns outside them: 0, 5, 6 and 7.
              // Changing the column count or the grouping means changing this sequence and
              // configurarTamanhoColunas together.
              cm.addSource(cgVazio);
              cm.addSource(cgOrigemMoedaNacional);
              cm.addSource(cgOrigemMoedaEstrangeira);
              cm.addSource(cgVazio);
              cm.addSource(cgVazio);
              cm.addSource(cgVazio);

              // Raises the header's preferred height to 60 pixels, room for the 20-pixel group row
              // plus the column titles. The width is copied from the header's current width, which
              // can still be 0 if nothing has been laid out yet; the scroll pane's layout sets the
              // actual width.
              getTableHeader().setPreferredSize(new Dimension(getTableHeader().getWidth(), 60));
          }
        };
      return tableLista;
  }

  /**
   * Column 0 is passed to ResultTable as colunaOrdenacao. The method is overridable, and
   * initComponents reads it during construction, so an override must not depend on subclass fields
   * that are not yet set.
   */
  protected int getColunaOrdenacao() {
      return 0;
  }

  /**
   * Only column 0 is listed as orderable. A new array is built on each call, so a caller that
   * changes it does not affect later calls.
   */
  protected Integer[] getColunasOrdenaveis() {
      return new Integer[] { 0 };
  }

  /**
   * Returns the model field, which is null until the constructor assigns it. initComponents
   * depends on that assignment having happened before construirUI.
   */
  protected ModeloTabelaColecao getTableModel() {
      return tableListaModel;
  }

	/**
	 * Refreshes everything that depends on the data: the torna wording, the visible reduction
	 * group, and the instalment table. The table is shown only when the acquisition records a
	 * renovation. Blank records are removed from the instalment collection before the refresh, so
	 * empty rows never appear. This assumes the table model is a BusinessTableModel whose business
	 * object is a Colecao; otherwise the casts throw a ClassCastException.
	 */
	public void preExibir(){
    // The wording and the reduction groups are settled before the table is touched. These two
    // calls only change the results grid, so their order relative to the table refresh below does
    // not matter to the table.
    exibirTorna();
    exibirReducoes();
    
    scrParcelasAquisicao.setVisible(alienacaoBemImovel.getBemImovel().getAquisicao().houveReforma());
    // The model is taken from the table itself, not from tableListaModel, so the pruning and
    // refresh act on the model the rows actually come from.
    BusinessTableModel model = (BusinessTableModel) getTabela().getModel();
    ((Colecao) model.getBusinessObject()).excluirRegistrosEmBranco();
    // Makes the table re-read its row count and cells after records are removed. Without this call
    // the view could keep painting rows that no longer exist in the collection.
    model.fireTableDataChanged();
  }

    /**
     * The total box at the bottom of pnlApuracao. It holds the Ganho de Capital Total caption and
     * field.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * Empty spacer with an 18-pixel preferred height, between the Resultado 5 row and the total
     * box.
     */
    private javax.swing.JPanel jPanel2;
    /**
     * Wraps the instalment table. preExibir sets its visibility, and its height in the panel
     * layout is fixed at 186 pixels.
     */
    private javax.swing.JScrollPane scrParcelasAquisicao;
    /**
     * Fixed captions and unit labels from initComponents. No method changes them after
     * construction; only their place in the layout matters.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel116;
    private javax.swing.JLabel jLabel117;
    private javax.swing.JLabel jLabel118;
    private javax.swing.JLabel jLabel119;
    private javax.swing.JLabel jLabel120;
    private javax.swing.JLabel jLabel121;
    private javax.swing.JLabel jLabel122;
    private javax.swing.JLabel jLabel123;
    private javax.swing.JLabel jLabel161;
    private javax.swing.JLabel jLabel162;
    private javax.swing.JLabel jLabel163;
    private javax.swing.JLabel jLabel176;
    private javax.swing.JLabel jLabel177;
    private javax.swing.JLabel jLabel178;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel61;
    private javax.swing.JLabel jLabel62;
    private javax.swing.JLabel jLabel64;
    private javax.swing.JLabel jLabel65;
    private javax.swing.JLabel jLabel66;
    private javax.swing.JLabel jLabel71;
    private javax.swing.JLabel jLabel72;
    private javax.swing.JLabel jLabel73;
    private javax.swing.JLabel jLabel74;
    private javax.swing.JLabel jLabel75;
    private javax.swing.JLabel jLabel76;
    private javax.swing.JLabel jLabel77;
    private javax.swing.JLabel jLabel78;
    private javax.swing.JLabel jLabel79;
    private javax.swing.JLabel jLabel81;
    private javax.swing.JLabel jLabel82;
    private javax.swing.JLabel jLabel84;
    private javax.swing.JLabel jLabel85;
    private javax.swing.JLabel jLabel87;
    private javax.swing.JLabel jLabel88;
    private javax.swing.JLabel jLabel89;
    /**
     * The caption and unit labels of the torna acquisition-cost row. exibirTorna shows them only
     * for a torna and hides them for any other natureza.
     */
    private javax.swing.JLabel lblCustoAquisicaoTorna;
    private javax.swing.JLabel lblMoedaCustoAquisicaoTornaMN;
    private javax.swing.JLabel lblMoedaCustoAquisicaoTornaME;
    /**
     * lblValorAlienacao and the three lblValorLiquidoAlienacao captions are the ones exibirTorna
     * rewords. lblCustoAquisicao and its two unit labels are only hidden, never reworded.
     */
    private javax.swing.JLabel lblValorAlienacao;
    private javax.swing.JLabel lblCustoAquisicao;
    private javax.swing.JLabel lblMoedaCustoAquisicaoMN;
    private javax.swing.JLabel lblMoedaCustoAquisicaoME;
    /**
     * Bold origin headings above the two value columns, set once in initComponents.
     */
    private javax.swing.JLabel lblOrigemME;
    private javax.swing.JLabel lblOrigemMN;
    private javax.swing.JLabel lblValorLiquidoAlienacao;
    private javax.swing.JLabel lblValorLiquidoAlienacaoDolar;
    private javax.swing.JLabel lblValorLiquidoAlienacaoReal;
    /**
     * Reduction-group labels. exibirReducoes shows and hides them together with their group's
     * value fields.
     */
    private javax.swing.JLabel lblSimboloPercentualReducaoBemPequenoValorME;
    private javax.swing.JLabel lblSimboloPercentualReducaoAplicacaoOutroImovelMN;
    private javax.swing.JLabel lblSimboloPercentualReducaoAplicacaoOutroImovelME;
    private javax.swing.JLabel lblSimboloPercentualReducaoBemPequenoValorMN;
    private javax.swing.JLabel lblSimboloValorReducaoAplicacaoOutroImovelMN;
    private javax.swing.JLabel lblSimboloValorReducaoAplicacaoOutroImovelME;
    private javax.swing.JLabel lblSimboloValorReducaoBemPequenoValorMN;
    private javax.swing.JLabel lblSimboloValorReducaoBemPequenoValorME;
    private javax.swing.JLabel lblPercentualReducaoBemPequenoValor;
    private javax.swing.JLabel lblPercentualReducaoAplicacaoOutroImovel;
    private javax.swing.JLabel lblValorReducaoAplicacaoOutroImovel;
    private javax.swing.JLabel lblValorReducaoBemPequenoValor;
    private javax.swing.JLabel lblPercentualReducaoUnicoImovel;
    private javax.swing.JLabel lblSimboloPercentualReducaoUnicoImovelMN;
    private javax.swing.JLabel lblSimboloPercentualReducaoUnicoImovelME;
    private javax.swing.JLabel lblValorReducaoUnicoImovel;
    private javax.swing.JLabel lblSimboloValorReducaoUnicoImovelMN;
    private javax.swing.JLabel lblSimboloValorReducaoUnicoImovelME;
    /**
     * The results grid. It holds every caption, unit label and value field, and also jPanel1 and
     * jPanel2 as single cells.
     */
    private javax.swing.JPanel pnlApuracao;
    /**
     * Value fields, each bound by associarInformacao to one value object of the sale. MN or ME in
     * a name gives the origin column, and Dolar or Real gives the currency where the name includes
     * it.
     */
    private serpro.ppgd.gui.xbeans.JEditValor edtCotacaoDolarME;
    private serpro.ppgd.gui.xbeans.JEditValor edtCotacaoDolarMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoAquisicaoMEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoAquisicaoTornaMNReal;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoAquisicaoTornaMEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoAquisicaoMNReal;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoCorretagemDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital1MEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital2ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital1MEReal;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital2MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital3ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital3MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital4ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital4MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital5ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital5MN;
    /**
     * The one field bound to the sale's calculoImposto instead of its apuracao. It lives in
     * jPanel1, not in the grid rows.
     */
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapitalTotal;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanhoCapital1MNReal;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei7713MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR1MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR2ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR2MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR1ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualReducaoAplicacaoOutroImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorReducaoAplicacaoOutroImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR1MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorReducaoAplicacaoOutroImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR2MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR2ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualReducaoAplicacaoOutroImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorReducaoBemPequenoValorME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorReducaoBemPequenoValorMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorReducaoUnicoImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorReducaoUnicoImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualReducaoBemPequenoValorME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualReducaoBemPequenoValorMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualReducaoUnicoImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualReducaoUnicoImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorRecebidoDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei7713ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei7713MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacaoDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacaoMEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacaoMNDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacaoMNReal;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei7713ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR1ME;
    /**
     * The instalment table. initComponents assigns it from instanciarTabela, and getTabela returns
     * it.
     */
    private ResultTable tableLista;

}
