/*
 * Carries a dialog and its change event into SwingUtilities.invokeLater, so stateChanged runs
 * again on the event dispatch thread.
 */
package br.gov.tordetra.gcap.gui.util;

import javax.swing.event.ChangeEvent;

final class ProgressDialogUpdater implements Runnable {
	
	private ChangeEvent event;
	
	private ProgressDialog dialog;
	
	ProgressDialogUpdater(ProgressDialog dialog, ChangeEvent event) {
		this.dialog = dialog;
		this.event = event;
	}

	@Override
	public final void run() {
		this.dialog.stateChanged(event);
	}
}
