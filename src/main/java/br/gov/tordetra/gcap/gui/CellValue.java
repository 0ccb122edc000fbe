/*
 * Pairs a cell's raw value with its model row and column so comparators can see where it came
 * from; the sorter argument is not stored.
 */
package br.gov.tordetra.gcap.gui;

final class CellValue {
    public int row;
    public int column;
    public Object value;

    public CellValue(SortedTableRowSorter table, int row, int column, Object value) {
        this.row = row;
        this.column = column;
        this.value = value;
    }
}
