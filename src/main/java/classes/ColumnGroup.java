/*
 * Models one named header group whose children are table columns or nested groups, forming a tree.
 * findColumnPath locates a column in that tree. computeSize measures the group's header cell,
 * taking the width from its descendants and the height from its own renderer.
 */
package classes;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Classe que representa um grupo de colunas.
 */
public class ColumnGroup {
    
    private TableCellRenderer renderer;
    private Vector<Object> children;
    private String name;
    private int gap = 0;

    public ColumnGroup(String name) {
        this(null, name);
    }
    
    private ColumnGroup(TableCellRenderer renderer, String name) {
        // The public constructor always passes null, so groups made through it get a
        // ColumnGroupRenderer bound to this group.
        if(renderer == null) {
            this.renderer = new ColumnGroupRenderer(this);
        }
        this.name = name;
        children = new Vector<Object>();
    }

    /**
     * Adiciona um componente a este grupo de colunas apenas se não for nulo.
     * @param obj
     */
    public final void addChild(Object obj) {
        if(obj==null) {
            return;
        }
        children.add(obj);
    }

    /**
     * Depth-first search: adds this group to v itself, then recurses into each nested group on a
     * copy, so a failed branch leaves nothing behind. For example, root A holding group B holding
     * column c returns [A, B] for c; a column in no subtree returns null.
     */
    public final Vector<Object> findColumnPath(TableColumn tc, Vector<Object> v) {
        v.add(this);
        if(children.contains(tc)) {
            return v;
        }
        Enumeration enumeration = children.elements();
        while(enumeration.hasMoreElements()) {
            Object obj;
            if(!((obj=enumeration.nextElement()) instanceof ColumnGroup)) {
                continue;
            }
            Vector vector = new Vector(v);
            if((vector=((ColumnGroup)obj).findColumnPath(tc, vector))!=null) {
                return vector;
            }
        }
        return null;
    }
    
    public final TableCellRenderer getRenderer() {
        return renderer;
    }
    
    public final Object getName() {
        return name;
    }
    
    /**
     * Height is only this group's own label row from its renderer. Width adds each direct column's
     * width plus gap (0 here) and each nested group's computed width; a child of any other type
     * fails the cast.
     */
    public Dimension computeSize(JTable table) {
        TableCellRenderer renderer = this.renderer;
        Component component;
        component = renderer.getTableCellRendererComponent(table, name, false, false, -1, -1);
        int height = component.getPreferredSize().height;
        int width = 0;
        Enumeration children = this.children.elements();
        while(children.hasMoreElements()) {
            Object    obj;
            if((obj=children.nextElement()) instanceof TableColumn){
                width += ((TableColumn) obj).getWidth();
                width += gap;
                continue;
            }
            width += ((ColumnGroup)obj).computeSize(table).width;
        }
        return new Dimension(width, height);
    }
        
}
