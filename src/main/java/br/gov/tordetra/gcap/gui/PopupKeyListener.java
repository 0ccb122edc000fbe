/*
 * Hides and disposes the message popup on any typed key, whatever the character.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PopupKeyListener extends KeyAdapter
{
 private MessagePopup popup;

 PopupKeyListener(MessagePopup messagePopup, EditableTable table)
 {
  this.popup = messagePopup;
 }

 public final void keyTyped(final KeyEvent e)
 {
  popup.setVisible(false);
  popup.dispose();
 }
}
