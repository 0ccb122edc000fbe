package classes;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Responsável por renderizar a célula aplicando cores correspondentes ao estado de seleção da célula.
 */
public final class SelectionCellRenderer implements TableCellRenderer {

	/**
	 * Assumes every value is a JComponent; other values throw ClassCastException. Unselected cells
	 * are reset to the table's colors.
	 */
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		JComponent boxMarca = (JComponent)value;
		if(isSelected) {
			boxMarca.setBackground(table.getSelectionBackground());
			boxMarca.setForeground(table.getSelectionForeground());
			// Panel labels need the selection foreground too, since setting it on the panel does
			// not recolor children.
			if(value instanceof JPanel) {
				Component[] cs = ((JPanel)value).getComponents();
				for(int i = 0; i < cs.length; i++) {
					if(cs[i] instanceof JLabel) {
						((JComponent)cs[i]).setForeground(table.getSelectionForeground());
					}
				}
			}
		} else {
			boxMarca.setBackground(table.getBackground());
			boxMarca.setForeground(table.getForeground());
			if(value instanceof JPanel) {
				Component[] cs = ((JPanel)value).getComponents();
				for(int i = 0; i < cs.length; i++) {
					if(cs[i] instanceof JLabel) {
						((JComponent)cs[i]).setForeground(table.getForeground());
					}
				}
			}
		}
		return boxMarca;
	}
}
