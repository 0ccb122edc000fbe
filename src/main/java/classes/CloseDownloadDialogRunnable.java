/*
 * Hides the window holding the download task's progress panel; UpdateDownloadTask queues it from a
 * finally block.
 */
package classes;

import br.gov.tordetra.gcap.gui.util.Dialogs;

final class CloseDownloadDialogRunnable implements Runnable {
	private UpdateDownloadTask task;

	CloseDownloadDialogRunnable(UpdateDownloadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Dialogs.hideRootWindow(task.progressPanel);
	}

}
