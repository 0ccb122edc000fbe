/*
 * Header renderer for a column group: the group argument is not kept, and each call copies
 * colours, font and border from the table's own header onto this one shared label.
 */
package classes;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Draws a column group's name centred over its columns, in the look of the table's header.
 */
final class ColumnGroupRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	ColumnGroupRenderer(ColumnGroup group) {
		setHorizontalAlignment(JLabel.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		JTableHeader header = table.getTableHeader();
		setForeground(header.getForeground());
		setBackground(header.getBackground());
		setFont(header.getFont());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		// A null group name shows an empty cell rather than the text "null".
		setText(value == null ? "" : value.toString());
		return this;
	}
}
