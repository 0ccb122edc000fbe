/*
 * Column model that also keeps a list of top-level ColumnGroup trees and answers, for a given
 * column, the chain of groups containing it.
 */
package classes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public final class GroupedColumnModel extends DefaultTableColumnModel {
    private static final long serialVersionUID = 1L;

    private List<ColumnGroup> groups = new ArrayList<ColumnGroup>();
    
    public final void addGroup(ColumnGroup group) {
        groups.add(group);
    }

    /**
     * Tries the groups in the order they were added and returns the path from the first one that
     * contains the column, top-level group first; it returns null when there are no groups or none
     * holds the column.
     */
    public final Iterator<Object> getGroupColumns(TableColumn tc) {
        Vector vector;
        Iterator iterator;
        if(groups.isEmpty()) {
            return null;
        }
        iterator = groups.iterator();
        do {
            if(!iterator.hasNext()) {
                return null;
            }
        }        
        while((vector=((ColumnGroup) iterator.next()).findColumnPath(tc, new Vector())) == null);
        return vector.iterator();
    }
}
