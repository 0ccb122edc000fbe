/*
 * Undecorated window showing a message in a white panel with a black border. The constructor
 * centres it on screen, shows it and requests focus. A typed key, a click or loss of focus hides
 * and disposes it through the three popup listeners. Its accessible context reports the message as
 * the name of a label.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class MessagePopup extends JFrame implements Accessible
{
 String message;

 final EditableTable table;

 MessagePopup(final EditableTable table, String message)
 {
  this.table = table;
  this.message = message;

  final JPanel panel = new JPanel();
  panel.setBackground(Color.WHITE);
  panel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
  final JLabel label = new JLabel(message);
  panel.add(label, BorderLayout.CENTER);

  getContentPane().add(panel);
  addKeyListener(new PopupKeyListener(this, table));
  addMouseListener(new PopupMouseListener(this, table));
  addFocusListener(new PopupFocusListener(this, table));
  setUndecorated(true);
  setLocationRelativeTo(null);
  pack();
  setVisible(true);
  requestFocusInWindow();
 }

 /**
  * Created on first request and then reused.
  */
 public final AccessibleContext getAccessibleContext()
 {
  if (accessibleContext == null)
  {
   accessibleContext = new PopupAccessible(this);
  }
  return accessibleContext;
 }
}
