package br.gov.tordetra.gcap.gui.componente.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * Shows a cell that cannot be edited as disabled: the panel's background and its text in the
 * look and feel's disabled colours, selected or not.
 */
public class JCelulaDesabilitadaRenderer extends JComponentCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Passing false for isSelected gives plain colours, so row selection never shows on this
		// cell.
		Component celula = super.getTableCellRendererComponent(table, value, false, hasFocus, row, column);
		celula.setBackground(UIManager.getColor("Panel.background"));
		Color texto = UIManager.getColor("Label.disabledForeground");
		celula.setForeground(texto);
		if (celula instanceof Container) {
			// Children get the colour too, because the super renderer has already set their
			// foreground to the table's.
			for (Component filho : ((Container) celula).getComponents()) {
				filho.setForeground(texto);
			}
		}
		return celula;
	}
}
