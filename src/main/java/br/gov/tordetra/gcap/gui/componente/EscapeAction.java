package br.gov.tordetra.gcap.gui.componente;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This action is triggered when the user presses the escape key. It closes
 * the dialog, unless the dialog's preventClose flag is set.
 */
final class EscapeAction extends AbstractAction {

	private EscapeDialog dialog;

	EscapeAction(EscapeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (!dialog.preventClose) {
			this.dialog.dispose();
		}
	}
}
