/*
 * Shows the acquirers of one property sale as a sortable two-column table of CPF/CNPJ and name,
 * inside a tabbed parent screen. The sale comes from the parent's business object. The table model
 * wraps that sale's own acquirer collection, so the rows follow the collection directly. Adding
 * appends a blank Adquirente to the collection and then opens the detail panel. Editing maps the
 * selected view row back to a collection index and opens the same detail panel for that item. The
 * header text is the property's unformatted specification.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelAbaIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class PainelAbaListaAdquirente extends PainelListaAb implements PainelAbaIf {

    private static final long serialVersionUID = 1L;

    public static final String TITULO = "Adquirentes";

    public static final String NOME_ABA = "Adquirentes";

    public static final String HELP_ID = "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem Im\u00f3vel/Adquirentes";

    /**
     * Parent screen, which must be a PainelComAbasAb because the constructor and criarModelo cast
     * it to read the sale; the detail panel returns to this screen.
     */
    private Screen painelPai;

    /**
     * Sale whose property's acquirers are listed; it is set in the constructor and set again each
     * time criarModelo runs.
     */
    private AlienacaoBemImovel alienacaoBemImovel;

    public PainelAbaListaAdquirente(Screen painelPai) {
        super(false);
        this.painelPai = painelPai;
        this.alienacaoBemImovel = (AlienacaoBemImovel) ((PainelComAbasAb) this.painelPai).getNegocio();
        // Built only after painelPai and alienacaoBemImovel are set, because building the UI calls
        // criarModelo, which reads the parent.
        super.setupLayout();
    }

    @Override
    public String getTitle() {
        return TITULO;
    }

    /**
     * The new acquirer joins the collection before the detail panel opens, and the detail panel
     * never removes it, so it stays in the list however that panel is left. The model is then told
     * its data changed so the new row appears.
     */
    @Override
    public void onAdd(ActionEvent e) {
        BusinessTableModel lModel = (BusinessTableModel) getTable().getModel();
        AlienacaoBemImovel alienacao = this.alienacaoBemImovel;

        Adquirente adquirente = new Adquirente();
        alienacao.getBemImovel().getAdquirentes().add(adquirente);

        DemonstrativoController.showPanel(new PainelAdquirenteDetalhe(painelPai, this.alienacaoBemImovel, adquirente, true));
        lModel.fireTableDataChanged();
    }

    /**
     * Opens the detail panel for the selected acquirer, or shows the ErroSelecioneItem warning
     * when no row is selected (getSelectedRow returns -1).
     */
    @Override
    public void onEdit() {
        if (getTable().getSelectedRow() >= 0) {
            int nLinha = getTable().getSelectedRow();
            // Sorting reorders only the view rows, so the view index is converted to the
            // collection index: if sorting by name puts model row 2 first, view row 0 yields index
            // 2.
            int indiceVetor = ((TableRowSorter) getTable().getRowSorter()).convertRowIndexToModel(nLinha);
            TableModelAdquirentes model = (TableModelAdquirentes) getTable().getModel();
            ColecaoAdquirente colAdquientes = (ColecaoAdquirente) model.getBusinessObject();
            Adquirente adquirente = colAdquientes.itens().get(indiceVetor);
            DemonstrativoController.showPanel(new PainelAdquirenteDetalhe(painelPai, alienacaoBemImovel, adquirente, true));
        } else {
            Dialogs.showWarning("ErroSelecioneItem");
        }
    }

    @Override
    protected void setupColumns() {
        TableColumnModel tcm = getTable().getColumnModel();
        tcm.getColumn(0).setPreferredWidth(5);// cpf
        tcm.getColumn(1).setPreferredWidth(200);// nome
    }

    @Override
    protected ModeloTabelaColecao criarModelo() {
        // Reads the sale again from the parent, so the field and the new model point at the
        // parent's current business object each time a model is built.
        this.alienacaoBemImovel = (AlienacaoBemImovel) ((PainelComAbasAb) this.painelPai).getNegocio();
        return new TableModelAdquirentes(this.alienacaoBemImovel.getBemImovel().getAdquirentes());
    }

    @Override
    protected ResultTable criarTabela(ModeloTabelaColecao model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
        ResultTable tableLista = new ResultTable(model, colunaOrdenacao, colunasOrdenaveis);
        // Labels are set on the table itself, in the same order as the model's columns 0 and 1.
        tableLista.columnLabels = new String[] { "CPF/CNPJ", "Nome" };
        return tableLista;
    }

    protected String getClassePainelNavegacao() {
        return null;
    }

    @Override
    protected String getHelpIdPainel() {
        return "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem Im\u00f3vel";
    }

    /**
     * Index 0 is the CPF/CNPJ column.
     */
    protected int getColunaOrdenacao() {
        return 0;
    }

    @Override
    protected Integer[] getRowKeys() {
        // Both columns can be sorted, which is why onEdit must map view rows to model
        // rows.
        return new Integer[] { 0, 1 };
    }

    @Override
    public String getConfirmMessage() {
        return "ConfirmaExcluirItens";
    }

    @Override
    public String[] getColumnNames() {
        return new String[] { "adquirente(s)" };
    }

    @Override
    public ImageIcon getIcon() {
        return Dialogs.getIcon("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    @Override
    public void aposCriarAbas() {
    }

    @Override
    public String getNomeAba() {
        return NOME_ABA;
    }

    @Override
    public Screen getPainelPai() {
        return painelPai;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    /**
     * Same header as the detail panel: the property's unformatted specification, read through the
     * current sale.
     */
    @Override
    public String getHeader() {
        return this.alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
    }
}
