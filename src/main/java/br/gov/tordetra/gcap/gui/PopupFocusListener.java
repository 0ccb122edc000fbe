/*
 * Hides and disposes the message popup as soon as it loses focus, for example when another window
 * is activated.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PopupFocusListener extends FocusAdapter
{
 private MessagePopup popup;

 PopupFocusListener(MessagePopup messagePopup, EditableTable table)
 {
  this.popup = messagePopup;
 }

 public final void focusLost(final FocusEvent e)
 {
  popup.setVisible(false);
  popup.dispose();
 }
}
