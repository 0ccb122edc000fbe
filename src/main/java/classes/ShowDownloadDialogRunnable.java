/*
 * Opens the task's progress panel in a dialog over the platform's main window, titled "Verificar
 * Atualizações"; UpdateDownloadTask queues it just before the download starts.
 */
package classes;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

final class ShowDownloadDialogRunnable implements Runnable {
	private UpdateDownloadTask task;

	ShowDownloadDialogRunnable(UpdateDownloadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {

		Dialogs.openDialog(
				PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
				task.progressPanel, true, "Verificar Atualizações", false,
				null, null, false, 0, false, true);
	}

}
