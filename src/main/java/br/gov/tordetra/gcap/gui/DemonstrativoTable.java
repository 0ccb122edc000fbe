package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import classes.SelectionAwareCellRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Read-only, single-selection table listing demonstrativos from a DemonstrativoTableModel in five
 * columns with fixed preferred widths and 25-pixel rows. Rows are sorted by a TableRowSorter that
 * starts ascending on column 1 and uses SortComparator for column 0. Callers register selection
 * listeners and look up the IdDemonstrativoGCAP behind a row with getDemonstrativo.
 */
public final class DemonstrativoTable extends EditableTable {
	public DemonstrativoTable() {

		this.setShowGrid(false);
		// The header width read here is replaced below by the fixed width of 700.
		Dimension preferredSize = new Dimension(getTableHeader().getWidth(), 25);
		getTableHeader().setPreferredSize(preferredSize);

		// The model must be set before the widths below, because the table builds its five columns
		// from the model.
		this.setModel(new DemonstrativoTableModel());
		
		this.setBackground(Color.WHITE);
		this.setRowHeight(25);

		this.getTableHeader().setReorderingAllowed(false);
		this.setColumnSelectionAllowed(false);
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		final TableColumnModel columnModel = this.getColumnModel();
		// Column indices 0 to 4 match the five columns the model reports.
		columnModel.getColumn(0).setPreferredWidth(205);
		columnModel.getColumn(1).setPreferredWidth(405);
		columnModel.getColumn(2).setPreferredWidth(260);
		columnModel.getColumn(3).setPreferredWidth(180);
		columnModel.getColumn(4).setPreferredWidth(180);

		// Keeps the header's current preferred height and fixes only its width.
		this.getTableHeader().setPreferredSize(new Dimension(700, this.getTableHeader().getPreferredSize().height));
		// Must run after setModel, since the sorter is built on the current model.
		this.configureSorting();
		repaint();
	}

	private void configureSorting() {
		final TableRowSorter<DemonstrativoTableModel> sorter = new TableRowSorter<DemonstrativoTableModel>((DemonstrativoTableModel) this.getModel());
		for (int i = 0; i < this.getModel().getColumnCount(); i++) {
			sorter.setSortable(i, true);
		}
		sorter.setComparator(0, new SortComparator(this));
		// The initial order is column 1 ascending.
		RowSorter.SortKey key = new RowSorter.SortKey(1, SortOrder.ASCENDING);
		ArrayList<RowSorter.SortKey> sortkeys = new ArrayList<RowSorter.SortKey>();
		sortkeys.add(key);
		sorter.setSortKeys(sortkeys);
		this.setRowSorter(sorter);
	}

	@Override
	protected final void initialize() {
		// Cells whose column class is JPanel are drawn with SelectionAwareCellRenderer.
		this.setDefaultRenderer(JPanel.class, new SelectionAwareCellRenderer());
	}

	public final void addSelectionListener(ListSelectionListener listener) {
		this.getSelectionModel().addListSelectionListener(listener);
	}

	public final IdDemonstrativoGCAP getDemonstrativo(int index) {
		// The index is passed to the model as is, so it is a model row index, not a sorted view
		// index.
		return ((DemonstrativoTableModel) this.getModel()).getDemonstrativo(index);
	}

	@Override
	public final boolean isCellEditable(int i, int j) {
		// Cells are never editable in this table, whatever the model reports.
		return false;
	}

}
