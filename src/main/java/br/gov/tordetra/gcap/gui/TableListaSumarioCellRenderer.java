/*
 * Swing cell renderer that draws the table's last row in bold on a light blue tint and every other
 * row plain on white, keeping the selection background when a row is selected.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

public class TableListaSumarioCellRenderer extends ObjectRenderer {

	private static final long serialVersionUID = 1L;

	private static final Color BG_TOTAL = new Color(234, 242, 251);

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		Component retorno = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (row == table.getRowCount() - 1) { // última linha
			if (!isSelected) {
				setBackground(BG_TOTAL);
			}
			setFont(getFont().deriveFont(Font.BOLD));
		} else {
			if (!isSelected) {
				this.setBackground(Color.WHITE);
			}
			setFont(getFont().deriveFont(Font.PLAIN));
		}
		return retorno;
	}
}
