/*
 * Lists the participation sales of the open declaration in a two-column table and opens the tabbed
 * editor for a new or a selected sale. Adding builds a new sale seeded with the declarant's
 * country and tax-haven setting from the demonstrativo's identification. It then appends the sale
 * to the demonstrativo's collection, shows the editor and tells the table its data changed.
 * Editing converts the selected view row to a model row before reading the collection, so a sorted
 * view still opens the matching sale.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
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

public class PainelListaPSocietarias extends PainelListaAb {

  private static final long serialVersionUID = 1L;

  @Override
  public final String getTitle() {
    return "Participações Societárias";
  }

  @Override
  public final void onAdd(ActionEvent evt) {
    DemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo();
    // The cast requires the table's model to be a ParticipacoesSocietariasTableModel. Any other
    // model throws ClassCastException here, before anything is added.
    BusinessTableModel modeloTabelaParticipacoes = (ParticipacoesSocietariasTableModel) getTable().getModel();
    AlienacaoParticipacaoSocietaria alienacaoParticipacaoSocietaria = new AlienacaoParticipacaoSocietaria();
    alienacaoParticipacaoSocietaria.getPaisResidencia().setConteudo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getPaisDeclarante());
    alienacaoParticipacaoSocietaria.getTerritorioParaisoFiscal().setConteudo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getTerritorioParaisoFiscal());
    // The sale is added to the collection before its editor opens, so it is already a row of the
    // list when the editor appears.
    demonstrativo.getParticipacoesSocietarias().add(alienacaoParticipacaoSocietaria);
    DemonstrativoController.showPanel(new PainelDadosPSocietarias(alienacaoParticipacaoSocietaria));
    ParticipacoesSocietariasTableModel modelo = (ParticipacoesSocietariasTableModel) modeloTabelaParticipacoes;
    // Fired after showPanel so the table picks up the appended row.
    modeloTabelaParticipacoes.fireTableDataChanged();
  }

  @Override
  public final void onEdit() {
    // A negative selected row means nothing is selected, which leads to the selection warning
    // instead.
    if (getTable().getSelectedRow() >= 0) {
      int viewRow = getTable().getSelectedRow();//Linha Visual
      // Needed because the view may be sorted: with three rows shown in reverse order, view row 0
      // converts to model row 2, the last item of the collection. This assumes a TableRowSorter is
      // installed on the table.
      int modelRow = ((TableRowSorter<?>) getTable().getRowSorter()).convertRowIndexToModel(viewRow);//Linha na Model
      ParticipacoesSocietariasTableModel tabelaParticipacoesModel = (ParticipacoesSocietariasTableModel) getTable().getModel();
      ColecaoAlienacaoParticipacaoSocietaria colecao = (ColecaoAlienacaoParticipacaoSocietaria) tabelaParticipacoesModel.getBusinessObject();
      // The editor receives the object held in the collection itself, so its edits change that
      // sale directly.
      AlienacaoParticipacaoSocietaria alienacao = colecao.itens().get(modelRow);
      DemonstrativoController.showPanel(new PainelDadosPSocietarias(alienacao));
    } else {
      Dialogs.showWarning("ErroSelecioneItem");
    }
  }

  @Override
  protected final void setupColumns() {
    TableColumnModel columnModel = getTable().getColumnModel();
    // Preferred widths of 100 and 1000 give the item column about a tenth of the name column's
    // share.
    columnModel.getColumn(0).setPreferredWidth(100);
    columnModel.getColumn(1).setPreferredWidth(1000);
  }

  @Override
  protected final ModeloTabelaColecao criarModelo() {
    DeclaracaoFacade.getInstancia();
    // The model wraps the open declaration's participation collection, and rows are read from it
    // directly.
    return new ParticipacoesSocietariasTableModel(DeclaracaoFacade.getDeclaracaoAberta().getParticipacoesSocietarias());
  }

  @Override
  protected final ResultTable criarTabela(ModeloTabelaColecao modeloTabelaColecao, int marginOrProportionalColumn, Integer[] criticalColumns) {
    ResultTable configuracao = new ResultTable(modeloTabelaColecao, marginOrProportionalColumn, criticalColumns);
    // The labels follow the model's two columns: position 0 is the item, position 1 the sale's
    // participation name.
    configuracao.columnLabels = new String[] { "Item", "Relação de Participações Societárias Alienadas" };
    return configuracao;
  }

  @Override
  protected final String getHelpIdPainel() {
    return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária";
  }

  @Override
  protected final Integer[] getRowKeys() {
    // The row keys are columns 0 and 1, the only columns the model offers.
    return new Integer[] { 0, 1 };
  }

  @Override
  public final ImageIcon getIcon() {
    return Dialogs.getIcon("/icones/png40px/DE_cabecalhoPSocietarias.png");
  }

  @Override
  public final String getConfirmMessage() {
    return "ConfirmaExcluirItens";
  }

  @Override
  public final String[] getColumnNames() {
    return new String[] { "participações societárias" };
  }

  @Override
  public final boolean hasHeader() {
    return false;
  }

  @Override
  public final String getHeader() {
    return null;
  }
}
