/*
 * Keeps a list of ColumnGroup sources beside the usual column model and, for a given column,
 * returns an iterator over the path found by the first source that finds one.
 */
package classes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public final class CompositeColumnModel extends DefaultTableColumnModel {

	private static final long serialVersionUID = 1L;
	private List<ColumnGroup> sources = new ArrayList<ColumnGroup>();


	public final void addSource(ColumnGroup paramSource) {
		this.sources.add(paramSource);
	}


	/**
	 * Sources are asked in the order they were added, each with a fresh empty Vector; the first
	 * non-null path wins. Null is returned when there are no sources or none finds the column.
	 */
	public final Iterator<Object> collectValues(TableColumn column) {
		ColumnGroup source;
		if (this.sources.isEmpty())
			return null;
		for (Iterator<ColumnGroup> iterator = this.sources.iterator(); iterator.hasNext();) {
			Vector vector;
			if ((vector = (source = iterator.next()).findColumnPath(column, new Vector<Object>())) != null)
				return vector.iterator();
		}
		return null;
	}
}
