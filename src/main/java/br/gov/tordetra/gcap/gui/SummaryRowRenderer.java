/*
 * ObjectRenderer that draws the table's last row bold on a light blue background and the other
 * rows plain on white, leaving selected cells on the selection background.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

public final class SummaryRowRenderer extends ObjectRenderer {
	private static final long serialVersionUID = 1L;
	private static final Color highlightColor = new Color(234, 242, 251);

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Compares with the view row count, so with 6 rows only row 5 is the summary row.
		boolean summaryRow = row == table.getRowCount() - 1;

		if (summaryRow) {
			if (!isSelected) {
				// Set on every call because the component is shared; without the else branch the
				// highlight would leak into other rows.
				setBackground(highlightColor);
			}
			setFont(getFont().deriveFont(Font.BOLD));
		} else {
			if (!isSelected) {
				setBackground(Color.WHITE);
			}
			setFont(getFont().deriveFont(Font.PLAIN));
		}
		return defaultComponent;
	}
}
