/*
 * List selection model that, when excludeLastRow is set, ignores any add or set request whose
 * second index falls on the last row, so the summary row cannot end a selection.
 */
package br.gov.tordetra.gcap.gui;

import javax.swing.DefaultListSelectionModel;

public class SelecaoTabelaBase extends DefaultListSelectionModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Must be kept current through setRowCount; a stale count moves the excluded row.
	 */
	private int rowCount;

	private boolean excludeLastRow = false;

	public SelecaoTabelaBase(int rowCount) {
		this.rowCount = rowCount;
	}

	public SelecaoTabelaBase(int rowCount, boolean excludeLastRow) {
		this(rowCount);
		this.excludeLastRow = excludeLastRow;
	}

	@Override
	public void addSelectionInterval(int anchor, int lead) {
		// With rowCount 5, addSelectionInterval(0, 4) is ignored and (0, 3) is applied; the anchor
		// is not checked.
		if (!excludeLastRow || lead < rowCount - 1) {
			super.addSelectionInterval(anchor, lead);
		}
	}

	@Override
	public void setSelectionInterval(int index0, int index1) {
		if (!excludeLastRow || index1 < rowCount - 1) {
			super.setSelectionInterval(index0, index1);
		}
	}

	public final void setRowCount(int rows) {
		rowCount = rows;
	}

}
