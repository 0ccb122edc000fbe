/*
 * Abstract Swing panel that shows a table of currency operations built by the subclass, with a
 * toolbar below it and a total field at the bottom. Each constructor ends in one initComponents
 * call, which asks the subclass for the help id and the table, lays out the three blocks,
 * registers the panel as the toolbar's listener and makes the toolbar listen to the table's
 * selection. onRemove deletes rows using the subclass's confirmation text and the podeRemover
 * hook. refresh removes blank records before redrawing. Subclasses reach the table and the total
 * field through getTable and getValor.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

public abstract class PainelAbaListaOperacoesMoedasEspecieAb extends PainelPrincipalAb 
{
    private static final long serialVersionUID = 1L;

    /**
     * Null when the no-argument constructor is used; it is passed as is to criarTabela, so the
     * subclass then receives a null model.
     */
    private ModeloTabelaColecao modelo = null;

    private JEditValor valor;

    private GCAPToolbar toolbar;

    private JLabel lblTotal;

    private JPanel painelTotal;

    private JPanel painelPrincipal;

    private JScrollPane scrollTabela;

    private ResultTable tabela;

    /**
     * The flag is not read; both public paths end in a single initComponents call.
     */
    private PainelAbaListaOperacoesMoedasEspecieAb(boolean inicializar) {
        initComponents();
    }
    
    /**
     * Leaves modelo null before initComponents builds the table.
     */
    public PainelAbaListaOperacoesMoedasEspecieAb(){
    	this(true);
    }

    /**
     * modelo must be assigned before initComponents, since criarTabela reads the field; swapping
     * the two lines would hand the subclass null.
     */
    public PainelAbaListaOperacoesMoedasEspecieAb(ModeloTabelaColecao modelo) 
    {
        this.modelo = modelo;
        initComponents();
    }

    private void initComponents() 
    {
    	// getHelpIdPainel is abstract, so a subclass method runs here before the subclass fields
    	// are initialized. It must not depend on them.
    	PlataformaPPGD.getPlataforma().setHelpID(this, getHelpIdPainel());
        this.painelPrincipal = new JPanel();
        this.scrollTabela = new JScrollPane();
        // Row 0 is passed as the selected row, with no fixed columns; the returned table is used
        // as an EditableTable from here on.
        this.tabela = criarTabela(modelo, 0, null);
        // Overridable factory, so a subclass can supply its own toolbar; it must not return null,
        // because addListener is called on it right away.
        this.toolbar = createToolbar();
        this.painelTotal = new JPanel();
        this.valor = new JEditValor();
        this.lblTotal = new JLabel();
        setBackground(new Color(241, 245, 249));
        this.painelPrincipal.setBackground(new Color(255, 255, 255));
        this.painelPrincipal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        this.scrollTabela.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)), BorderFactory
                .createEmptyBorder(1, 1, 1, 1)));
        this.scrollTabela.setViewportView(this.tabela);
        this.toolbar.addListener(this);
        this.painelTotal.setBackground(new Color(234, 242, 251));
        this.painelTotal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        this.lblTotal.setFont(new Font("FreeSans", 1, 12));
        this.lblTotal.setForeground(new Color(0, 74, 106));
        // 4 is SwingConstants.RIGHT, so the caption sits flush against the value field.
        this.lblTotal.setHorizontalAlignment(4);
        this.lblTotal.setText("Ganho de Capital Total - (R$)");
        this.lblTotal.setName("lblMN");
        GroupLayout layoutTotal = new GroupLayout(this.painelTotal);
        this.painelTotal.setLayout(layoutTotal);
        // The leading container gap has a maximum of 32767, so it absorbs all free width and
        // pushes label and value to the right edge; the value field keeps a preferred width of
        // 175.
        layoutTotal
                .setHorizontalGroup(layoutTotal.createParallelGroup(1).add(layoutTotal
                        .createSequentialGroup()
                        .addContainerGap(-1, 32767)
                        .add(this.lblTotal)
                        .addPreferredGap(0)
                        .add(this.valor, -2, 175, -2)
                        .addContainerGap()));
        layoutTotal
                .setVerticalGroup(layoutTotal
                        .createParallelGroup(1)
                        .add(
                                2,
                                layoutTotal.createSequentialGroup().addContainerGap(-1, 32767)
                                        .add(layoutTotal
                                        		.createParallelGroup(3).add(this.valor, -2, -1, -2)
                                                .add(this.lblTotal)).addContainerGap()));
        GroupLayout layoutPrincipal = new GroupLayout(this.painelPrincipal);
        this.painelPrincipal.setLayout(layoutPrincipal);
        layoutPrincipal
                .setHorizontalGroup(layoutPrincipal.createParallelGroup(1)
                        .add(layoutPrincipal.createSequentialGroup().addContainerGap()
                                .add(layoutPrincipal.createParallelGroup(1).add(this.painelTotal, -1, -1, 32767)
                                        .add(this.scrollTabela, -1, 617, 32767).add(this.toolbar, -1, -1, 32767)).addContainerGap()));
        // Only the table's scroll pane grows vertically (preferred 197, max 32767); toolbar and
        // total panel stay at preferred height, with a fixed 18-pixel gap between them.
        layoutPrincipal
                .setVerticalGroup(layoutPrincipal
                        .createParallelGroup(1)
                        .add(layoutPrincipal
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(this.scrollTabela, -1, 197, 32767)
                                .addPreferredGap(0)
                                .add(this.toolbar, -2, -1, -2)
                                .add(18, 18, 18)
                                .add(this.painelTotal, -2, -1, -2)
                                .addContainerGap()));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(1).add(
                layout.createSequentialGroup().addContainerGap().add(this.painelPrincipal, -1, -1, 32767).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(1).add(
                layout.createSequentialGroup().addContainerGap().add(this.painelPrincipal, -1, -1, 32767).addContainerGap()));
        ((EditableTable) tabela).setRowHeight(30);
        ProgressState.installListeners(tabela, this);
        ((EditableTable) tabela).getSelectionModel().addListSelectionListener(toolbar);
        // Selects a cell only when the model has rows, so an empty table starts with no selection.
        if (((EditableTable) tabela).getModel().getRowCount() > 0) {
            ((EditableTable) tabela).selectCell(1, 0);
        }
    }
    
    /**
     * Row actions are ignored by default; subclasses that need them override this.
     */
    @Override
    public void onItemAction(int linha, ActionEvent e) {
    }
    
    @Override
    public final void refresh() {
        // Blank records are removed only when the table's business object is a Colecao; for any
        // other type the model is just redrawn.
        if (((BusinessTableModel) ((EditableTable) tabela).getModel()).getBusinessObject() instanceof Colecao) {
            ((Colecao) ((BusinessTableModel) ((EditableTable) tabela).getModel()).getBusinessObject()).excluirRegistrosEmBranco();
        }
        BusinessTableModel model = (BusinessTableModel) ((EditableTable) tabela).getModel();
        // fireTableDataChanged makes the table re-read every row, since pruning may have removed
        // or shifted rows.
        model.fireTableDataChanged();
    }
    
	@Override
	public final void onRemove(ActionEvent e) {
		EditableTable tabelaSel = tabela;
        // With a LinhaExtra table the last view row is the extra entry row and is never removed.
        boolean linhaExtra = (tabelaSel instanceof LinhaExtra);
		// Warns instead of asking when nothing is selected or the row from getSelectedRow is the
		// extra row. Example: five view rows with an extra line and only row 4 selected fails,
		// since 4 >= 5 - 1.
		if ((tabelaSel.getSelectedRowCount() > 0) && !(linhaExtra && (tabelaSel.getSelectedRow() >= tabelaSel.getRowCount() - 1))) {
			int[] arrIndicesSelecionados = tabelaSel.getSelectedRows();
			if (Dialogs.confirmYesNo(this.getMensagemConfirmacao(), this.getParametrosConfirmacao())) {
		        ModeloTabelaColecao modeloSel = (ModeloTabelaColecao) tabelaSel.getModel();
		        List lstIndicesRemover = new ArrayList();
                for (int selecao : arrIndicesSelecionados) {
                    // Skips the extra row inside a mixed selection: with rows 2 and 4 of five
                    // selected, only 2 goes on.
                    if ((linhaExtra && selecao < tabelaSel.getRowCount() - 1) || !linhaExtra) {
                        // View indices are converted to model indices through the row sorter, so
                        // the removed items do not depend on the current sort order.
                        selecao = ((TableRowSorter) tabelaSel.getRowSorter()).convertRowIndexToModel(selecao);
                        // podeRemover can veto single items; vetoed items stay while the rest are
                        // still removed.
                        if (podeRemover(selecao, modeloSel.getItem(selecao))) {
                             lstIndicesRemover.add(new Integer(selecao));
                        }
                    }
                }
                // All approved rows go to the model in one removeRows call; if every item was
                // vetoed, the array is empty.
                modeloSel.removeRows((Integer[]) lstIndicesRemover.toArray(new Integer[lstIndicesRemover.size()]));
			}
		} else {
			Dialogs.showWarning("ErroSelecioneItem");
		}
	}
    
    /**
     * Valida se pode remover o item. Este método pode particularizado
     * 
     * @param index
     *            índice do objeto a ser removido
     * @param bo
     *            objeto a ser removido
     * @return true caso o objeto pode ser removido, false caso contrário
     */
    public boolean podeRemover(int index, ObjetoNegocio bo) {
        return true;
    }
    
    /**
     * Retorna a mensagem de confirmação exibida antes da exclusão dos itens
     * selecionados. Se o usuário confirmar, os itens são removidos do modelo;
     * caso contrário, nada é alterado.
     * 
     * @return mensagem de confirmação
     */
    public abstract String getMensagemConfirmacao();

    /**
     * Retorna os parâmetros utilizados na mensagem de confirmação para
     * exclusão.
     * 
     * @return array de String com os paramestros da mensagem de confirmação
     */
    public abstract String[] getParametrosConfirmacao();

    /**
     * Called from initComponents during construction, before subclass fields are set, like
     * getHelpIdPainel.
     */
    public GCAPToolbar createToolbar() {
        return new GCAPToolbar();
    }

    /**
     * Called once from initComponents with the constructor's model, which may be null.
     */
    protected abstract ResultTable criarTabela(ModeloTabelaColecao modelo, int selectedRow, Integer[] fixedColumns);

    protected abstract String getHelpIdPainel();

    @Override
    public final String getHelpId() {
        return getHelpIdPainel();
    }

    @Override
    public final EditableTable getTable() {
        return tabela;
    }

    /**
     * Exposes the total field so callers can fill it; this class never writes a value into it.
     */
    public final JEditValor getValor() {
        return this.valor;
    }
}
