/*
 * Acts as a table and tree cell editor whose cell value is itself the JComponent to show. The
 * get...EditorComponent methods store that component, getCellEditorValue hands it back, and stop
 * and cancel only notify registered CellEditorListener objects. shouldSelectCell forwards a press
 * on the cell to the inner component as a release followed by a click.
 */
package classes;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellEditor;

/**
 * Editor de celulas para uso de um JComponent atribuido a um editor de célula.
 */
public final class ComponentCellEditor implements Serializable, TableCellEditor, TreeCellEditor {

    private EventListenerList listeners;
    /**
     * Created on the first notification and reused for every later one; being transient, it is not
     * serialized.
     */
    private transient ChangeEvent changeEvent;
    private JComponent editorComponent;
    
    public ComponentCellEditor() {
    	super();
    	listeners=new EventListenerList();    
    	changeEvent=null;
    	editorComponent=null;
    }

    public final Object getCellEditorValue() {
    	return this.editorComponent;
    }
    
    /**
     * Any event starts editing.
     */
    public final boolean isCellEditable(EventObject eventobject) {
        return true;
    }

	public final boolean shouldSelectCell(EventObject eventobject) {
		if(this.editorComponent != null 
		  && eventobject instanceof MouseEvent 
		  && ((MouseEvent)eventobject).getID()==MouseEvent.MOUSE_PRESSED) {			
			// Targets the deepest child at point (3,3) of the editor component, so a single press
			// on the cell reaches the inner control as a full click. The synthetic events carry
			// later timestamps so the click follows the release, and returning false leaves the
			// table's selection unchanged.
			Component component = SwingUtilities.getDeepestComponentAt(this.editorComponent, 3, 3);
			MouseEvent mouseevent1 = (MouseEvent)eventobject;
			MouseEvent mouseevent2 = new MouseEvent(component, MouseEvent.MOUSE_RELEASED, 
					mouseevent1.getWhen() + 100000L, mouseevent1.getModifiers(), 3, 3, 
					mouseevent1.getClickCount(), mouseevent1.isPopupTrigger());
			component.dispatchEvent(mouseevent2);		
			mouseevent2 = new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 
					mouseevent1.getWhen() + 100001L, mouseevent1.getModifiers(), 3, 3, 1, mouseevent1.isPopupTrigger());
			component.dispatchEvent(mouseevent2);
		}
		return false;
	}

    public final boolean stopCellEditing() {
        Object obj[];
        obj=listeners.getListenerList();
        // EventListenerList keeps (class, listener) pairs in one array, so the loop steps by two
        // from the end and notifies the most recently added listener first; this editor never
        // refuses to stop.
        for(int i = obj.length - 2; i >= 0; i -= 2) {
            if(obj[i] == javax.swing.event.CellEditorListener.class) {
                if(changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((CellEditorListener)obj[i + 1]).editingStopped(changeEvent);
            }
        }
        return true;
    }

    public final void cancelCellEditing() {
        Object obj[];
        obj=listeners.getListenerList();
        for(int i = obj.length - 2; i >= 0; i -= 2) {
            if(obj[i] == javax.swing.event.CellEditorListener.class) {
                if(changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((CellEditorListener)obj[i + 1]).editingCanceled(changeEvent);
            }
        }
    }

    public final void addCellEditorListener(CellEditorListener celleditorlistener) {
        listeners.add(javax.swing.event.CellEditorListener.class, celleditorlistener);
    }

    public final void removeCellEditorListener(CellEditorListener celleditorlistener) {
        listeners.remove(javax.swing.event.CellEditorListener.class, celleditorlistener);
    }

    public final Component getTreeCellEditorComponent(JTree jtree, Object obj, boolean flag, boolean flag1, boolean flag2, int i) {
        jtree.convertValueToText(obj, flag, flag1, flag2, i, false);
        this.editorComponent = (JComponent)obj;
        return editorComponent;
    }

    /**
     * A value that is not a JComponent fails this cast.
     */
    public final Component getTableCellEditorComponent(JTable jtable, Object obj, boolean flag, int i, int j) {
        editorComponent = (JComponent)obj;
        return editorComponent;
    }
    
}
