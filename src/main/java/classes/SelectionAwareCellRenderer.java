package classes;

import java.awt.Color;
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
		// selected, the table's normal colors are applied to it.
		final JComponent component = (JComponent) valor;

		final Color fundo = selecionado ? tabela.getSelectionBackground()
				: tabela.getBackground();
		final Color frente = selecionado ? tabela.getSelectionForeground()
				: tabela.getForeground();

		{
			component.setBackground(fundo);

			component.setForeground(frente);

			// Labels inside a panel get the same foreground too, so their text stays readable
			// on the cell's background.
			if (valor instanceof JPanel) {
				Component[] components = ((JPanel) valor).getComponents();

				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof JLabel) {
						((JComponent) components[i]).setForeground(frente);
					}
				}
			}
		}

		return component;
	}
}
