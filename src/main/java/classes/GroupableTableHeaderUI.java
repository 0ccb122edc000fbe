/*
 * Paints and sizes a table header with group labels stacked above the column labels. paint walks
 * the columns left to right, draws each group the first time one of its columns is reached, and
 * places the column label in the height left below its groups. computeHeaderHeight and
 * getPreferredSize size the header from the same stack of column plus groups. Both require the
 * header's column model to be a CompositeColumnModel, whose collectValues supplies the groups for
 * a column.
 */
package classes;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Classe que trata o formato dos cabeçalhos renderizando uma coluna
 * principal em cima de uma ou mais colunas subordinadas.
 */
public final class GroupableTableHeaderUI extends BasicTableHeaderUI {
		
	/**
	 * Records the groups already drawn during the current paint call, so a group spanning several
	 * columns is drawn once; paint clears it at the end.
	 */
	private Vector<ColumnGroup> paintedGroups = new Vector<ColumnGroup>();
	
    public final void paint(Graphics g, JComponent c) {
        Rectangle   clipBounds;
        TableColumn aColumn;
        ColumnGroup cGroup;
        Dimension   d;
        int         columnIndex;
        int         groupHeight;
        Rectangle   cellRect;
        Rectangle   groupRect;
        Iterator groupIt;
        Map groupRectTable;
        CompositeColumnModel cm;

        clipBounds=g.getClipBounds();
        // Casts without a check; the header must use a CompositeColumnModel and be a
        // GroupableTableHeader.
        cm=(CompositeColumnModel)header.getColumnModel();
        if(cm==null) {
            return;
        }
        GroupableTableHeader groupableHeader = (GroupableTableHeader)header;
        columnIndex=0;
        d=header.getSize();
        // cellRect moves across the header: x advances by each column's width, while y and height
        // are reset for each column before its groups are stacked.
        cellRect=new Rectangle(0, 0, d.width, d.height);        
        // Caches each group's rectangle for this paint, placed at the x of the first column that
        // reaches it and at the stack height at that point.
        groupRectTable=new Hashtable();        
        
        for(Enumeration enumeration=cm.getColumns();enumeration.hasMoreElements();){
            cellRect.height=d.height;
            cellRect.y=0;
            aColumn=(TableColumn)enumeration.nextElement();
            groupIt=cm.collectValues(aColumn);            
            
            if(groupIt != null) {
                groupHeight=0;
                while(groupIt.hasNext()) {
                    cGroup=(ColumnGroup)groupIt.next();
                    if((groupRect=(Rectangle)groupRectTable.get(cGroup))==null) {
                        groupRect=new Rectangle(cellRect);
                        Dimension groupSize=cGroup.computeSize(header.getTable());
                        groupRect.width=groupSize.width;
                        groupRect.height=groupSize.height;
                        groupRectTable.put(cGroup, groupRect);
                    }
                    
                    if ( !paintedGroups.contains(cGroup) ) {                    
                        paintComponent(g, cGroup, groupRect);
                        paintedGroups.add(cGroup);
                    }
                    // Each group pushes the column label down by its height. For example, with a
                    // 40-pixel header and one 20-pixel group, the group fills y 0 to 20 and the
                    // label gets y 20 with height 20.
                    groupHeight+=groupRect.height;
                    cellRect.height=d.height-groupHeight;
                    cellRect.y=groupHeight;
                }
            }
            
            cellRect.width=aColumn.getWidth();
            // Column labels outside the clip area are skipped, but groups are drawn whenever they
            // are reached.
            if(cellRect.intersects(clipBounds)) {
                paintComponent(g, aColumn, columnIndex, cellRect);
            }
            cellRect.x+=cellRect.width;
            columnIndex++;
        }                
        
        // limpa a lista de grupos sendo "pintados"
        paintedGroups.clear();
    }

    private void paintComponent(Graphics g, ColumnGroup cGroup, Rectangle groupRect) {
    	TableCellRenderer render;
    	Component groupComponent;
    	
        render=cGroup.getRenderer();
    	groupComponent=render.getTableCellRendererComponent(header.getTable(), cGroup.getName(),false, false,-1, -1);
    	// The renderer component is added to rendererPane and then painted there with validation
    	// on; the value passed is the group's name, with row and column -1.
    	this.rendererPane.add(groupComponent);
    	this.rendererPane.paintComponent(g, groupComponent, header, groupRect.x, groupRect.y, groupRect.width, groupRect.height, true);
    }
    
    private void paintComponent(Graphics g, TableColumn aColumn, int columnIndex, Rectangle cellRect) {
    	TableCellRenderer tableCellRenderer = null;
    	Component headerComponent = null;
    	
        tableCellRenderer=aColumn.getHeaderRenderer();
        if(tableCellRenderer==null) {
            tableCellRenderer=header.getDefaultRenderer();
        }
        headerComponent=tableCellRenderer.getTableCellRendererComponent(header.getTable(), aColumn.getHeaderValue(), false, false,-1, columnIndex);
        rendererPane.add(headerComponent);
        rendererPane.paintComponent(g, headerComponent, header, cellRect.x, cellRect.y, cellRect.width, cellRect.height, true);
    }
    
    /**
     * Height is the tallest column stack: each column's label height plus the height of every
     * group returned for it. For example, an 18-pixel label under two 18-pixel groups needs 54.
     */
    private int computeHeaderHeight() {
        Iterator columnGroup;
        TableColumn column;
        int maxHeight = 0;
        int totalHeight;
        Dimension d;
        TableCellRenderer headerCellRenderer;
        Component headerComponent;

        CompositeColumnModel columnModel = (CompositeColumnModel)header.getColumnModel();
        for(int col=0; col < columnModel.getColumnCount(); col++) {
            column = columnModel.getColumn(col);
            headerCellRenderer = column.getHeaderRenderer();
            if (headerCellRenderer == null) {
                headerCellRenderer = header.getDefaultRenderer();
            }
            headerComponent = headerCellRenderer.getTableCellRendererComponent(header.getTable(),
                    column.getHeaderValue(), false, false ,-1, col);
            totalHeight = headerComponent.getPreferredSize().height;
            columnGroup = columnModel.collectValues(column);
            if (columnGroup != null) {
                while (columnGroup.hasNext()) {
                    ColumnGroup group = (ColumnGroup)columnGroup.next();
                    d = group.computeSize(header.getTable());
                    totalHeight += d.height;
                }
            }
            maxHeight = Math.max(maxHeight, totalHeight);
        }
        return maxHeight;
    }

    private Dimension getHeaderSize(long columnWidth) {
        int height = computeHeaderHeight();
        return new Dimension((int)columnWidth, height);
    }
    
    public final Dimension getPreferredSize(JComponent c) {    
        long width = 0;
        for(Enumeration enumeration = header.getColumnModel().getColumns(); enumeration.hasMoreElements(); ) {
            TableColumn tableColumn = (TableColumn)enumeration.nextElement();
            width += tableColumn.getPreferredWidth();
        }
        
        GroupableTableHeaderUI gtui = this;
        TableColumnModel tablecolumnmodel = gtui.header.getColumnModel();
        // Width is the sum of preferred widths plus one column margin per column, added in long
        // and capped at Integer.MAX_VALUE so a huge total cannot wrap to a negative int; the
        // height comes from computeHeaderHeight.
        long w = width + tablecolumnmodel.getColumnMargin() * tablecolumnmodel.getColumnCount();
        long columnWidth;           
        if(w > 0x7fffffffL) {
            columnWidth = 0x7fffffffL;
        } else {
            columnWidth = w;
        }
        return gtui.getHeaderSize(columnWidth);
    }      
}
