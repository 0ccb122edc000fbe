/*
 * Renders PendenciaTable cells, taking the hovered cell from the static
 * PendenciaTable.selectionDepth and selectionCount that AcaoAjuda sets on mouse moves and
 * AcaoCancelar resets to -1 on exit. A LinhaPendencia gets its text cleaned, rewrapped in HTML and
 * its row resized; other values are centred.
 */
package classes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import serpro.ppgd.gui.pendencia.LinhaPendencia;

/**
 * Desenha a tabela de pendências: título de ficha em negrito sobre azul, linhas alternadas e a
 * pendência sob o mouse sublinhada em azul, como um link. A altura da linha acompanha o texto.
 */
final class ObservadorSelecaoMeses extends DefaultTableCellRenderer {

	private static final Color COR_TITULO = new Color(205, 224, 239);
	private static final Color COR_ALTERNADA = new Color(234, 242, 251);

	ObservadorSelecaoMeses(final PendenciaTable tabela, final byte tipo) {
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Color fundo = row % 2 == 0 ? COR_ALTERNADA : Color.WHITE;
		if (value instanceof LinhaPendencia) {
			final LinhaPendencia linha = (LinhaPendencia) value;
			// Removes newlines, <br> and <html> tags in any letter case and collapses whitespace,
			// so the text can be wrapped in one new HTML block.
			final String texto = linha.getCampo().replaceAll("\n", " ").replaceAll("<(b|B)(r|R)>", " ")
					.replaceAll("<(/)?(h|H)(t|T)(m|M)(l|L)>", " ").replaceAll("(\\s)+", " ").trim();
			setHorizontalAlignment(SwingConstants.LEADING);
			setForeground(Color.BLACK);
			// Severity 0 marks a heading, which is never underlined even under the mouse.
			if (linha.getSeveridade() == 0) {
				setText("<html><b>" + texto + "</b></html>");
				fundo = COR_TITULO;
			} else if (row == PendenciaTable.selectionDepth && column == PendenciaTable.selectionCount) {
				setText("<html><u>" + texto + "</u><br><br></html>");
				setForeground(Color.BLUE);
			} else {
				setText("<html>" + texto + "<br><br></html>");
			}
			final int altura = getPreferredSize().height + 30;
			// Only set when it differs, since setRowHeight resizes and repaints the table, which
			// would otherwise repeat on each paint.
			if (table.getRowHeight(row) != altura) {
				table.setRowHeight(row, altura);
			}
		} else {
			setHorizontalAlignment(SwingConstants.CENTER);
			if (value == null) {
				fundo = COR_TITULO;
			}
		}
		setBackground(fundo);
		return this;
	}

	@Override
	protected void setValue(final Object valor) {
		// An Icon is shown as the icon with no text; any other value as text with no icon.
		setIcon(valor instanceof Icon ? (Icon) valor : null);
		super.setValue(valor instanceof Icon ? null : valor);
	}
}
