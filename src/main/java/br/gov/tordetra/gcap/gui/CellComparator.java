/*
 * Orders table cells that arrive as CellValue objects and keeps the model's last row at the bottom
 * in either sort direction. Other rows go to the wrapped comparator, or, when there is none, to a
 * case-insensitive compare of the cells' string values, with null strings first.
 */
package br.gov.tordetra.gcap.gui;

import java.util.Comparator;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;

final class CellComparator implements Comparator {
	
    private Comparator delegate;
    private SortedTableRowSorter table;

    public CellComparator(SortedTableRowSorter table, Comparator original) {
        this.table = table;
        this.delegate = original;
    }
    
    @Override
    public final int compare(Object o1, Object o2) {
        final CellValue cell1 = (CellValue) o1;
        final CellValue cell2 = (CellValue) o2;
        SortOrder order = SortOrder.ASCENDING;
		// Looks up this column's direction among the sorter's keys; a column without a key counts
		// as ascending.
		for (final RowSorter.SortKey key : (List<RowSorter.SortKey>) table.getSortKeys()) {
            final RowSorter.SortKey sortKey;
			if ((sortKey = key).getColumn() == cell1.column) {
                order = sortKey.getSortOrder();
                break;
            }
        }
        final int inverter = (order == SortOrder.ASCENDING) ? 1 : -1;
        // DefaultRowSorter negates the result for descending, so returning -1 there still ends up
        // as +1. With 10 model rows, row 9 sorts after every other row in both directions.
        if (cell1.row == this.table.wrapper().getRowCount() - 1) {
            return inverter;
        }
        if (cell2.row == this.table.wrapper().getRowCount() - 1) {
            return -inverter;
        }
        // Once a delegate exists it compares the unwrapped values, not the CellValue objects.
        if (this.delegate != null) {
        	return this.delegate.compare(cell1.value, cell2.value);
        }	
        final String test1 = this.table.wrapper().getStringValueAt(cell1.row, cell1.column);
        final String test2 = this.table.wrapper().getStringValueAt(cell2.row, cell2.column);
        if (test1 == null) {
            return (test2 != null) ? -1 : 0;
        }
        if (test2 == null) {
            return 1;
        }
        return test1.compareToIgnoreCase(test2);
    }
}
