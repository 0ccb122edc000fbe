/*
 * JTable subclass that picks a cell's renderer and editor from the value's runtime class when the
 * column declares Object, so one column can mix value types.
 */
package classes;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Um JTable que escolhe CellRenderers e CellEditors pela classe do valor
 * da célula quando a coluna é do tipo Object.
 */
public class TypedCellTable extends JTable {
    
	private static final long serialVersionUID = 1L;

	public TypedCellTable() {
        super();
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();
        // An explicit column renderer wins; otherwise a null value keeps Object.
        // getDefaultRenderer falls back through superclasses, so a JCheckBox value, for example,
        // can use a renderer registered for JComponent.
        if (renderer == null) {
            Class c = getColumnClass(column);
            if (c.equals(Object.class)) {
                Object o = getValueAt(row, column);
                if (o != null) {
                    c = o.getClass();
                }
            }
            renderer = getDefaultRenderer(c);
        }
        return renderer;
    }
    
    public TableCellEditor getCellEditor(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellEditor editor = tableColumn.getCellEditor();
        // Uses the same lookup for editors, preferring the column's explicit editor.
        if (editor == null) {
            Class c = getColumnClass(column);
            if (c.equals(Object.class)) {
                Object o = getValueAt(row, column);
                if (o != null) {
                    c = getValueAt(row, column).getClass();
                }
            }
            editor = getDefaultEditor(c);
        }
        return editor;
    }

}
