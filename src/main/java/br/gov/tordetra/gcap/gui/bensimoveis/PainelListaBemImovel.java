/*
 * List screen of the declaration's real-estate sales, backed by a TabelaBensImoveis over the open
 * declaration's collection. Adding a sale creates it, stores it and opens its editor, while
 * editing maps the selected row back to its item. Both paths open a PainelDadosBensImoveis for
 * that item.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.DeclaracaoFacade;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class PainelListaBemImovel extends PainelListaAb {

    private static final long serialVersionUID = 1L;

    @Override
    public final String getTitle() {
        return "Bens Imóveis";
    }

    @Override
    public final void onAdd(ActionEvent evento) {
        // demo is used to store the new item, while the default fields are read again through the
        // controller.
        DemonstrativoGCAP demo = DemonstrativoController.getDemonstrativo();
        TabelaBensImoveis model = (TabelaBensImoveis) getTable().getModel();
        AlienacaoBemImovel novoItem = new AlienacaoBemImovel();
        // The new sale starts with the declarant's country and tax-haven values copied from the
        // demonstrativo identification.
        novoItem.getPaisResidencia().setConteudo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getPaisDeclarante());
        novoItem.getTerritorioParaisoFiscal().setConteudo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getTerritorioParaisoFiscal());
        // The item joins the collection before its editor opens, so edits in the editor act on an
        // entry already in the list.
        demo.getBensImoveis().add(novoItem);
        DemonstrativoController.showPanel(new PainelDadosBensImoveis(novoItem));
        // The model is refreshed after the editor is shown, so the table picks up the new row.
        model.fireTableDataChanged();
    }

    @Override
    public final void onEdit() {
        // getSelectedRow returns -1 when no row is selected, and that case shows the warning
        // instead.
        if (getTable().getSelectedRow() >= 0) {
            int rowIndex = getTable().getSelectedRow();
            TableRowSorter<?> sorter = (TableRowSorter<?>) getTable().getRowSorter();
            // The view row must be converted through the sorter. After sorting, view row 0 may be
            // model row 3, and using the view index would open the wrong sale.
            rowIndex = sorter.convertRowIndexToModel(rowIndex);
            TabelaBensImoveis model = (TabelaBensImoveis) getTable().getModel();
            ColecaoAlienacaoBemImovel col = (ColecaoAlienacaoBemImovel) model.getBusinessObject();
            AlienacaoBemImovel item = col.itens().get(rowIndex);
            DemonstrativoController.showPanel(new PainelDadosBensImoveis(item));
        } else {
            Dialogs.showWarning("ErroSelecioneItem");
        }
    }

    @Override
    protected final void setupColumns() {
        TableColumnModel columnModel = this.getTable().getColumnModel();
        columnModel.getColumn(0).setPreferredWidth(100);
        // The description column is ten times wider than the item column, so the description takes
        // most of the width.
        columnModel.getColumn(1).setPreferredWidth(1000);
    }

    @Override
    protected final ModeloTabelaColecao criarModelo() {
        return new TabelaBensImoveis(DeclaracaoFacade.getInstancia().getDeclaracaoAberta().getBensImoveis());
    }

    @Override
    protected final ResultTable criarTabela(ModeloTabelaColecao model, int coluna, Integer[] linhas) {
        ResultTable resultTable = new ResultTable(model, coluna, linhas);
        resultTable.columnLabels = new String[] { "Item", "Relação de Bens Imóveis Alienados" };
        return resultTable;
    }

    @Override
    protected final String getHelpIdPainel() {
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";
    }

    @Override
    protected final Integer[] getRowKeys() {
        // Both columns, 0 and 1, are passed as the row keys.
        return new Integer[] { 0, 1 };
    }

    @Override
    public final ImageIcon getIcon() {
        return Dialogs.getIcon("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    @Override
    public final String getConfirmMessage() {
        return "ConfirmaExcluirItens";
    }

    @Override
    public final String[] getColumnNames() {
        return new String[] { "bens imóveis" };
    }
}
