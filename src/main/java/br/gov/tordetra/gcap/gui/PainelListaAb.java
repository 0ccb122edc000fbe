/*
 * Base for a list screen: a table of records in a scroll pane above a GCAPToolbar. setupLayout
 * builds everything, asking subclasses for the table, columns, row keys and help ID; refresh
 * re-reads the model and onRemove deletes the selected rows after confirmation. The table exists
 * only after setupLayout, so with createGUI false the caller must run it before any table-based
 * method.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

public abstract class PainelListaAb extends PainelPrincipalAb {
	 private static final long serialVersionUID = 1L;

	    private ModeloTabelaColecao listModel = null;
	    private GCAPToolbar toolbar;
	    private JScrollPane scroll;
	    private ResultTable table;
	    
	    /**
	     * Passing false defers all widget creation; getTable returns null until setupLayout runs.
	     */
	    public PainelListaAb(boolean createGUI) {
	    	if(createGUI){
	    		setupLayout();
	    	}
	    }
	    
	    public PainelListaAb() {
	    	this(true);
	    }
	    
	    public void setupLayout(){
	        // The help ID comes from getHelpIdPainel, the same value getHelpId returns.
	        PlataformaPPGD.getPlataforma().setHelpID(this, this.getHelpIdPainel());
	        toolbar = new GCAPToolbar();
	        scroll = new JScrollPane();
	        
	        // The model from criarModelo, null unless overridden, goes to the subclass's
	        // criarTabela with editavel 0 and the subclass's row keys.
	        table = criarTabela(criarModelo(), 0, getRowKeys());

	        this.setBackground(new Color(241, 245, 249));
	        // The toolbar gets this panel as listener and, further down, also listens to the
	        // table's selection.
	        toolbar.addListener(this);

	        scroll.setViewportView(table);

	        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
	        this.setLayout(layout);
	        // Horizontally the scroll pane and toolbar share the width inside container gaps;
	        // vertically the scroll pane grows, preferring 285 px, and the toolbar keeps its
	        // preferred height beneath it.
	        layout
			        .setHorizontalGroup(layout
			                .createParallelGroup(
			                        org.jdesktop.layout.GroupLayout.LEADING)
			                .add(
			                        layout
			                                .createSequentialGroup()
			                                .addContainerGap()
			                                .add(
			                                        layout
			                                                .createParallelGroup(
			                                                        org.jdesktop.layout.GroupLayout.LEADING)
			                                        .add(
			                                        		scroll,
																													org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																													578, Short.MAX_VALUE)
			                                                .add(
			                                                		toolbar,
			                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
			                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
			                                                        Short.MAX_VALUE))
			                                .addContainerGap()));
	        layout
			        .setVerticalGroup(layout
			                .createParallelGroup(
			                        org.jdesktop.layout.GroupLayout.LEADING)
			                .add(
			                        org.jdesktop.layout.GroupLayout.TRAILING,
			                        layout
			                                .createSequentialGroup()
			                                .addContainerGap()
			                                .add(
			                                		scroll,
																											org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																											285, Short.MAX_VALUE)
			                                .addPreferredGap(
			                                        org.jdesktop.layout.LayoutStyle.RELATED)
			                                .add(
			                                		toolbar,
			                                        org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
			                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
			                                        org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)));
	        getTable().setRowHeight(30);
	        // setupColumns runs only once the table and model exist, so the subclass can configure
	        // columns on them.
	        this.setupColumns();
            ProgressState.installListeners(getTable(), this);
	        getTable().getSelectionModel().addListSelectionListener(toolbar);
			// An initial selection is made only when the model has rows.
			if (getTable().getModel().getRowCount() > 0) {
				getTable().selectCell(1, 0);
			}
	    }

	    @Override
	    public EditableTable getTable() {
	        return this.table;
	    }

		protected abstract void setupColumns();
		protected abstract ResultTable criarTabela(ModeloTabelaColecao listModel, int editavel, Integer[] rowKeys);
		protected abstract String getHelpIdPainel();
		protected abstract Integer[] getRowKeys();
	    
		protected ModeloTabelaColecao criarModelo(){
			return null;
		}
		
		@Override
		public final void refresh() {
			// Requires a BusinessTableModel; when its business object is a Colecao,
			// excluirRegistrosEmBranco runs first, then fireTableDataChanged makes the table
			// re-read every row.
			if (((BusinessTableModel)this.getTable().getModel()).getBusinessObject() instanceof Colecao) {
				
				((Colecao) ((BusinessTableModel)this.getTable().getModel()).getBusinessObject()).excluirRegistrosEmBranco();
			}		
			((BusinessTableModel)this.getTable().getModel()).fireTableDataChanged();

		}

		@Override
		public void onRemove(final ActionEvent ev) {
			final EditableTable table = this.getTable();
			// a table with an extra last row never removes that row
			final boolean hasExtraRow = table instanceof LinhaExtra;
			// Goes on only when rows are selected and the first selected row is not the extra last
			// row; with 5 rows and index 4 extra, selecting 2 and 4 goes on and the loop skips 4,
			// while selecting only 4 shows the warning.
			if ((table.getSelectedRowCount() > 0)
					&& (!hasExtraRow || (table.getSelectedRow() < (table.getRowCount() - 1)))) {
				int[] selectedRows = table.getSelectedRows();
				// Declining the confirmation leaves the table unchanged.
				if (Dialogs.confirmYesNo(this.getConfirmMessage(), this.getColumnNames())) {
					ModeloTabelaColecao model = (ModeloTabelaColecao) table.getModel();
					List indexes = new ArrayList();
					for (int row : selectedRows) {
						if ((hasExtraRow && (row < (table.getRowCount() - 1))) || !hasExtraRow) {
							// View rows become model rows through the table's row sorter, which
							// must be a TableRowSorter; rows are marked and collected first and
							// removed together after the loop, so every conversion runs against
							// the unchanged model.
							int modelRow = ((TableRowSorter)table.getRowSorter()).convertRowIndexToModel(row);
							model.marcarLinha(modelRow);
							indexes.add(new Integer(modelRow));
						}
					}
					model.removerLinhas((Integer[]) indexes.toArray(new Integer[indexes.size()]));
				}

			} else {
				Dialogs.showWarning("ErroSelecioneItem");
			}
		}

	    @Override
	    public final void onItemAction(int index, ActionEvent evt) {
	    }

		public abstract String getConfirmMessage();
		public abstract String[] getColumnNames();

	    @Override
	    public final String getHelpId() {
	    	return this.getHelpIdPainel();
	    }

}
