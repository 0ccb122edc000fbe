package classes;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 *
 * Renders the cell's own component, applying the table's selection colors to
 * it and to the labels of a panel when the cell is selected.
 *
 */

public final class SelectionAwareCellRenderer
		implements TableCellRenderer {

	@Override
	public final Component getTableCellRendererComponent(final JTable tabela,
			final Object valor, final boolean selecionado,
			final boolean temFoco, final int linha, final int coluna) {
		// The cell value must itself be a JComponent, or this cast throws. When a cell is not
		// selected, its colors are left as they were and are not reset.
		final JComponent component = (JComponent) valor;

		if (selecionado) {
			component.setBackground(tabela.getSelectionBackground());

			component.setForeground(tabela.getSelectionForeground());

			// Labels inside a panel get the selection foreground too, so their text stays readable
			// on the selected background.
			if (valor instanceof JPanel) {
				Component[] components = ((JPanel) valor).getComponents();

				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof JLabel) {
						((JComponent) components[i]).setForeground(tabela
								.getSelectionForeground());
					}
				}
			}
		}

		return component;
	}
}
