/*
 * Shows the dotted focusBorder while the given ActionLabel has focus and restores the empty border
 * when focus is lost.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusBorderListener implements FocusListener {
	private ActionLabel label;
	FocusBorderListener(ActionLabel label) {
		this.label = label;
	}
	@Override
	public void focusLost(FocusEvent e) {
		label.setBorder(ActionLabel.emptyBorder);
	}
	@Override
	public void focusGained(FocusEvent e) {
		label.setBorder(ActionLabel.focusBorder);
	}
}
