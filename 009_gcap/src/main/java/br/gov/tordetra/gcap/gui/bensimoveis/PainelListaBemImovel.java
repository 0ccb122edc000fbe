/*
 * Lists the declaration's property sales in a two-column sortable table and opens
 * PainelDadosBensImoveis for a new or selected sale. The table model wraps the facade's collection
 * of sales. Selected rows therefore map to that collection only after conversion from the sorted
 * view index to the model index.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class PainelListaBemImovel extends PainelListaAb {

	private static final long serialVersionUID = 1L;

	public static final String TITULO_PAINEL  = "Bens Imóveis";

	public PainelListaBemImovel() {
		super();
	}

	public PainelListaBemImovel(Colecao<? extends ObjetoNegocio> colecao) {
		super(colecao);
	}

	@Override
	public String getTituloPainel() {
		return TITULO_PAINEL;
	}

	@Override
	public void onBtnNovoClick(ActionEvent e) {
		DemonstrativoGCAP demostrativo = ControladorGui.getDemonstrativoAberto();
		TableModelBensImoveis lModel = (TableModelBensImoveis)getTabela().getModel();
		// The new sale is prefilled with the declarant's country and tax-haven territory from the
		// open demonstrativo's identification.
		AlienacaoBemImovel lItem  = new AlienacaoBemImovel();
		lItem.getPaisResidencia().setConteudo(ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getPaisDeclarante());
		lItem.getTerritorioParaisoFiscal().setConteudo(ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getTerritorioParaisoFiscal());
		// Added to the declaration before its data panel opens, so the edits made there land on an
		// item that is already in the collection.
		demostrativo.getBensImoveis().add(lItem);

		ControladorGui.acionarPainel(new PainelDadosBensImoveis(lItem));
		// Refreshed after the switch, so the list already contains the new row when the user comes
		// back.
		lModel.refresh();
	}

	@Override
	public void onBtnAbrirClick(ActionEvent e) {
		if (getTabela().getSelectedRow() >= 0) {
			int nLinha = getTabela().getSelectedRow();
			// The sorter may reorder rows, so the view row is converted to the collection index.
			// For example, with three sales sorted in reverse, view row 0 is model row 2.
			int indiceVetor =((TableRowSorter<?>)getTabela().getRowSorter()).convertRowIndexToModel(nLinha);
			TableModelBensImoveis model = (TableModelBensImoveis) getTabela().getModel();
		    ColecaoAlienacaoBemImovel colAlienacoes = (ColecaoAlienacaoBemImovel) model.getObjetoNegocio();
			AlienacaoBemImovel alienacao = (AlienacaoBemImovel) colAlienacoes.itens().get(indiceVetor);
			ControladorGui.acionarPainel(new PainelDadosBensImoveis(alienacao));
		} else {
			// No selection gives getSelectedRow() == -1; a warning is shown by message key and
			// nothing opens.
			GuiUtil.mostrarAviso("ErroSelecioneItem");
		}
	}

	@Override
	protected void configurarTamanhoColunas() {
		TableColumnModel tcm = getTabela().getColumnModel();
		// Column 0 holds the narrow item column and column 1 the wide description column.
		tcm.getColumn(0).setPreferredWidth(100);
		tcm.getColumn(1).setPreferredWidth(1000);
	}

	@Override
	protected TableListaModel getTableModel() {
		return new  TableModelBensImoveis(GCAPFacade.getInstancia().getDeclaracao().getBensImoveis());
	}

	@Override
	protected TableLista instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis ) {
		TableLista tableLista = new TableLista(model,colunaOrdenacao,colunasOrdenaveis);
		// Header names exposed for accessibility, one per column, in model order.
		tableLista.accessibleColumnHeader = new String[]{"Item","Relação de Bens Imóveis Alienados"};
		return tableLista;
	}

	@Override
	protected String getClassePainelNavegacao() {
		return PainelDadosBensImoveis.class.getName();
	}

	@Override
	protected String getButtonHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";
	}

	@Override
	protected int getColunaOrdenacao() {
		return 0;
	}

	@Override
	protected Integer[] getColunasOrdenaveis() {
		// Rows start sorted by column 0, and both columns can be re-sorted by the user.
		return new Integer[]{0,1};
	}

	@Override
	public ImageIcon getImagemTitulo() {
		return GuiUtil.getImage("/icones/png40px/DE_cabecalhoBensImoveis.png");
	}

	@Override
	public String getMensagemExclusao() {
		// Confirmation message key; getParametrosMensagemExclusao supplies the text substituted
		// into it.
		return "ConfirmaExcluirItens";
	}

	@Override
	public String[] getParametrosMensagemExclusao() {
		return new String[]{"bens imóveis"};
	}
}
