/*
 * Updates the table's tooltip as the mouse moves. It finds the cell under the pointer and reads
 * its Informacao from the ModeloTabelaColecao. It then shows the formatted text as bold HTML,
 * after passing it to insereQuebraDeLinha with a width of 100 and "<br>" as the break.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.util.UtilitariosString;

final class TableTooltipHandler extends MouseMotionAdapter {
	
	private ResultTable table;

	public static final int QUANTIDADE_CARACTERES_TOOLTIP = 100;
	
	TableTooltipHandler(ResultTable table) {
		this.table = table;
	}

	@Override
	public final void mouseMoved(MouseEvent mouseEvent) {
		// Cleared first, so a pointer below the last row is left with the empty text.
		this.table.setToolTipText("");
		int mouseOverRow = this.table.rowAtPoint(new Point(mouseEvent.getX(), mouseEvent.getY()));
		if (mouseOverRow != -1) {
			// getInformation takes model indices, so the view row is mapped back through the
			// sorter; the table must have a TableRowSorter.
			int mouseOverModelRow = ((TableRowSorter<?>) this.table.getRowSorter()).convertRowIndexToModel(mouseOverRow);
			int mouseOverColumn = this.table.columnAtPoint(new Point(mouseEvent.getX(), mouseEvent.getY()));

			String toolTipText = null;
			if (mouseOverColumn != -1 && mouseOverModelRow != -1) {
				// The column index is used as is; ResultTable disables column reordering.
				final Informacao info = ((ModeloTabelaColecao) this.table.getModel()).getInformation(mouseOverModelRow,
						mouseOverColumn);
				if ((info != null) && !info.isVazio()) {
					toolTipText = new StringBuilder("<HTML><B><LEFT>").append(
							UtilitariosString.insereQuebraDeLinha(info.formatado(),
									QUANTIDADE_CARACTERES_TOOLTIP, "<br>")).append("</LEFT></B></HTML>").toString();
				}
			}
			// Null when the cell is missing or empty, which removes the tooltip.
			this.table.setToolTipText(toolTipText);
		}
	}
}
