/*
 * On each key press, lets an edit started by typing hand focus to the cell editor. On F12 it
 * builds a text with the 1-based selected row and, when the table has column labels, the selected
 * column's label; row index 2 gives "Linha 3".
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Builds a row and column description on F12, but the message is never shown.
 */
final class TableKeyHandler extends KeyAdapter {
	
    private ResultTable table;
		
	TableKeyHandler(ResultTable table) {
		this.table = table;
    }
    
    @Override
	public final void keyPressed(KeyEvent event) {
        // Set on every key press, not only on F12.
        this.table.setSurrendersFocusOnKeystroke(true);
        int row = this.table.getSelectedRow();
        int col = this.table.getSelectedColumn();
        if (event.getKeyCode() == KeyEvent.VK_F12) {
        	String message =  new StringBuilder("Linha ").append(String.valueOf(row + 1)).toString();
            if (this.table.columnLabels != null) {
            	// A label that is the empty string stays empty, so the text ends in ". Coluna ".
            	String columnLabel = "".equals(this.table.columnLabels[col]) ? "" : this.table.columnLabels[col];  
                message += new StringBuilder(". Coluna ").append(columnLabel).toString();
            }
            "".equals(message);
        }
    }
}
