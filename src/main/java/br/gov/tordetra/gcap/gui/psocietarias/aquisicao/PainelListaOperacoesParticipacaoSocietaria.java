/*
 * Lists the operations of an alienated corporate holding (initial balance, purchases and sales),
 * reached through an acquisition parcel, and lets the user add, edit, remove and print them and
 * transport the resulting average cost. The constructor takes the holding from the parcel, wraps
 * its operation collection in a table model and builds the Swing components. Each button gets a
 * listener built with this panel, and the static helpers near the end take the panel as an
 * argument and run the matching action on it. Operation types are read as unformatted codes "0",
 * "1" and "2" and routed to the initial-balance, purchase and sale edit panels. Changes
 * recalculate totals on the collection and then re-check whether another initial balance may be
 * added.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParticipacaoSocietariaAlienada;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;
import br.gov.tordetra.gcap.impressao.RelatorioPlanilhaCustoAquisicao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;

/**
 * Implements the PainelPrincipalAb hooks (getTable, refresh, onAdd, onEdit, onRemove, onClose)
 * over one holding's operation collection, which every action reads through the participacao
 * field.
 */
public class PainelListaOperacoesParticipacaoSocietaria extends PainelPrincipalAb {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Built once in the constructor over the operation collection; the selection model is sized
     * from its row count at that moment.
     */
    private ModeloTabelaColecao modelo = null;
    private static String titulo = "Participações Societárias - Apuração do Custo de Aquisição - Planilha";

    /**
     * Taken from the parcel in the constructor; if the parcel returns null here, building the
     * table model throws a NullPointerException.
     */
    ParticipacaoSocietariaAlienada participacao = null;

    /**
     * Shown again by onClose; it is null when the panel is built through the no-arg constructor.
     */
    private Screen tela;
    /**
     * Package-private so the static transportar helper can write the cost into it; onAdd passes it
     * to the report.
     */
    ParcelaAquisicaoParticipacaoSocietaria parcela;
    private JEditValor campoUltimoCusto;
    private JButton botaoEditar;
    private JButton botaoCancelar;
    private JButton botaoCompra;
    private JButton botaoExcluir;
    private JButton botaoImprimir;
    private JButton botaoSaldoInicial;
    private JButton botaoTransportar;
    private JButton botaoVenda;
    private JLabel labelUltimoCusto;
    private JPanel painelUltimoCusto;
    private JScrollPane scrollTabela;
    /**
     * Package-private because the static helpers fire data-changed events on its model after
     * inserting operations.
     */
    ResultTable tabela;

    /**
     * Builds the panel over a new blank parcel, with no parent screen. The boolean just keeps this
     * signature distinct from the public no-arg constructor.
     */
    private PainelListaOperacoesParticipacaoSocietaria(boolean zero) {
        this(null, new ParcelaAquisicaoParticipacaoSocietaria());
    }

    /**
     * Delegates to the private constructor, so the panel works on a fresh parcel and has no parent
     * screen.
     */
    public PainelListaOperacoesParticipacaoSocietaria() {
        this(true);
    }

    /**
     * Order matters: participacao must be set before the model is built, and the components must
     * exist before atualizarBotaoSaldoInicial touches botaoSaldoInicial, or a NullPointerException
     * follows.
     */
    public PainelListaOperacoesParticipacaoSocietaria(Screen painel, ParcelaAquisicaoParticipacaoSocietaria parcela) {
        this.tela = painel;
        this.parcela = parcela;
        participacao = parcela.getParticipacaoSocietariaAlienada();

        modelo = new OperacaoTableModel(participacao.getOperacoesParticipacaoSocietaria());
        inicializarComponentes();
        atualizarBotaoSaldoInicial();

    }

    @Override
    public final String getTitle() {
        return titulo;
    }

    // Only one initial balance is allowed: the button is disabled once an operation of type "0" exists.
    @SuppressWarnings("unchecked")
    final void atualizarBotaoSaldoInicial() {
        // The button starts enabled and is disabled at the first type-"0" operation found; an
        // empty collection leaves it enabled.
        botaoSaldoInicial.setEnabled(true);
        // The cast through the raw List lets the items be iterated as operations; it is unchecked,
        // hence the annotation on the method.
        for (OperacaoParticipacaoSocietaria operacao : (List<OperacaoParticipacaoSocietaria>) (List) participacao.getOperacoesParticipacaoSocietaria().itens()) {
            if (operacao.getTipo().naoFormatado().equals("0")) {
                botaoSaldoInicial.setEnabled(false);
                return;
            }

        }

    }

    private void inicializarComponentes() {
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
        scrollTabela = new JScrollPane();
        // The eight labels set next match the columns this table shows.
        ResultTable tabelaOperacoes = new CabecalhoApuracaoTabela(this, modelo, 0, null);
        tabelaOperacoes.columnLabels = new String[]{"Data", "Quantidade de Enrada", "Custo Total de Aquisição", "Quantidade de Saída", "Custo Total", "Quantidade", "Valor Acumulado", "Custo Médio Ponderado Unitário"};
        // The selection model receives the row count only once, at construction.
        tabelaOperacoes.setSelectionModel(new ListaOperacoesSelectionModel(this, modelo.getRowCount()));
        tabelaOperacoes.setDefaultRenderer(Object. class, new ListaOperacoesCellRenderer(this));
        tabela = tabelaOperacoes;
        botaoSaldoInicial = new JButton();
        botaoCompra = new JButton();
        botaoVenda = new JButton();
        botaoImprimir = new JButton();
        botaoEditar = new JButton();
        botaoExcluir = new JButton();
        botaoTransportar = new JButton();
        botaoCancelar = new JButton();
        painelUltimoCusto = new JPanel();
        campoUltimoCusto = new JEditValor();
        labelUltimoCusto = new JLabel();

        setBackground(new Color(241, 245, 249));

        scrollTabela.setViewportView(tabela);

        botaoSaldoInicial.setText("Saldo Inicial");
        // Each button gets its own listener object built with this panel.
        botaoSaldoInicial.addActionListener(new ListaAcaoInicialListener(this));

        botaoCompra.setText("Compra");
        botaoCompra.addActionListener(new ListaAcaoAlternaListener(this));

        botaoVenda.setText("Venda");
        botaoVenda.addActionListener(new ListaAcaoSelecaoListener(this));

        botaoImprimir.setMnemonic('n');
        botaoImprimir.setText("Imprimir");
        botaoImprimir.setToolTipText("Novo");
        botaoImprimir.setPreferredSize(new Dimension(90, 25));
        botaoImprimir.addActionListener(new ListaAcaoEdicaoListener(this));

        botaoEditar.setMnemonic('e');
        botaoEditar.setText("Editar");
        botaoEditar.setToolTipText("Editar");
        botaoEditar.setEnabled(true);
        botaoEditar.setPreferredSize(new Dimension(90, 25));
        botaoEditar.addActionListener(new ListaAcaoExclusaoListener(this));

        botaoExcluir.setMnemonic('x');
        botaoExcluir.setText("Excluir");
        botaoExcluir.setToolTipText("Excluir");
        botaoExcluir.setEnabled(true);
        botaoExcluir.setPreferredSize(new Dimension(90, 25));
        botaoExcluir.addActionListener(new ListaAcaoImpressaoListener(this));

        botaoTransportar.setMnemonic('T');
        botaoTransportar.setText("Transportar");
        botaoTransportar.setToolTipText("Novo");
        botaoTransportar.setPreferredSize(new Dimension(90, 25));
        botaoTransportar.addActionListener(new ListaAcaoFiltroListener(this));

        botaoCancelar.setMnemonic('c');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.setToolTipText("Cancelar");
        botaoCancelar.setPreferredSize(new Dimension(90, 25));
        botaoCancelar.addActionListener(new ListaAcaoAtualizacaoListener(this));

        painelUltimoCusto.setBackground(new Color(234, 242, 251));
        painelUltimoCusto.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        campoUltimoCusto.setEnabled(false);

        // Style 1 is Font.BOLD; the alignment value 4 on the next lines is SwingConstants.RIGHT.
        labelUltimoCusto.setFont(new Font("FreeSans", 1, 12));
        labelUltimoCusto.setForeground(new Color(0, 74, 106));
        labelUltimoCusto.setHorizontalAlignment(4);
        labelUltimoCusto.setText("Último custo médio transportado :");
        labelUltimoCusto.setName("lblMN");

        GroupLayout gl_painelUltimoCusto = new GroupLayout(painelUltimoCusto);
        painelUltimoCusto.setLayout(gl_painelUltimoCusto);

        // In these layout calls -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 lets a
        // component or gap grow without limit.
        gl_painelUltimoCusto.setHorizontalGroup(gl_painelUltimoCusto.createParallelGroup( GroupLayout.LEADING).add(gl_painelUltimoCusto.createSequentialGroup().addContainerGap(-1, 32767).add(labelUltimoCusto).addPreferredGap(0).add(campoUltimoCusto, -2, 175, -2).addContainerGap()));

        gl_painelUltimoCusto.setVerticalGroup(gl_painelUltimoCusto.createParallelGroup( GroupLayout.LEADING).add(2, gl_painelUltimoCusto.createSequentialGroup().addContainerGap(-1, 32767).add(gl_painelUltimoCusto.createParallelGroup( GroupLayout.BASELINE).add(campoUltimoCusto, -2, -1, -2).add(labelUltimoCusto)).addContainerGap()));

        GroupLayout gl_this = new GroupLayout(this);
        this.setLayout(gl_this);

        gl_this.setHorizontalGroup(gl_this.createParallelGroup( GroupLayout.LEADING).add( gl_this.createSequentialGroup().addContainerGap().add( gl_this.createParallelGroup( GroupLayout.LEADING).add(scrollTabela).add( 2, gl_this.createSequentialGroup().add(0, 0, 32767).add(botaoSaldoInicial).add(5, 5, 5).add(botaoCompra).add(5, 5, 5).add(botaoVenda).add(12, 12, 12).add(botaoImprimir, -2, -1, -2).add(5, 5, 5).add(botaoEditar, -2, -1, -2).add(5, 5, 5).add(botaoExcluir, -2, -1, -2).addPreferredGap(0).add(botaoTransportar, -2, 96, -2).add(5, 5, 5).add(botaoCancelar, -2, -1, -2)).add( painelUltimoCusto, GroupLayout.DEFAULT_SIZE, -1, 32767)).addContainerGap()));

        gl_this.setVerticalGroup(gl_this.createParallelGroup( GroupLayout.LEADING).add( gl_this.createSequentialGroup().addContainerGap().add(scrollTabela, -1, 162, 32767).addPreferredGap(0).add( gl_this.createParallelGroup( GroupLayout.LEADING, false).add(botaoCompra, -1, -1, 32767).add(botaoVenda, -1, -1, 32767).add(botaoImprimir, -1, -1, 32767).add(botaoEditar, -1, -1, 32767).add(botaoExcluir, -1, -1, 32767).add(botaoTransportar, -1, -1, 32767).add(botaoCancelar, -1, -1, 32767).add(botaoSaldoInicial, -1, -1, 32767)).add(18, 18, 18).add(painelUltimoCusto, -2, -1, -2).addContainerGap()));

        // The disabled field shows the collection's last transported average cost as it stood when
        // the panel was built.
        campoUltimoCusto.setInformacao(participacao.getOperacoesParticipacaoSocietaria().getUltimoCustoMedioTransportado());
        ((EditableTable) tabela).setRowHeight(30);

        ProgressState.installListeners(tabela, this);

        // A first cell is selected only when rows exist, so an empty table has no selection and
        // onEdit shows a warning.
        if (((EditableTable) tabela).getModel().getRowCount() > 0) {
            ((EditableTable) tabela).selectCell(0, 0);
        }

    }

    @Override
    public final EditableTable getTable() {
        return tabela;
    }

    @Override
    public final void refresh() {
        // Blank records are dropped only when the model's business object is a Colecao; totals are
        // then recalculated before the table is redrawn, so the rows show updated values.
        if (((BusinessTableModel) ((EditableTable) tabela).getModel()).getBusinessObject() instanceof Colecao) {
            ((Colecao) ((BusinessTableModel) (((EditableTable) tabela).getModel())).getBusinessObject()).excluirRegistrosEmBranco();
        }
        participacao.getOperacoesParticipacaoSocietaria().recalcularGanhoTotal();
        ((BusinessTableModel) ((EditableTable) tabela).getModel()).fireTableDataChanged();
        atualizarBotaoSaldoInicial();
    }

    @Override
    public final void onRemove(ActionEvent evt) {
        EditableTable tbl = tabela;
        boolean hasExtra = (tbl instanceof LinhaExtra);
        // With a LinhaExtra table, the first selected row must also be below getRowCount before
        // anything is removed.
        if ((tbl.getSelectedRowCount() > 0) && ( !hasExtra || (tbl.getSelectedRow() < tbl.getRowCount()))) {
            // Selected rows are read before the confirmation dialog opens.
            int[] rowIndexes = tbl.getSelectedRows();
            if (Dialogs.confirmYesNo("ConfirmaExcluirItens", new String[]{"operação(ões)"})) {
                ModeloTabelaColecao model = (ModeloTabelaColecao) tbl.getModel();
                List<Integer> indexes = new ArrayList<Integer>();
                for (int rowIndex : rowIndexes) {
                    if ((hasExtra && (rowIndex < tbl.getRowCount())) || !hasExtra) {
                        // View indices go through the row sorter because sorting can reorder rows;
                        // the cast assumes the sorter is a TableRowSorter.
                        int modelIndex = ((TableRowSorter) tbl.getRowSorter()).convertRowIndexToModel(rowIndex);
                        model.marcarLinha(modelIndex);
                        indexes.add(modelIndex);
                    }

                }
                // All model indices are converted before any row is removed, so an earlier removal
                // cannot shift the positions of later ones.
                model.removerLinhas(indexes.toArray(new Integer[indexes.size()]));
                // Totals are recalculated only after a confirmed removal.
                participacao.getOperacoesParticipacaoSocietaria().recalcularGanhoTotal();
            }
        } else {
            Dialogs.showWarning("ErroSelecioneItem");
        }
        // Runs on every path, including a declined dialog or a missing selection.
        atualizarBotaoSaldoInicial();

    }

    /**
     * No per-item action exists for this list.
     */
    @Override
    public final void onItemAction(int index, ActionEvent evt) {
    }

    @Override
    public final String getHelpId() {
        // The same help id that inicializarComponentes registers with the platform.
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
    }

    @Override
    public final void onAdd(ActionEvent evt) {

        // Instead of adding a row, this hook prints the acquisition-cost report for the parcel;
        // the static imprimir helper routes here.
        new RelatorioPlanilhaCustoAquisicao(parcela).imprimir();
    }

    @Override
    public final void onEdit() {
        // No selection gives -1, which falls through to the warning.
        if (((EditableTable) tabela).getSelectedRow() >= 0) {
            // The same view-to-model conversion as in onRemove, because the index is passed on
            // to the edit panels as a position in the collection.
            int index = ((TableRowSorter) ((EditableTable) tabela).getRowSorter()).convertRowIndexToModel(((EditableTable) tabela).getSelectedRow());

            // The item is fetched by model index, so it is the operation behind the selected row
            // even when the table is sorted.
            OperacaoParticipacaoSocietaria operacao = participacao.getOperacoesParticipacaoSocietaria().itens().get(index);
            if (operacao.getTipo().naoFormatado().equals("1")) {
                DemonstrativoController.showPanel(new PainelOperacaoCompraParticipacaoSocietaria(this, "Alteração da Operação de Compra", participacao.getOperacoesParticipacaoSocietaria(), index, false));
            } else if (operacao.getTipo().naoFormatado().equals("2")) {
                DemonstrativoController.showPanel(new PainelOperacaoVendaParticipacaoSocietaria(this, "Alteração da Operação de Venda", participacao.getOperacoesParticipacaoSocietaria(), index, false));
            }
            // Checked separately from the branches above; for an initial balance the operation's
            // date is set read-only before its panel opens. A type other than "0", "1" or "2"
            // opens nothing and shows no warning.
            if (operacao.getTipo().naoFormatado().equals("0")) {
                participacao.getOperacoesParticipacaoSocietaria().itens().get(index).getData().setReadOnly(true);
                DemonstrativoController.showPanel(new PainelOperacaoSaldoInicial(this, "Alteração do Saldo Incial", participacao.getOperacoesParticipacaoSocietaria(), index, false));
            }
        } else {
            Dialogs.showWarning("ErroSelecioneItem");
        }
    }

    @Override
    public void onClose() {
        // Blank records are dropped before the parent screen is shown again.
        participacao.getOperacoesParticipacaoSocietaria().excluirRegistrosEmBranco();
        DemonstrativoController.showPanel(tela);
    }

    static void incluirSaldoInicial(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        // The insert returns the new operation's position, which the edit panel then works on; the
        // last argument is true here and false in onEdit.
        int index = painel.participacao.getOperacoesParticipacaoSocietaria().inserirNovaOperacaoSaldoInicial();
        DemonstrativoController.showPanel(new PainelOperacaoSaldoInicial(painel, " Novo Saldo Inicial", painel.participacao.getOperacoesParticipacaoSocietaria(), index, true));
        ((BusinessTableModel) ((EditableTable) painel.tabela).getModel()).fireTableDataChanged();
        // Re-checked so the button reflects the newly inserted operation; the purchase and sale
        // helpers do not re-check it.
        painel.atualizarBotaoSaldoInicial();
    }

    static void incluirCompra(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        // Same flow as for the initial balance: insert, open the edit panel at the returned index,
        // then redraw the table.
        int index = painel.participacao.getOperacoesParticipacaoSocietaria().inserirNovaOperacaoCompra();
        DemonstrativoController.showPanel(new PainelOperacaoCompraParticipacaoSocietaria(painel, "Nova Operação de Compra", painel.participacao.getOperacoesParticipacaoSocietaria(), index, true));
        ((BusinessTableModel) ((EditableTable) painel.tabela).getModel()).fireTableDataChanged();
    }

    static void incluirVenda(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        // Same flow for a sale, with the sale edit panel.
        int index = painel.participacao.getOperacoesParticipacaoSocietaria().inserirNovaOperacaoVenda();
        DemonstrativoController.showPanel(new PainelOperacaoVendaParticipacaoSocietaria(painel, " Nova Operação de Venda", painel.participacao.getOperacoesParticipacaoSocietaria(), index, true));
        ((BusinessTableModel) ((EditableTable) painel.tabela).getModel()).fireTableDataChanged();
    }

    /**
     * Runs the instance hook on the given panel; the next two helpers do the same for edit and
     * remove.
     */
    static void imprimir(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        painel.onAdd(evt);
    }

    static void editar(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        painel.onEdit();
    }

    static void excluir(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        painel.onRemove(evt);
    }

    // Copies the average cost of the last operation to the transported cost and to the parcel, then closes the panel.
    static void transportar(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        ColecaoOperacaoParticipacaoSocietaria operacoes = painel.participacao.getOperacoesParticipacaoSocietaria();
        // An empty collection copies nothing, but the panel still closes.
        if (!operacoes.isVazio()) {
            // Takes the last item in list order, for example index 2 when there are three
            // operations.
            ValorPositivo custoMedio = operacoes.itens().get(operacoes.itens().size() - 1).getCustoMedio();
            // The same value is written both to the collection's transported cost and to the
            // parcel's average cost.
            operacoes.getUltimoCustoMedioTransportado().atribuir(custoMedio);
            painel.parcela.getCustoMedio().atribuir(custoMedio);
        }
        painel.onClose();
    }

    /**
     * Closes without copying any cost, after onClose drops the blank records.
     */
    static void cancelar(PainelListaOperacoesParticipacaoSocietaria painel, ActionEvent evt) {
        painel.onClose();
    }

}
