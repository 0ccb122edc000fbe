package br.gov.tordetra.gcap.gui;

import javax.swing.JTextField;

/**
 * Runs on the event thread after CellFocusListener.focusGained. After a typed character was
 * placed, it puts the caret at position 1 behind it. Otherwise it selects the whole trimmed text,
 * so "12,50" selects 0 to 5.
 */
final class FocusSelectRunnable implements Runnable
{
 private String text;

 private CellFocusListener owner;

 FocusSelectRunnable(final CellFocusListener owner, final String text)
 {
  this.owner = owner;
  this.text = text;
 }

 public final void run()
 {
  int index = text.length();

  if (owner.replacedText)
  {
   ((JTextField) owner.table.getTextEditor().getComponent()).setSelectionStart(1);
   ((JTextField) owner.table.getTextEditor().getComponent()).setSelectionEnd(1);
   owner.replacedText = false;
  }
  else
  {
   ((JTextField) owner.table.getTextEditor().getComponent()).setSelectionStart(0);
   ((JTextField) owner.table.getTextEditor().getComponent()).setSelectionEnd(index);
  }
 }
}
