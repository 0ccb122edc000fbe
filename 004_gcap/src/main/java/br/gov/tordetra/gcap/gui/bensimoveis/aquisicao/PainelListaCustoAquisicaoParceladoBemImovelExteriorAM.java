/*
 * Shows the installment breakdown of a property's acquisition cost as a sortable table, with
 * toolbar actions to add, open and delete installments and a footer of totals bound to the
 * ColecaoParcelaAquisicao passed in. The constructor builds the table model from that collection
 * before the Swing components, because initComponents asks getTableModel for it. It then binds the
 * four JEditValor totals and attaches observers that rewrite the two percentage labels whenever
 * the collection's percentages change. New and Open both hand the same collection and an index to
 * PainelParcelaCustoAquisicaoExteriorAM through ControladorGui, and Delete removes rows through
 * the table model before re-enabling or disabling a tab of the parent panel.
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
import br.gov.tordetra.gcap.gui.table.ColumnGroup;
import br.gov.tordetra.gcap.gui.table.GroupableTableColumnModel;
import br.gov.tordetra.gcap.gui.table.GroupableTableHeader;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

/**
 * Acts as the toolbar's listener and as an editable-list panel, so the toolbar buttons and row
 * editing requests arrive through the overridden on...Click and acionarEdicaoLinha methods below.
 */
public class PainelListaCustoAquisicaoParceladoBemImovelExteriorAM extends JPanel implements ToolBarListener, PainelComlListaEditavelIf {

    private static final long serialVersionUID = 1L;
    /**
     * Set in the constructor before construirUI runs; instanciarTabela receives it through
     * getTableModel, so a null here would give the table no model.
     */
    private TableListaModel tableListaModel = null;
    /**
     * Shared with the detail panels opened from this list and with the table model, so edits made
     * there show up here after preExibir refreshes the table.
     */
    private ColecaoParcelaAquisicao parcelas;
    /**
     * Owner of the tab pane; after a deletion, tab index 4 of it is enabled or disabled, and it is
     * passed on to every detail panel.
     */
    private PainelDemonstrativoIf painelPai;
    private String subTitulo;
    /**
     * Consulted only after a deletion, to decide whether tab 4 of the parent stays enabled.
     */
    private AlienacaoBemImovel alienacao;
    private JEditValor edtCustoAquisicaoTotalDolar;
    private JEditValor edtCustoAquisicaoTotalOrigemMEDolar;
    private JEditValor edtCustoAquisicaoTotalOrigemMNDolar;
    private JEditValor edtCustoAquisicaoTotalOrigemMNReal;
    private GCAPToolbar irpfToolbar;
	private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    /**
     * Its text is set in initComponents, then replaced in the constructor and by an observer with
     * the collection's current percentage.
     */
    private JLabel lblPercentualOrigemME;
    private JLabel lblPercentualOrigemMN;
	/**
	 * Built by instanciarTabela with a grouped two-row header; getTabela returns it and every
	 * table action in this class goes through that getter.
	 */
	private TableLista tableLista;

    public PainelListaCustoAquisicaoParceladoBemImovelExteriorAM(PainelDemonstrativoIf painelPai, String subTitulo, ColecaoParcelaAquisicao parcelas, AlienacaoBemImovel alienacao) {
        super();
        this.painelPai = painelPai;
        this.subTitulo = subTitulo;
        this.parcelas = parcelas;
        this.alienacao = alienacao;
        // The model must exist before construirUI, because initComponents calls
        // instanciarTabela(getTableModel(), ...) and would otherwise build the table on a null
        // model.
        TableModelParcelaAquisicaoBemImovelExteriorAM model = new TableModelParcelaAquisicaoBemImovelExteriorAM(parcelas);
        this.tableListaModel = model;
        // The UI has to be built before associarInformacao, since the JEditValor fields it binds
        // are only created inside initComponents.
        construirUI();
        associarInformacao();

        // Replaces the placeholder "(100%)" text set in initComponents with the value formatted
        // from the collection as it stands now.
        lblPercentualOrigemMN.setText("<html><b>Moeda Nacional (" + parcelas.getPercentualCustoAquisicaoOrigemNacional().formatado() + "%)</b></html>");
        lblPercentualOrigemME.setText("<html><b>Moeda Estrangeira (" + parcelas.getPercentualCustoAquisicaoOrigemME().formatado() + "%)</b></html>");

        // Keeps the label in step with later changes: every notification re-reads the percentage
        // from the collection instead of using valorNovo, so the text always matches the object's
        // own formatting.
        parcelas.getPercentualCustoAquisicaoOrigemNacional().addObservador(new Observador() {
            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                lblPercentualOrigemMN.setText("<html><b>Moeda Nacional (" + parcelas.getPercentualCustoAquisicaoOrigemNacional().formatado() + "%)</b></html>");
            }
        });

        // Same pattern for the second percentage label; neither observer is removed by this class,
        // so they stay attached for as long as the percentage objects hold them.
        parcelas.getPercentualCustoAquisicaoOrigemME().addObservador(new Observador() {
            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                lblPercentualOrigemME.setText("<html><b>Moeda Estrangeira (" + parcelas.getPercentualCustoAquisicaoOrigemME().formatado() + "%)</b></html>");
            }
        });
    }

    /**
     * Binds each total field to the matching total object of the collection, so the fields show
     * those values, then refreshes the table through preExibir; it needs initComponents to have
     * run first.
     */
    public void associarInformacao() {
        edtCustoAquisicaoTotalOrigemMNDolar.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMNDolar());
        edtCustoAquisicaoTotalOrigemMNReal.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMNReal());
        edtCustoAquisicaoTotalOrigemMEDolar.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMEDolar());
        edtCustoAquisicaoTotalDolar.setInformacao(parcelas.getTotalCustoAquisicaoDolar());

        preExibir();
    }

    /**
     * Builds the components, then adjusts the finished table: a 30-pixel row height, preferred
     * column widths, decoration, and a selection listener that lets the toolbar follow the
     * selected rows.
     */
    public void construirUI() {
        initComponents();
        getTabela().setRowHeight(30);
        configurarTamanhoColunas();
        GCAPTableDecorator.decorate(getTabela(), this);
        // Registers the toolbar as a selection listener; it only works because initComponents has
        // already created irpfToolbar.
        getTabela().getSelectionModel().addListSelectionListener(irpfToolbar);
        // seleciona primeira linha se houver registros
        if (getTabela().getModel().getRowCount() > 0) {
            // Runs only when the model has at least one row, so an empty list starts with no
            // selection.
            getTabela().selecionaCelula(1, 0);
        }
    }

    /**
     * Factory for the toolbar used by initComponents; a subclass can override it to supply a
     * different toolbar.
     */
    public GCAPToolbar novoToolBar() {
        return new GCAPToolbar();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
    	
    	// The toolbar is created first because the table and layout code below refer to it, and
    	// this panel is registered as its listener a few lines later.
    	irpfToolbar = novoToolBar();
        jScrollPane1 = new JScrollPane();
        // Column sorting settings come from getColunaOrdenacao and getColunasOrdenaveis, so a
        // subclass can change them without touching this method.
        tableLista = instanciarTabela(getTableModel(), getColunaOrdenacao(), getColunasOrdenaveis());
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        edtCustoAquisicaoTotalOrigemMEDolar = new JEditValor();
        jLabel3 = new JLabel();
        edtCustoAquisicaoTotalOrigemMNDolar = new JEditValor();
        edtCustoAquisicaoTotalOrigemMNReal = new JEditValor();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        edtCustoAquisicaoTotalDolar = new JEditValor();
        jLabel5 = new JLabel();
        lblPercentualOrigemMN = new JLabel();
        lblPercentualOrigemME = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();

        // White background for the panel; jPanel1 below uses the same color.
        setBackground(new java.awt.Color(255, 255, 255));
        irpfToolbar.addToolBarListener(this);
        jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        jScrollPane1.setViewportView(tableLista);
        jPanel1.setBackground(new Color(255, 255, 255));

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setText("Custo de Aquisição em Reais");
        jLabel2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("Custo de Aquisição em Dólar");
        jLabel3.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jPanel2.setBackground(new Color(234, 242, 251));
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        jLabel1.setForeground(new Color(0, 74, 106));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("<html><b>Custo de Aquisição Total - (US$)</b></html>");

        // The totals strip: the label and the 144-pixel total field are pushed to the right edge
        // by a flexible leading gap.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel2Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(edtCustoAquisicaoTotalDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(edtCustoAquisicaoTotalDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        edtCustoAquisicaoTotalDolar.getAccessibleContext().setAccessibleName("Custo de Aquisição Total em dólar");

        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("<html><b>Origem dos Rendimentos em:</b></html>");

        lblPercentualOrigemMN.setHorizontalAlignment(SwingConstants.CENTER);
        lblPercentualOrigemMN.setText("<html><b>Moeda Nacional (100%)</b></html>");

        lblPercentualOrigemME.setHorizontalAlignment(SwingConstants.CENTER);
        lblPercentualOrigemME.setText("<html><b>Moeda Estrangeira (100%)</b></html>");

        jLabel8.setText("(US$)");
        jLabel9.setText("(US$)");
        jLabel10.setText("(R$)");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Rows of the totals area: the "Origem" caption with a fixed 410-pixel gap, the reais row
        // and the first dollar field with a 210-pixel trailing gap, the second dollar field after
        // a 218-pixel gap, the two 192-pixel percentage labels, and the highlighted total strip
        // stretched across the full width.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(jPanel1Layout.createSequentialGroup()
                                                .add(jLabel5)
                                                .add(410, 410, 410))
                                        .add(jPanel1Layout.createSequentialGroup()
                                                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                                                        .add(jPanel1Layout.createSequentialGroup()
                                                                .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .add(18, 18, 18)
                                                                .add(jLabel10)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(edtCustoAquisicaoTotalOrigemMNReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                                        .add(jPanel1Layout.createSequentialGroup()
                                                                .add(jLabel9)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(edtCustoAquisicaoTotalOrigemMNDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                                                .add(210, 210, 210))
                                        .add(GroupLayout.LEADING, jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .add(jPanel1Layout.createSequentialGroup()
                                                .add(jLabel3, GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
                                                .add(218, 218, 218)
                                                .add(jLabel8)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(edtCustoAquisicaoTotalOrigemMEDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                        .add(jPanel1Layout.createSequentialGroup()
                                                .add(0, 0, Short.MAX_VALUE)
                                                .add(lblPercentualOrigemMN, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
                                                .add(18, 18, 18)
                                                .add(lblPercentualOrigemME, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        // Top to bottom: the percentage captions, the two dollar totals on one baseline, the reais
        // total, then after an 18-pixel gap the overall total strip.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel1Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(lblPercentualOrigemMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(lblPercentualOrigemME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel3)
                                        .add(edtCustoAquisicaoTotalOrigemMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(edtCustoAquisicaoTotalOrigemMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel8)
                                        .add(jLabel9))
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel2)
                                        .add(edtCustoAquisicaoTotalOrigemMNReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel10))
                                .add(18, 18, 18)
                                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        edtCustoAquisicaoTotalOrigemMEDolar.getAccessibleContext().setAccessibleName("Custo de Aquisição em Dólar Moeda Estrangeira");

        edtCustoAquisicaoTotalOrigemMNDolar.getAccessibleContext().setAccessibleName("Custo de Aquisição em Dólar Moeda Nacional");

        edtCustoAquisicaoTotalOrigemMNReal.getAccessibleContext().setAccessibleName("Custo de Aquisição em Reais Moeda Nacional");

        // The outer layout stacks the table (at least 224 pixels high and 807 wide, and free to
        // grow), the toolbar and the totals panel; only the scroll pane grows vertically.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 807, Short.MAX_VALUE)
                        .add(irpfToolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(irpfToolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }//GEN-END:initComponents

    /**
     * Returns the concrete TableLista under its GCAPTableAb type; all selection, sorter and model
     * access in this class goes through this getter.
     */
    public GCAPTableAb getTabela() {
        return tableLista;
    }

    /**
     * Assumes the model has at least seven columns, indices 0 to 6; the same indices 1 to 4 and 5
     * to 6 are grouped under the two header captions in instanciarTabela.
     */
    protected void configurarTamanhoColunas() {
        TableColumnModel tcm = getTabela().getColumnModel();
        tcm.getColumn(0).setPreferredWidth(30);
        tcm.getColumn(1).setPreferredWidth(110);
        tcm.getColumn(2).setPreferredWidth(30);
        tcm.getColumn(3).setPreferredWidth(110);
        tcm.getColumn(4).setPreferredWidth(55);
        tcm.getColumn(5).setPreferredWidth(110);
        tcm.getColumn(6).setPreferredWidth(55);
    }

    /**
     * Builds a TableLista whose header is replaced by a groupable header with a row of group
     * captions above the column titles.
     */
    protected TableLista instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
    	TableLista tableLista = new TableLista(model, colunaOrdenacao, colunasOrdenaveis) {
            @Override
            protected void configuraLayoutHeader() {
            	
            	// The default header is set up first and then replaced, so the cast to
            	// GroupableTableColumnModel in configuraLayout can succeed.
            	super.configuraLayoutHeader();
            	
                setColumnModel(new GroupableTableColumnModel());
                setTableHeader(new GroupableTableHeader(getColumnModel()));
                getTableHeader().setForeground(new java.awt.Color(0, 74, 106));
                getTableHeader().setBackground(new java.awt.Color(231, 245, 249));
                getTableHeader().setFont(getTableHeader().getFont().deriveFont(Font.BOLD));
            }

            @Override
            protected void configuraLayout() {
            	
            	// Relies on configuraLayoutHeader having installed a GroupableTableColumnModel;
            	// with any other column model the cast below would fail.
            	super.configuraLayout();
            	
                GroupableTableColumnModel cm = (GroupableTableColumnModel) getColumnModel();

                // Coluna vazia
                ColumnGroup cgVazio = new ColumnGroup("");

                // Origem em Moeda Nacional
                ColumnGroup cgOrigemMoedaNacional = new ColumnGroup("<HTML><CENTER>Origem em Moeda Nacional</CENTER></HTML>") {
                    @Override
                    public Dimension getSize(JTable table) {
                        return new Dimension(cm.getColumn(1).getWidth() + cm.getColumn(2).getWidth() + cm.getColumn(3).getWidth() + cm.getColumn(4).getWidth(), 20);
                    }
                };
                cgOrigemMoedaNacional.add(cm.getColumn(1));
                cgOrigemMoedaNacional.add(cm.getColumn(2));
                cgOrigemMoedaNacional.add(cm.getColumn(3));
                cgOrigemMoedaNacional.add(cm.getColumn(4));

                // Origem em Moeda Estrangeira
                ColumnGroup cgOrigemMoedaEstrangeira = new ColumnGroup("<HTML><CENTER>Origem em Moeda Estrangeira</CENTER></HTML>") {
                    @Override
                    public Dimension getSize(JTable table) {
                        return new Dimension(cm.getColumn(5).getWidth() + cm.getColumn(6).getWidth(), 20);
                    }
                };
                cgOrigemMoedaEstrangeira.add(cm.getColumn(5));
                cgOrigemMoedaEstrangeira.add(cm.getColumn(6));

                cm.addColumnGroup(cgVazio);
                cm.addColumnGroup(cgOrigemMoedaNacional);
                cm.addColumnGroup(cgOrigemMoedaEstrangeira);

                // A 60-pixel header leaves room for the group caption row above the individual
                // column titles.
                getTableHeader().setPreferredSize(new Dimension(getTableHeader().getWidth(), 60));
            }
        };
        return tableLista;
    }

    /**
     * Column 0 is the initial sort column passed to the TableLista constructor.
     */
    protected int getColunaOrdenacao() {
        return 0;
    }

    /**
     * Passed as it stands to the TableLista constructor; subclasses can override it to return
     * their own list of sortable columns.
     */
    protected Integer[] getColunasOrdenaveis() {
        return null;
    }

    /**
     * Read by initComponents while the table is built, so it must not return null at that point.
     */
    protected TableListaModel getTableModel() {
        return tableListaModel;
    }

    /**
     * When the table's business object is a Colecao, excluirRegistrosEmBranco is called on it
     * before the model refresh, so the refresh reflects the collection after that call.
     */
    public void preExibir() {
        if (((GCAPTableModelAb) getTabela().getModel()).getObjetoNegocio() instanceof Colecao) {
            ((Colecao) ((GCAPTableModelAb) getTabela().getModel()).getObjetoNegocio()).excluirRegistrosEmBranco();
        }

        ((GCAPTableModelAb) getTabela().getModel()).refresh();
    }

    @Override
    public void onBtnExcluirClick(ActionEvent e) {
        // With a TableListaSumario the last view row is a total row and not an installment, so it
        // can never be deleted.
        GCAPTableAb tabela = getTabela();
        boolean temSumario = (tabela instanceof TableListaSumario);

        // Only getSelectedRow, the first selected row, is checked against the total row; a
        // selection that also includes the total row still passes, and that row is skipped inside
        // the loop.
        if ((tabela.getSelectedRowCount() > 0) && (!temSumario || (tabela.getSelectedRow() < (tabela.getRowCount() - 1)))) {

            // Read before the confirmation dialog opens, so the rows removed are the ones selected
            // when the button was pressed.
            int linhasTabela[] = tabela.getSelectedRows();

            if (GuiUtil.mostrarConfirmaNaoPadrao(getMensagemExclusao(), getParametrosMensagemExclusao())) {
                TableListaModel model = (TableListaModel) tabela.getModel();
                List<Integer> linhasExcluidas = new ArrayList<Integer>();

                // Example: 3 installments plus a total row (4 rows) with view rows 1 and 3
                // selected; row 3 is the total and is skipped, and row 1 is converted to its model
                // index.
                for (int linhaTabela : linhasTabela) { // linha selecionada na tabela
                    if (temSumario && (linhaTabela >= (tabela.getRowCount() - 1))) { // O item excluído é o total
                        continue;
                    }
                    // Converte o índice na tabela para o indice atual no vetor, que pode ter sido reordenado
                    int indiceVetor = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToModel(linhaTabela);
                    ObjetoNegocio objetoNegocio = model.getObjetoNegocio(indiceVetor);

                    // Rows refused by validarExclusao are left out of the list and are not
                    // deleted.
                    if (validarExclusao(indiceVetor, objetoNegocio)) {
                        linhasExcluidas.add(new Integer(indiceVetor));
                    }
                }

                // All accepted rows are removed by the model in one call, with model indices,
                // after the loop, so removing one row cannot shift the indices still to be read.
                model.removeObjetoNegocio(linhasExcluidas.toArray(new Integer[linhasExcluidas.size()]));

                // Tab 4 of the parent is enabled only while the alienation still has an
                // acquisition cost after 1969, so its state is rechecked after each deletion.
                if (alienacao.existeCustoAquisicaoPosterior1969()) {
                    painelPai.getTabbedPane().setEnabledAt(4, true);
                } else {
                    painelPai.getTabbedPane().setEnabledAt(4, false);
                }
            }
        } else {
            // Shown when nothing is selected, or when the first selected row is the total row.
            GuiUtil.mostrarAviso("ErroSelecioneItem");
        }
    }

    /**
     * Generic button callback of the listener interface; nothing is done here.
     */
    @Override
    public void onBtnClick(int index, ActionEvent e) {
    }

    /**
     * Hook called once for each row about to be deleted, with its model index; by default it
     * delegates to the one-argument overload, which accepts every row.
     */
    public boolean validarExclusao(int row, ObjetoNegocio objetoNegocio) {
        // Método para as classes descendentes sobrepor, fazendo alguma verificação antes de excluir o item.
        return validarExclusao(objetoNegocio);
    }

    /**
     * Returning false keeps the given object out of the deletion batch.
     */
    public boolean validarExclusao(ObjetoNegocio objetoNegocio) {
        return true;
    }

    /**
     * Message key for the confirmation dialog in onBtnExcluirClick; its parameters come from
     * getParametrosMensagemExclusao.
     */
    public String getMensagemExclusao() {
        return "ConfirmaExcluirItens";
    }

    public String[] getParametrosMensagemExclusao() {
        return new String[]{"desdobramento do custo de aquisição"};
    }

    public GCAPToolbar getIrpfToolbar() {
        return irpfToolbar;
    }

    /**
     * novaParcelaEdicao is called first and the detail panel is opened at the last index,
     * parcelas.itens().size() - 1, so it edits the item at the end of the list; the true flag is
     * passed only on this path.
     */
    @Override
    public void onBtnNovoClick(ActionEvent e) {
        parcelas.novaParcelaEdicao();
        PainelParcelaCustoAquisicaoExteriorAM painel = new PainelParcelaCustoAquisicaoExteriorAM(painelPai, subTitulo, parcelas, parcelas.itens().size() - 1, true);
        ControladorGui.acionarPainel(painel);
    }

    @Override
    public void onBtnAbrirClick(ActionEvent e) {
        // getSelectedRow is a view index; it is converted to the model index so the detail panel
        // edits the right installment even after sorting.
        if (getTabela().getSelectedRow() >= 0) {
            int nLinha = getTabela().getSelectedRow();
            int indiceVetor = ((TableRowSorter) getTabela().getRowSorter()).convertRowIndexToModel(nLinha);

            // Opens the existing installment with the false flag, unlike the true passed by
            // onBtnNovoClick.
            PainelParcelaCustoAquisicaoExteriorAM painel = new PainelParcelaCustoAquisicaoExteriorAM(painelPai, subTitulo, parcelas, indiceVetor, false);
            ControladorGui.acionarPainel(painel);
        } else {
            GuiUtil.mostrarAviso("ErroSelecioneItem");
        }
    }

    /**
     * Receives a model index, turns it into a view index to select the row, and reuses
     * onBtnAbrirClick, which converts it back; for example, if model row 2 is shown first after
     * sorting, view row 0 is selected and model index 2 is opened.
     */
    @Override
    public void acionarEdicaoLinha(int linha) {
        GCAPTableAb tabela = getTabela();
        // Also assumes a TableRowSorter; if the row is filtered out, convertRowIndexToView returns
        // -1 and setRowSelectionInterval is called with -1.
        int indiceTabela = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToView(linha);
        tabela.setRowSelectionInterval(indiceTabela, indiceTabela);
        // A null event is passed; onBtnAbrirClick does not read its event.
        onBtnAbrirClick(null);
    }
}
