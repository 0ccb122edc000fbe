/*
 * On each mouse move, sets the table tooltip to the HTML-wrapped formatted value of the cell under
 * the pointer. Column 0, points outside any cell and cells with no Informacao get no tooltip.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class TableTooltipListener extends MouseMotionAdapter
{
 private EditableTable table;

 TableTooltipListener(EditableTable table)
 {
  this.table = table;
 }

 public final void mouseMoved(final MouseEvent e)
 {
  table.setToolTipText("");
  String tip = null;
  final int row = table.rowAtPoint(new Point(e.getX(), e.getY()));
  final int column = table.columnAtPoint(new Point(e.getX(), e.getY()));
  BusinessTableModel modelToUse = null;

  if (column != -1 && row != -1 && column != 0)
  {
   modelToUse = (BusinessTableModel) table.getModel();
   tip = modelToUse.getFormattedValue(row, column);
   tip = tip == null ? null : "<HTML>" + tip + "</HTML>";
  }
  table.setToolTipText(tip);
 }
}
