/*
 * Shows the coins recorded as sold in the open statement as a two-column, sortable list tab, with
 * one column for the item and one for the coin description. Both the new and open buttons navigate
 * to a PainelDadosMoedaAlienada for one MoedaAlienada. The table model is built from the coin
 * collection of the facade's declaration. A new coin is added to the collection of the statement
 * returned by ControladorGui. The table model is refreshed after each addition so the new row
 * appears.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelAbaIf;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;

import java.awt.event.ActionEvent;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Painel para a lista de moedas em especie
 */
public class PainelAbaListaMoedasEspecie extends PainelListaAb implements PainelAbaIf {
	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	/** Titulo do painel. */
	public static final String TITULO = "Moedas em Esp\u00e9cie";
	/** Nome da aba */
	public static final String NOME_ABA = "Moedas Alienadas";
	/** Help ID */
	public static final String HELP_ID = "\u00cdndice";
	/** Painel pai. */
	private PainelDemonstrativoIf painelPai;

	/**
	 * Construtor do painel de lista de moedas em especiel.
	 * 
	 * @param painelPai
	 *            Painel pai.
	 */
	public PainelAbaListaMoedasEspecie(PainelDemonstrativoIf painelPai) {
		// Kept only so getPainelPai can return it to the tab container.
		this.painelPai = painelPai;
	}

	@Override
	public void onBtnNovoClick(ActionEvent e) {
		DemonstrativoGCAP demostrativo = ControladorGui.getDemonstrativoAberto();
		TableModelMoedasEspecie lModel = (TableModelMoedasEspecie) getTabela().getModel();
		MoedaAlienada lItem = new MoedaAlienada();
		// The empty coin joins the collection before its detail panel opens, so it is already
		// listed while being edited.
		demostrativo.getMoedasAlienadas().add(lItem);
		ControladorGui.acionarPainel(new PainelDadosMoedaAlienada(lItem));
		// Refreshing after navigation makes the table pick up the row just added to the
		// collection.
		lModel.refresh();
	}

	@Override
	public void onBtnAbrirClick(ActionEvent e) {
		// getSelectedRow returns -1 when nothing is selected, which leads to the warning branch.
		if (getTabela().getSelectedRow() >= 0) {
			int nLinha = getTabela().getSelectedRow();
			// The selected row is a view index, and sorting can reorder rows, so it is mapped to
			// the model index first. For example, with three rows sorted in reverse, view row 0
			// maps to model row 2.
			int indiceVetor = ((TableRowSorter<?>) getTabela().getRowSorter()).convertRowIndexToModel(nLinha);
			TableListaModel model = (TableListaModel) getTabela().getModel();
			ColecaoMoedaAlienada moedas = (ColecaoMoedaAlienada) model.getObjetoNegocio();
			// The model index matches the position in the collection's item list.
			MoedaAlienada moeda = (MoedaAlienada) moedas.itens().get(indiceVetor);
			ControladorGui.acionarPainel(new PainelDadosMoedaAlienada(moeda));
		} else {
			GuiUtil.mostrarAviso("ErroSelecioneItem");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelListaAb#configurarTamanhoColunas()
	 */
	@Override
	protected void configurarTamanhoColunas() {
		TableColumnModel tcm = getTabela().getColumnModel();
		// Column 0 holds the short item number and column 1 the description, so the preferred
		// widths are in a 1 to 10 ratio.
		tcm.getColumn(0).setPreferredWidth(100);
		tcm.getColumn(1).setPreferredWidth(1000);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelListaAb#instanciarTabela(br.gov.tordetra.gcap.gui.TableListaModel,
	 *      int, java.lang.Integer[])
	 */
	@Override
	protected TableLista instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
		TableLista tableLista = new TableLista(model, colunaOrdenacao, colunasOrdenaveis);
		// The accessible header names follow column order: index 0 is the item and index 1 is the
		// coin list.
		tableLista.accessibleColumnHeader = new String[] { "Item", "Rela\u00e7\u00e3o de Moedas Alienadas" };
		return tableLista;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.TabelaAb#getClassePainelNavegacao()
	 */
	@Override
	protected String getClassePainelNavegacao() {
		return PainelDadosMoedaAlienada.class.getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.TabelaAb#getButtonHelpID()
	 */
	@Override
	protected String getButtonHelpID() {
		return HELP_ID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelTabelaAb#getTableModel()
	 */
	@Override
	protected TableListaModel getTableModel() {
		// A new model is created on each call, wrapping the declaration's coin collection held by
		// the facade singleton.
		return new TableModelMoedasEspecie(GCAPFacade.getInstancia().getDeclaracao().getMoedasAlienadas());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelTabelaAb#getColunaOrdenacao()
	 */
	@Override
	protected int getColunaOrdenacao() {
		// The list starts sorted by the item column.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelTabelaAb#getColunasOrdenaveis()
	 */
	@Override
	protected Integer[] getColunasOrdenaveis() {
		// Both columns can be sorted by the user.
		return new Integer[] { 0, 1 };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelListaAb#getMensagemExclusao()
	 */
	@Override
	public String getMensagemExclusao() {
		return "ConfirmaExcluirItens";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.tordetra.gcap.gui.PainelListaAb#getParametrosMensagemExclusao()
	 */
	@Override
	public String[] getParametrosMensagemExclusao() {
		// This text fills the placeholder of the ConfirmaExcluirItens confirmation message.
		return new String[] { "moedas em esp\u00e9cie" };
	}

	@Override
	public void aposCriarAbas() {
		/* Nao h\u00e1 tratamento aqui. */
	}

	@Override
	public String getTituloPainel() {
		return TITULO;
	}

	@Override
	public String getNomeAba() {
		return NOME_ABA;
	}

	@Override
	public PainelDemonstrativoIf getPainelPai() {
		return painelPai;
	}

}
