/*
 * Hides and disposes the message popup when it is clicked anywhere in its window.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PopupMouseListener extends MouseAdapter
{
 private MessagePopup popup;

 PopupMouseListener(MessagePopup messagePopup, EditableTable table)
 {
  this.popup = messagePopup;
 }

 public final void mouseClicked(final MouseEvent e)
 {
  popup.setVisible(false);
  popup.dispose();
 }
}
