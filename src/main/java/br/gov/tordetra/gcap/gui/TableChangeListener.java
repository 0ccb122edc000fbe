/*
 * Keeps a ResultTable's selection model sized to the model's row count after each model change.
 * The event source must be an AbstractTableModel and the selection model a SelecaoTabelaBase, or
 * the casts fail.
 */
package br.gov.tordetra.gcap.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

final class TableChangeListener implements TableModelListener {
	
	private ResultTable table;
	
	TableChangeListener(ResultTable table) {
		this.table = table;
	}

	@Override
	public final void tableChanged(TableModelEvent e) {
		AbstractTableModel model = (AbstractTableModel) e.getSource();
		((SelecaoTabelaBase) this.table.getSelectionModel()).setRowCount(model.getRowCount());
	}
}
