/*
 * Mouse listener that ProgressState.installListeners adds to a table: a double click with at least
 * one row selected asks the target to edit; other clicks do nothing.
 */
package br.gov.tordetra.gcap.gui.util;

import classes.Atualizavel;

import br.gov.tordetra.gcap.gui.EditableTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableMouseListener extends MouseAdapter {
	
	private EditableTable table;
	
	private Atualizavel target;
	
	TableMouseListener(EditableTable table, Atualizavel target) {
		this.table = table;
		this.target = target;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e)
	{
		if ((e.getClickCount() == 2) && (table.getSelectedRowCount() > 0))
			target.onEdit();
	}
}
