package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes toolbar button events to the new button's listener with the toolbar that was bound.
 */
final class ToolbarAction1Listener implements ActionListener
{
 private GCAPToolbar toolbar;

 ToolbarAction1Listener(GCAPToolbar toolbar)
 {
  this.toolbar = toolbar;
 }

 public final void actionPerformed(final ActionEvent e)
 {
  new NewButtonListener(toolbar).actionPerformed(e);
 }
}
