/*
 * Result table whose last row is a summary: its key listener is swapped for ColumnInfoKeyListener,
 * Object cells are drawn by SummaryRowRenderer, and the selection model refuses intervals that end
 * on the last row.
 */
package br.gov.tordetra.gcap.gui;

import javax.swing.table.TableRowSorter;

/** 
 * Tabela de resultados que possui uma linha extra
 * de sumarização ao final.
 *
 */
public final class LinhaExtra extends ResultTable {
	private static final long serialVersionUID = 1L;

	public LinhaExtra(ModeloTabelaColecao tableModel,
			int indexColumnWithPreferredWidth, Integer[] moneyColumnIndices) {
		super(tableModel, indexColumnWithPreferredWidth, moneyColumnIndices);
		final LinhaExtra linhaExtra = this;

		// The inherited listener is removed first so that only the F12 listener reacts to keys.
		linhaExtra.removeKeyListener(super.getKeyListener());
		linhaExtra.setKeyListener(new ColumnInfoKeyListener(linhaExtra));
		linhaExtra.addKeyListener(linhaExtra.getKeyListener());
		linhaExtra.setDefaultRenderer(Object.class, new SummaryRowRenderer());
	}

	@Override
	protected final TableRowSorter<ModeloTabelaColecao> createRowSorter() {
		return new SortedTableRowSorter<ModeloTabelaColecao>((ModeloTabelaColecao) getModel());
	}

	@Override
	protected final void initSelectionModel() {
		// The row count is captured now; SelecaoTabelaBase.setRowCount must update it when rows
		// change.
		setSelectionModel(new SelecaoTabelaBase(getRowCount(), true));
	}
}
