package br.gov.tordetra.gcap.gui.componente.table;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor of a cell whose value is a component: the component itself is the editor and is given
 * back unchanged; any other value is shown as a label.
 */
public class JComponentCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;

	private Object valor;

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
			int row, int column) {
		// The value is kept as given: getCellEditorValue returns the same object, so editing never
		// replaces the cell's value.
		valor = value;
		if (value instanceof Component) {
			return (Component) value;
		}
		// A null value shows as an empty label.
		return new JLabel(value == null ? "" : value.toString());
	}

	public Object getCellEditorValue() {
		return valor;
	}
}
