/*
 * Wraps the sorter's model wrapper so getValueAt hands back CellValue objects holding model row,
 * column and raw value, which CellComparator casts to. Every other call is forwarded unchanged to
 * the wrapped Wrapper.
 */
package br.gov.tordetra.gcap.gui;

import javax.swing.DefaultRowSorter;
import javax.swing.table.TableModel;

final class WrappingModelWrapper<N extends TableModel> extends SortedTableRowSorter.Wrapper<N> {

    private SortedTableRowSorter.Wrapper<N> delegate;
    private SortedTableRowSorter table;

	public WrappingModelWrapper(SortedTableRowSorter table, SortedTableRowSorter.Wrapper<N> delegate) {
		super(delegate);
		this.table = table;
        this.delegate = delegate;
    }
    
	@Override
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }
    
	@Override
    public final int getRowCount() {
        return this.delegate.getRowCount();
    }
    
	@Override
    public final String getStringValueAt(int row, int column) {
        return this.delegate.getStringValueAt(row, column);
    }
    
	@Override
    public final Object getValueAt(int row, int column) {
        // A new CellValue is made on each call. Because useToString is false, the sorter compares
        // exactly these objects.
        return new CellValue(table, row, column, this.delegate.getValueAt(row, column));
    }
    
	@Override
    public final Integer getIdentifier(int row) {
        return this.delegate.getIdentifier(row);
    }
    
	@Override
    public final N getModel() {
        return this.delegate.getModel();
    }
}
