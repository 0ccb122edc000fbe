package br.gov.tordetra.gcap.gui;

import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

/**
 * Screen readers see the popup as a label whose name is its message.
 */
public final class PopupAccessible extends JComponent.AccessibleJComponent
{
 private MessagePopup popup;

 protected PopupAccessible(MessagePopup messagePopup)
 {
  // the enclosing component of the accessible context is the popup's table
  messagePopup.table.super();
  this.popup = messagePopup;
 }

 public final String getAccessibleName()
 {
  return popup.message;
 }

 public final AccessibleRole getAccessibleRole()
 {
  return AccessibleRole.LABEL;
 }

}
