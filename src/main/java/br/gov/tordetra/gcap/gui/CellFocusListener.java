/*
 * Watches focus on an EditableTable's shared text editor. On gain it records the editing cell,
 * seeds the field with any pending typed character and schedules caret placement through
 * FocusSelectRunnable. On loss it stops editing in the recorded column.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class CellFocusListener extends FocusAdapter
{
 int column;

 int row;

 final EditableTable table;

 boolean replacedText = false;

 CellFocusListener(final EditableTable table)
 {
  this.table = table;
  row = -1;
  column = -1;
 }

 public final void focusGained(final FocusEvent e)
 {
  row = table.getEditingRow();
  column = table.getEditingColumn();

  // A ' ' in pendingChar means no key started this edit.
  if (table.pendingChar != ' ')
  {
   ((JTextField) table.getTextEditor().getComponent()).setText(String.valueOf(table.pendingChar));
   table.pendingChar = ' ';
   replacedText = true;
  }
  final String text = ((JTextField) table.getTextEditor().getComponent()).getText().trim();
  SwingUtilities.invokeLater(new FocusSelectRunnable(this, text));
 }

 public final void focusLost(final FocusEvent e)
 {
  // column stays -1 until focus is first gained, so an earlier loss does nothing.
  if (column >= 0)
  {
   table.getColumnModel().getColumn(column).getCellEditor().stopCellEditing();
  }
 }
}
