package br.gov.tordetra.gcap.gui;

import java.text.Collator;
import java.util.Comparator;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Row sorter whose model wrapper hands CellValue objects to the comparators, so every comparison
 * knows the row and column of the values it compares.
 */
public final class SortedTableRowSorter<M extends TableModel> extends TableRowSorter<M> {

	@SuppressWarnings("unchecked")
	public SortedTableRowSorter(TableModel model) {
		super((M) model);
	}
	
    @Override
    @SuppressWarnings("unchecked")
    public final void setModel(TableModel model) {
        // The wrapper must be installed after super.setModel, which builds a fresh wrapper that
        // would otherwise replace this one.
        super.setModel((M) model);
        super.setModelWrapper(new WrappingModelWrapper<M>(this, super.getModelWrapper()));
    }
    
    @Override
    protected final boolean useToString(int column) {
        return false;
    }
    
    @Override
    public final Comparator<?> getComparator(int column) {
        final Comparator<?> original;
        // A Collator would receive CellValue objects it cannot handle, so string columns fall back
        // to the cell comparator's own text comparison.
        if ((original = super.getComparator(column)) instanceof Collator) {
            return new CellComparator(this, null);
        }
        return new CellComparator(this, original);
    }
}
