package br.gov.tordetra.gcap.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table header whose preferred height is the tallest header renderer's preferred height plus 3
 * pixels, while the width still comes from JTableHeader. The height is computed once and cached
 * until a column is added or removed.
 */
final class CustomTableHeader extends JTableHeader {
	private static final long serialVersionUID = 1L;
	/**
	 * -1 means not yet computed; any other value is the cached tallest header height without the
	 * padding.
	 */
	private int maxHeaderHeight;

	CustomTableHeader(ResultTable resultTable, TableColumnModel model) {
		super(model);
		this.maxHeaderHeight = -1;
	}

	private int computeHeaderHeight() {
		if (maxHeaderHeight == -1) {
			maxHeaderHeight = 0;
			TableColumnModel columnModel = getColumnModel();
			final int N = columnModel.getColumnCount();

			for (int i = 0; i < N; i++) {
				int columnIndex = i;

				TableColumn column = getColumnModel().getColumn(columnIndex);

				TableCellRenderer headerRenderer = column.getHeaderRenderer();
				// Columns without their own header renderer are measured with the header's default
				// renderer.
				if (headerRenderer == null) {
					headerRenderer = getDefaultRenderer();
				}

				// Row -1 asks the renderer for a header cell rather than a data cell.
				Component c = headerRenderer.getTableCellRendererComponent(getTable(), column.getHeaderValue(), false, false, -1, columnIndex);

				int height = c.getPreferredSize().height;

				maxHeaderHeight = Math.max(maxHeaderHeight, height);
			}
		}

		// For example, a tallest renderer of 18 pixels gives a header 21 pixels high.
		return maxHeaderHeight + 3;
	}

	@Override
	public final Dimension getPreferredSize() {
		Dimension preferredSize = super.getPreferredSize();
		return new Dimension(preferredSize.width, computeHeaderHeight());
	}

	@Override
	public final void columnAdded(TableColumnModelEvent event) {
		// Resetting the cache before super lets the next layout measure the new set of columns.
		maxHeaderHeight = -1;
		super.columnAdded(event);
	}

	@Override
	public final void columnRemoved(TableColumnModelEvent event) {
		maxHeaderHeight = -1;
		super.columnRemoved(event);
	}

}
