/*
 * Row sorter that routes every comparison through CellComparator. setModel, which the
 * TableRowSorter constructor also reaches, wraps the default model wrapper in
 * WrappingModelWrapper. useToString returning false makes the sorter compare those CellValue
 * objects instead of strings.
 */
package br.gov.tordetra.gcap.gui;

import java.text.Collator;
import java.util.Comparator;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public final class SortedTableRowSorter<M extends TableModel> extends TableRowSorter<M> {

	@SuppressWarnings("unchecked")
	public SortedTableRowSorter(TableModel model) {
		super((M) model);
	}
	
    @Override
    @SuppressWarnings("unchecked")
    public final void setModel(TableModel model) {
        super.setModel((M) model);
        // Wrapping has to follow super.setModel, because that call installs the fresh default
        // wrapper that is wrapped here.
        super.setModelWrapper(new WrappingModelWrapper<M>(this, new Wrapper<M>(super.getModelWrapper())));
    }
    
    @Override
    protected final boolean useToString(int column) {
        return false;
    }
    
    @Override
    public final Comparator<?> getComparator(int column) {
        final Comparator<?> original;
        // TableRowSorter defaults to a Collator for String and non-Comparable columns. It is
        // dropped so CellComparator compares the string values itself.
        if ((original = super.getComparator(column)) instanceof Collator) {
            return new CellComparator(this, null);
        }
        return new CellComparator(this, original);
    }
	/**
	 * ModelWrapper is protected in DefaultRowSorter, so only code inside a subclass may name it: this
	 * forwarding wrapper lets WrappingModelWrapper extend it and CellComparator read it.
	 */
	static class Wrapper<N extends TableModel> extends ModelWrapper<N, Integer> {
		private final ModelWrapper<N, Integer> w;
		Wrapper(ModelWrapper<N, Integer> w) { this.w = w; }
		public N getModel() { return w.getModel(); }
		public int getColumnCount() { return w.getColumnCount(); }
		public int getRowCount() { return w.getRowCount(); }
		public Object getValueAt(int row, int column) { return w.getValueAt(row, column); }
		public String getStringValueAt(int row, int column) { return w.getStringValueAt(row, column); }
		public Integer getIdentifier(int row) { return w.getIdentifier(row); }
	}

	@SuppressWarnings("unchecked")
	final Wrapper<M> wrapper() {
		return (Wrapper<M>) getModelWrapper();
	}
}
