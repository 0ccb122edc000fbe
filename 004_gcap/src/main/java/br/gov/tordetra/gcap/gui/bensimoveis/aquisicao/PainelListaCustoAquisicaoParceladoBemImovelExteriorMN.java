/*
 * Lists the acquisition-cost installments of a property abroad in a sortable table, with a toolbar
 * to add, open or delete installments and two value fields bound to the collection's dollar and
 * real totals. The constructor wraps the shared ColecaoParcelaAquisicao in a table model, builds
 * the Swing components, then binds the totals and drops blank records. As the toolbar's listener,
 * this panel receives the button clicks. New and open hand the same collection and an index to a
 * PainelParcelaCustoAquisicaoExteriorMN editor through ControladorGui. Delete removes rows through
 * the table model, then enables or disables tab 4 of the parent panel according to the sale.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPTableAb;
import br.gov.tordetra.gcap.gui.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.PainelComlListaEditavelIf;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.TableListaSumario;
import br.gov.tordetra.gcap.gui.listener.ToolBarListener;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class PainelListaCustoAquisicaoParceladoBemImovelExteriorMN extends JPanel implements ToolBarListener,
        PainelComlListaEditavelIf {

    private static final long serialVersionUID = 1L;
    private TableListaModel tableListaModel = null;
    /**
     * The same collection backs the table model and the total fields, and is handed to every
     * editor opened from here, so an editor changes the very objects this table shows.
     */
    private ColecaoParcelaAquisicao parcelas;

    /**
     * Passed on to editors so they can navigate back to it; its tabbed pane is updated after
     * deletions.
     */
    private PainelDemonstrativoIf painelPai;
    private String subTitulo;

    /**
     * Queried after each confirmed deletion to decide whether tab index 4 of the parent stays
     * enabled.
     */
    private AlienacaoBemImovel alienacao;

    public PainelListaCustoAquisicaoParceladoBemImovelExteriorMN(PainelDemonstrativoIf painelPai, String subTitulo,
            ColecaoParcelaAquisicao parcelas, AlienacaoBemImovel alienacao) {
        this.painelPai = painelPai;
        this.subTitulo = subTitulo;
        this.parcelas = parcelas;
        this.alienacao = alienacao;

        // The model must be stored before construirUI runs, because initComponents obtains it
        // through getTableModel(); swapping the order would give the table a null model.
        TableModelParcelaAquisicaoBemImovelExteriorMN model = new TableModelParcelaAquisicaoBemImovelExteriorMN(parcelas);

        this.tableListaModel = model;

        construirUI();
        // Binding needs the value fields, which stay null until construirUI has created them, so
        // this call must come second.
        associarInformacao();
    }

    public void associarInformacao() {
        // The two fields show the collection's own total objects rather than copies of their
        // values.
        edtCustoAquisicaoTotalOrigemMNDolar.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMNDolar());
        edtCustoAquisicaoTotalOrigemMNReal.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMNReal());

        // Runs last so blank records are removed and the table refreshed once the totals are
        // bound.
        preExibir();
    }

    public void construirUI() {
        initComponents();

        getTabela().setRowHeight(30);

        configurarTamanhoColunas();
        GCAPTableDecorator.decorate(getTabela(), this);
        // The toolbar is notified whenever the table's row selection changes.
        getTabela().getSelectionModel().addListSelectionListener(irpfToolbar);

        // A cell is preselected only when the model has rows, so an empty list starts with nothing
        // selected.
        if (getTabela().getModel().getRowCount() > 0)
            getTabela().selecionaCelula(1, 0);
    }

    public GCAPToolbar novoToolBar() {
        return new GCAPToolbar();
    }

    private void initComponents() {

        // Built through novoToolBar, so a subclass that overrides it supplies the toolbar used
        // everywhere below.
        irpfToolbar = novoToolBar();

        jScrollPane1 = new JScrollPane();
        // getTableModel() returns the model stored by the constructor; sorting starts on column 0,
        // and null is passed as the list of sortable columns.
        tableLista = instanciarTabela(getTableModel(), getColunaOrdenacao(), getColunasOrdenaveis());
        jPanel1 = new JPanel();
        edtCustoAquisicaoTotalOrigemMNReal = new JEditValor();
        edtCustoAquisicaoTotalOrigemMNDolar = new JEditValor();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();

        setBackground(new Color(255, 255, 255));

        // Registering this panel is what routes the New, Open and Delete buttons to the onBtn
        // methods below.
        irpfToolbar.addToolBarListener(this);

        jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));


        jScrollPane1.setViewportView(tableLista);

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("Custo de Aquisição em Dólar");
        jLabel3.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel4.setText("Custo de Aquisição em Reais");
        jLabel4.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jLabel9.setText("(US$)");

        jLabel10.setText("(R$)");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, the labels share a stretchable column; each value field is fixed at 144 px
        // and has its currency tag placed to its left.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
                jPanel1Layout
                        .createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel1Layout
                                .createParallelGroup(GroupLayout.LEADING)
                                .add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout
                                .createParallelGroup(GroupLayout.LEADING)
                                .add(GroupLayout.TRAILING,
                                        jPanel1Layout
                                                .createSequentialGroup()
                                                .add(jLabel9)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(edtCustoAquisicaoTotalOrigemMNDolar, GroupLayout.PREFERRED_SIZE,
                                                        144, GroupLayout.PREFERRED_SIZE))
                                .add(GroupLayout.TRAILING,
                                        jPanel1Layout
                                                .createSequentialGroup()
                                                .add(jLabel10)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(edtCustoAquisicaoTotalOrigemMNReal, GroupLayout.PREFERRED_SIZE,
                                                        144, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // Vertically, the dollar row sits above the real row, each aligned on its baseline, with
        // spare height taken by the top gap so both rows rest at the bottom.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
                GroupLayout.TRAILING,
                jPanel1Layout
                        .createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jPanel1Layout
                                .createParallelGroup(GroupLayout.BASELINE)
                                .add(edtCustoAquisicaoTotalOrigemMNDolar, GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel3).add(jLabel9))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jPanel1Layout
                                .createParallelGroup(GroupLayout.BASELINE)
                                .add(edtCustoAquisicaoTotalOrigemMNReal, GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel4).add(jLabel10))
                        .addContainerGap()));

        edtCustoAquisicaoTotalOrigemMNReal.getAccessibleContext().setAccessibleName("Custo de Aquisição em Reais");

        edtCustoAquisicaoTotalOrigemMNDolar.getAccessibleContext().setAccessibleName("Custo de Aquisição em Dólar");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // All three parts span the full width. Vertically, the table grows from a default height
        // of 266, followed by the toolbar, an 18 px gap and the totals panel at its preferred
        // height.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(irpfToolbar,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 643, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
                GroupLayout.TRAILING,
                layout.createSequentialGroup()
                        .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 266, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(irpfToolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)));

    }

    /**
     * Método responsável por configurar a largura preferida das colunas.
     */
    protected void configurarTamanhoColunas() {

        // Expects the column model to expose at least five columns. The widths are only
        // preferences, giving a 25:200:50:200:25 ratio when the table is resized.
        TableColumnModel tcm = getTabela().getColumnModel();
        tcm.getColumn(0).setPreferredWidth(25);

        tcm.getColumn(1).setPreferredWidth(200);

        tcm.getColumn(2).setPreferredWidth(50);

        tcm.getColumn(3).setPreferredWidth(200);

        tcm.getColumn(4).setPreferredWidth(25);

    }

    /**
     * Método responsável por instanciar a tabela da lista.
     */
    protected TableLista instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {

        TableLista tableLista = new TableLista(model, colunaOrdenacao, colunasOrdenaveis);

        // Names given to column headers for accessibility; only three names are listed.
        tableLista.accessibleColumnHeader = new String[] {
                "Data",
                "Desdobramento do Custo de Aquisição em Reais",
                "Custo Unitário por Custo Total" };

        return tableLista;
    }

    /**
     * Método responsável por retornar a coluna que será ordenada ao
     * construir a tabela.
     */
    protected int getColunaOrdenacao() {
        // Index of the column the table is sorted on when first built.
        return 0;
    }

    /**
     * Método responsável por retornar as colunas ordenáveis da tabela.
     */
    protected Integer[] getColunasOrdenaveis() {
        return null;
    }

    /**
     * Método responsável por retornar a table model da lista.
     */
    protected TableListaModel getTableModel() {
        return tableListaModel;
    }

    public void preExibir() {
        // Both casts require the table's model to be a GCAPTableModelAb. Blank records are removed
        // only when its business object is a Colecao, but the refresh runs in either case.
        if (((GCAPTableModelAb) getTabela().getModel()).getObjetoNegocio() instanceof Colecao) {
            ((Colecao) ((GCAPTableModelAb) getTabela().getModel()).getObjetoNegocio()).excluirRegistrosEmBranco();
        }

        ((GCAPTableModelAb) getTabela().getModel()).refresh();
    }

    public GCAPTableAb getTabela() {
        return tableLista;
    }

    public void onBtnExcluirClick(ActionEvent e) {

        GCAPTableAb tabela = getTabela();

        // A TableListaSumario keeps a summary row as its last view row, and that row must never be
        // deleted.
        boolean temSumario = tabela instanceof TableListaSumario;

        // getSelectedRow gives the lowest selected view index, so the request only goes ahead when
        // some row other than the summary is selected. For example, with three data rows plus the
        // summary, selecting rows 1 and 3 passes (1 < 3), while selecting row 3 alone shows the
        // warning.
        if ((tabela.getSelectedRowCount() > 0)
                && (!temSumario || tabela.getSelectedRow() < tabela.getRowCount() - 1)) {

            // The selection is captured before the confirmation dialog opens.
            int[] linhasTabela = tabela.getSelectedRows();

            // O usuário solicitou a exclusão
            if (GuiUtil.mostrarConfirmaNaoPadrao(getMensagemExclusao(), getParametrosMensagemExclusao())) {

                // Table model da linha selecionada
                TableListaModel model = (TableListaModel) tabela.getModel();

                // Model indexes are collected and then removed in one call, so that one removal
                // cannot shift the indexes of the rows still to be removed.
                List<Integer> linhasExcluidas = new ArrayList<Integer>();

                // Valida a exclusão de cada linha
                for (int linhaTabela : linhasTabela) {

                    // Skips the summary row when it is part of a larger selection.
                    if (!temSumario || linhaTabela < tabela.getRowCount() - 1) {

                        // Pegamos o indice da linha no vetor original
                        int indiceVetor = ((TableRowSorter<?>) tabela.getRowSorter()).convertRowIndexToModel(linhaTabela);

                        // Pegamos o objeto de negócio da linha
                        ObjetoNegocio objetoNegocio = model.getObjetoNegocio(indiceVetor);

                        // Default é permitir a exclusão
                        if (validarExclusao(indiceVetor, objetoNegocio)) {
                            linhasExcluidas.add(new Integer(indiceVetor));
                        }
                    }
                }

                // Rows refused by validarExclusao are simply left out, and an empty array is still
                // passed when every row is refused.
                model.removeObjetoNegocio(linhasExcluidas.toArray(new Integer[linhasExcluidas.size()]));

                // Runs after every confirmed deletion, even one that removed nothing, and enables
                // tab 4 exactly when the sale reports an acquisition cost after 1969.
                if (this.alienacao.existeCustoAquisicaoPosterior1969()) {
                    painelPai.getTabbedPane().setEnabledAt(4, true);
                } else {
                    painelPai.getTabbedPane().setEnabledAt(4, false);
                }
            }

        }
        else {
            // Reached when nothing is selected, or when the summary row is the only selected row.
            GuiUtil.mostrarAviso("ErroSelecioneItem");
        }

    }

    /**
     * This panel handles no other toolbar buttons.
     */
    public void onBtnClick(int index, ActionEvent e) {
    }

    /**
     * The row index is ignored; the decision rests on the business object alone.
     */
    public boolean validarExclusao(int row, ObjetoNegocio objetoNegocio) {
        return validarExclusao(objetoNegocio);
    }

    public boolean validarExclusao(ObjetoNegocio objetoNegocio) {
        // Every row may be deleted unless a subclass overrides this method.
        return true;
    }

    public String getMensagemExclusao() {
        // Message identifier passed to GuiUtil.mostrarConfirmaNaoPadrao, together with the
        // parameters below.
        return ("ConfirmaExcluirItens");
    }

    public String[] getParametrosMensagemExclusao() {
        return new String[] { "desdobramento do custo de aquisição" };
    }

    public GCAPToolbar getIrpfToolbar() {
        return irpfToolbar;
    }

    public void onBtnNovoClick(ActionEvent e) {
        // The collection must gain its new item before the index is computed, because the editor
        // receives size() - 1 as the index of the last item and is flagged as editing a new
        // installment.
        this.parcelas.novaParcelaEdicao();
        PainelParcelaCustoAquisicaoExteriorMN painel = new PainelParcelaCustoAquisicaoExteriorMN(painelPai, subTitulo,
                this.parcelas, (this.parcelas.itens().size() - 1), true);
        ControladorGui.acionarPainel(painel);
    }

    public void onBtnAbrirClick(ActionEvent e) {

        if (getTabela().getSelectedRow() >= 0) {

            int nLinha = getTabela().getSelectedRow();

            // Pegamos o indice da linha no vetor original
            int indiceVetor = ((TableRowSorter<?>) getTabela().getRowSorter()).convertRowIndexToModel(nLinha);

            PainelParcelaCustoAquisicaoExteriorMN painel = new PainelParcelaCustoAquisicaoExteriorMN(painelPai,
                    subTitulo, this.parcelas, indiceVetor, false);
            // An existing installment is opened with the new-installment flag set to false.
            ControladorGui.acionarPainel(painel);

        }
        else {
            GuiUtil.mostrarAviso("ErroSelecioneItem");
        }

    }

    public void acionarEdicaoLinha(int linha) {
        GCAPTableAb tabela = getTabela();
        // linha is a model index. It is turned into a view index for the selection, and
        // onBtnAbrirClick converts it back. For example, if model row 2 is shown at view row 0,
        // row 0 is selected and the editor still opens item 2.
        int indiceTabela = ((TableRowSorter<?>) tabela.getRowSorter()).convertRowIndexToView(linha);
        tabela.setRowSelectionInterval(indiceTabela, indiceTabela);
        // onBtnAbrirClick never reads its event, so passing null is accepted.
        onBtnAbrirClick(null);
    }

    // Variables declaration - do not modify
    private GCAPToolbar irpfToolbar;
    private JLabel jLabel10;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private TableLista tableLista;

    // End of variables declaration

    private JEditValor edtCustoAquisicaoTotalOrigemMNDolar;
    private JEditValor edtCustoAquisicaoTotalOrigemMNReal;
}
