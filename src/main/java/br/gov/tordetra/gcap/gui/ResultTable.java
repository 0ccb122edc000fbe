/*
 * JTable subclass for result lists. The full constructor wires a SelecaoTabelaBase selection model
 * kept sized by TableChangeListener, a tooltip handler and the F12 key handler. It then installs a
 * TableRowSorter in which only the columns listed in the last argument stay sortable, with column
 * 0 using MixedValueComparator. The no-argument constructor does none of this.
 */
package br.gov.tordetra.gcap.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

public class ResultTable extends EditableTable {
	private static final long serialVersionUID = 1L;

	private int[] nonSortableColumns = null;

	/*
	 * Custom constructor
	 */
	private ResultTable(final ModeloTabelaColecao tableModel) {
		super(tableModel);

		// Created with the row count at construction time; TableChangeListener updates it
		// afterwards.
		this.initSelectionModel();

		this.getModel().addTableModelListener(new TableChangeListener(this));

		this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.setColumnSelectionAllowed(Boolean.FALSE);
		this.setDefaultRenderer(Object.class, new ObjectRenderer());

		this.getTableHeader().setReorderingAllowed(Boolean.FALSE);
		this.getTableHeader().setResizingAllowed(Boolean.FALSE);

		this.addMouseMotionListener(new TableTooltipHandler(this));

		// Swaps the inherited key listener for TableKeyHandler, keeping the stored listener and
		// the registered one the same object.
		this.removeKeyListener(super.getKeyListener());
        this.setKeyListener(new TableKeyHandler(this));
        this.addKeyListener(this.getKeyListener());
	}

	/**
	 * Constructor
	 */
	public ResultTable() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param tableModel
	 */
	public ResultTable(final ModeloTabelaColecao tableModel, final int sortColumnIndex, final Integer[] sortExcludeColumns) {
		this(tableModel);

		final TableRowSorter<ModeloTabelaColecao> sorter = this.createRowSorter();

		// Without a list, every column is made non-sortable and no sort key is set.
		if (sortExcludeColumns == null) {
			this.nonSortableColumns = new int[this.getModel().getColumnCount()];

			for (int i = 0; i < this.nonSortableColumns.length; i++) {
				this.nonSortableColumns[i] = i;
			}
		} else {
			if (sortExcludeColumns != null) {
				// Holds the columns not in sortExcludeColumns; duplicates or out-of-range entries
				// in that array make the array size wrong.
				this.nonSortableColumns = new int[this.getModel().getColumnCount() - sortExcludeColumns.length];

				final List<Integer> sortExclcludeColumnList = Arrays.asList(sortExcludeColumns);

				int nonSortableIdx = 0;

				// The listed columns are the ones left sortable. With 5 columns and {1, 3},
				// columns 0, 2 and 4 become non-sortable.
				for (int lastSortableColumn = 0; lastSortableColumn < this.getModel().getColumnCount(); lastSortableColumn++) {
					if (!sortExclcludeColumnList.contains(lastSortableColumn)) {
						this.nonSortableColumns[nonSortableIdx++] = lastSortableColumn;
					}
				}
			}
		}

		for (int i = 0; i < this.nonSortableColumns.length; i++) {
			sorter.setSortable(this.nonSortableColumns[i], false);
		}

		// Column 0 always gets this comparator, though it is used only when column 0 is sortable.
		sorter.setComparator(0, new MixedValueComparator(this));
		
		final List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();

		if (sortExcludeColumns != null) {
			// Initial sort is ascending on sortColumnIndex, which is not checked against the
			// sortable columns.
			sortKeys.add(new RowSorter.SortKey(sortColumnIndex, SortOrder.ASCENDING));
		}

		sorter.setSortKeys(sortKeys);

		this.setRowSorter(sorter);
	}

	protected void initSelectionModel() {
		this.setSelectionModel(new SelecaoTabelaBase(this.getRowCount()));
	}

	protected TableRowSorter<ModeloTabelaColecao> createRowSorter() {
		return new TableRowSorter<ModeloTabelaColecao>((ModeloTabelaColecao) this.getModel());
	}

	protected JTableHeader createDefaultTableHeader() {
		return new CustomTableHeader(this, this.columnModel);
	}
}
