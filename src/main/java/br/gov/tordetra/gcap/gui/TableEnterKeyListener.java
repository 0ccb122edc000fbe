/*
 * Table key handler for a selected cell outside column 0. Enter starts editing, and other plain
 * keys must be a digit, '-' or ',' to begin an edit. An accepted key is stored in pendingChar for
 * CellFocusListener to place in the field. A rejected key is consumed, gives error feedback and
 * makes the editor's Informacao notify its observers.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.UIManager;

import classes.CampoEditorProvider;

final class TableEnterKeyListener extends KeyAdapter
{
 private EditableTable table;

 TableEnterKeyListener(EditableTable table)
 {
  this.table = table;
 }

 @Override
 public void keyPressed(KeyEvent e)
 {
  // Turned on before any check, so a keystroke hands focus to the editor unless a later branch
  // turns it off.
  this.table.setSurrendersFocusOnKeystroke(true);

  int row = this.table.getSelectedRow();
  int column = this.table.getSelectedColumn();

  // Column 0 uses the component editor and gets no key handling here.
  if (column == 0)
  {
   return;
  }

  if (e.getKeyCode() == KeyEvent.VK_ENTER)
  {
   this.table.setSurrendersFocusOnKeystroke(true);

   if (row == -1 || column == -1)
   {
    return;
   }
   else if (!this.table.isCellEditable(row, column))
   {
    return;

   }

   this.table.editCellWithFocus(row, column);
  }

  if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_F1)
  {
   return;
  }

  // Only unmodified keys that are not navigation, editing or modifier keys pass; a plain '7'
  // becomes the pending character, while a plain 'a' is rejected.
  if ((e.getKeyCode() != KeyEvent.VK_TAB && e.getKeyCode() != KeyEvent.VK_ENTER &&
        e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DELETE &&
        e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_RIGHT && e.getKeyCode() != KeyEvent.VK_UP &&
        e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_SHIFT && e.getKeyCode() != KeyEvent.VK_ALT &&
        e.getKeyCode() != KeyEvent.VK_BACK_SPACE && !e.isAltDown() && !e.isShiftDown() && !e.isAltGraphDown() &&
        !e.isControlDown()))
  {
   if (row == -1 || column == -1)
   {
    return;
   }
   else if (!this.table.isCellEditable(row, column))
   {
    return;
   }

   // The cell's editor must be a CampoEditorProvider here.
   CampoEditorProvider cellEditorSearch = (CampoEditorProvider) this.table.getCellEditor(row, column);

   {
    boolean isNum = Character.isDigit(e.getKeyChar()) || e.getKeyChar() == '-' || e.getKeyChar() == ',' ||
          e.getKeyCode() == KeyEvent.VK_ENTER;

    if (!isNum)
    {
     this.table.setSurrendersFocusOnKeystroke(false);

     // Clearing the key char and consuming the event keep the rejected character out of the field.
     e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
     e.consume();

     UIManager.getLookAndFeel().provideErrorFeedback(cellEditorSearch.getCampoEditor().getComponenteFoco());

     cellEditorSearch.getCampoEditor().getInformacao().disparaObservadores();

     return;
    }
   }
   {
    // The cell is cleared through setValueAt before the edit starts with the pending character.
    this.table.setValueAt("", row, column);
   }

   this.table.pendingChar = e.getKeyChar();
  }
  else
  {
   this.table.setSurrendersFocusOnKeystroke(false);
   return;
  }
 }
}
