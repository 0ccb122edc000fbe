/*
 * When Enter fires an action in the shared text field, stops editing of the current cell through
 * its column's editor; it does nothing when no cell is being edited.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditingStopListener implements ActionListener
{
 private EditableTable table;

 EditingStopListener(EditableTable table)
 {
  this.table = table;

 }

 @Override
 public final void actionPerformed(ActionEvent e)
 {
  if (table.isEditing())
  {
   table.getEditingRow();
   int column = table.getEditingColumn();
   table.getColumnModel().getColumn(column).getCellEditor().stopCellEditing();
  }
 }
}
