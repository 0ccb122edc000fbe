package br.gov.tordetra.gcap.gui.componente.table;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import serpro.ppgd.negocio.Informacao;

/**
 * Shows a cell whose value is a component (the panels GCAPTableModelAb builds) as that component,
 * in the table's colours for a selected or plain row; an Informacao shows its formatted content,
 * any other value its text.
 */
public class JComponentCellRenderer implements TableCellRenderer {

	private final DefaultTableCellRenderer padrao = new DefaultTableCellRenderer();

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		if (value instanceof JComponent) {
			JComponent componente = (JComponent) value;
			// Made opaque so that the background set next is actually painted.
			componente.setOpaque(true);
			componente.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			// Only direct children get the text colour; nested components keep their own.
			for (Component filho : componente.getComponents()) {
				filho.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			}
			return componente;
		}
		// Null and values other than Informacao go to the default renderer as they are.
		Object texto = value instanceof Informacao ? ((Informacao) value).getConteudoFormatado() : value;
		return padrao.getTableCellRendererComponent(table, texto, isSelected, hasFocus, row, column);
	}
}
