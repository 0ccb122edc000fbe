/*
 * Second table key handler, installed as the table's replaceable key listener. It repeats
 * TableEnterKeyListener's Enter and first-character logic, but applies the numeric rule only to
 * JEditValor editors. It adds F12, which opens a MessagePopup naming the selected row and, when
 * columnLabels is set, the column label. With no cell selected, plain keys are rejected using the
 * editor of cell (0, 0).
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.UIManager;

import classes.CampoEditorProvider;
import serpro.ppgd.gui.xbeans.JEditValor;

final class TableKeyHandler2 extends KeyAdapter
{
 private EditableTable table;

 TableKeyHandler2(final EditableTable table)
 {
  this.table = table;
 }

 public final void keyPressed(final KeyEvent e)
 {
  table.setSurrendersFocusOnKeystroke(true);

  final int row = table.getSelectedRow();
  final int column = table.getSelectedColumn();

  if (column == 0)
  {
   return;
  }

  if (e.getKeyCode() == KeyEvent.VK_F12)
  {
   // Rows are shown counting from 1, so selected row 0 reads "Linha 1".
   String mensagem = "Linha " + String.valueOf(row + 1);
   if (table.columnLabels != null)
   {
    String columnPart = "".equals(table.columnLabels[column]) ? "" : table.columnLabels[column];
    mensagem += ". Coluna " + columnPart;
   }
   if (!"".equals(mensagem))
   {
    new MessagePopup(table, mensagem);
   }
  }

  if (e.getKeyCode() == KeyEvent.VK_ENTER)
  {
   table.setSurrendersFocusOnKeystroke(true);

   if (row != -1 && column != -1)
   {
    if (table.isCellEditable(row, column))
    {
     table.editCellWithFocus(row, column);
    }
    else
     return;
   }

  }

  if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_F1)
  {
   return;
  }

  // Same filter as in TableEnterKeyListener: only keys with no Alt, Shift, AltGr or Ctrl and
  // outside the navigation, editing and modifier set get here.
  if ((e.getKeyCode() != KeyEvent.VK_TAB && e.getKeyCode() != KeyEvent.VK_ENTER &&
        e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DELETE &&
        e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_RIGHT && e.getKeyCode() != KeyEvent.VK_UP &&
        e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_SHIFT && e.getKeyCode() != KeyEvent.VK_ALT &&
        !e.isAltDown() && !e.isShiftDown() && !e.isAltGraphDown() && !e.isControlDown()))
  {
   if (row != -1 && column != -1)
   {
    // Only cells edited through a field editor start editing on a key; other keys go on to the bindings.
    if (!(table.getCellEditor(row, column) instanceof CampoEditorProvider))
    {
     return;
    }
    CampoEditorProvider cellEditorSearch = (CampoEditorProvider) table.getCellEditor(row, column);

    // Only JEditValor editors limit the first character to digits, '-' and ','; other field
    // editors accept any key that passed the filter.
    if (cellEditorSearch.getCampoEditor() instanceof JEditValor)
    {
     boolean isNum = Character.isDigit(e.getKeyChar()) || e.getKeyChar() == '-' || e.getKeyChar() == ',' ||
           e.getKeyCode() == KeyEvent.VK_ENTER;

     if (!isNum)
     {
      rejectKeystroke(e, cellEditorSearch);
      return;
     }
    }

    table.setValueAt("", row, column);

    // CellFocusListener.focusGained puts this character into the field and resets pendingChar to '
    // '.
    table.pendingChar = e.getKeyChar();
   }
   else
   {
    // With no cell selected, the rejection feedback uses the editor of cell (0, 0) when that
    // editor is a CampoEditorProvider.
    if (table.getCellEditor(0, 0) instanceof CampoEditorProvider)
    {
     CampoEditorProvider oCellEditorSearch = (CampoEditorProvider) table.getCellEditor(0, 0);
     rejectKeystroke(e, oCellEditorSearch);
    }
   }
  }
  else
  {
   table.setSurrendersFocusOnKeystroke(false);
  }
 }

 /**
  * Keeps focus on the table, clears and consumes the key so nothing is typed, signals an error on
  * the editor's focus component, then has the editor's Informacao notify its observers.
  */
 private void rejectKeystroke(KeyEvent e, CampoEditorProvider cellEditorSearch)
 {
  table.setSurrendersFocusOnKeystroke(false);

  e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
  e.consume();

  UIManager.getLookAndFeel().provideErrorFeedback(cellEditorSearch.getCampoEditor().getComponenteFoco());

  cellEditorSearch.getCampoEditor().getInformacao().disparaObservadores();
 }

}
