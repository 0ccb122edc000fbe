/*
 * Runs the update download and what follows it. It first queues the progress dialog, then
 * downloads with the given progress listener, and always queues the dialog to close. A download
 * error shows a message and stops there. A cancelled download shows a warning. A completed one
 * shows a notice and then fires ExecuteUpdateTask, whose onExit applies the update with the same
 * properties.
 */
package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.update.PainelAvisoVerificarAtualizacoes;
import br.gov.tordetra.gcap.gui.update.PainelDownloadAtualizacoes;
import br.gov.tordetra.gcap.gui.update.TipoAviso;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.util.update.PGDAppUpdateProperties;
import br.gov.tordetra.gcap.util.update.PGDAppUpdater;

import javax.swing.SwingUtilities;

import jupar.Downloader.DownloadProgress;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;

final class UpdateDownloadTask implements Runnable {

	/**
	 * Tarefa utilizada no processo de realizar o download das atualizações
	 */

	final PainelDownloadAtualizacoes progressPanel;

	final PGDAppUpdater updater;

	final PGDAppUpdateProperties properties;

	private DownloadProgress progress;

	UpdateDownloadTask(final CheckUpdateAction host,
			final PainelDownloadAtualizacoes progressPanel,
			final PGDAppUpdater updater,
			final PGDAppUpdateProperties properties,
			final DownloadProgress progress) {
		super();
		this.progressPanel = progressPanel;
		this.updater = updater;
		this.properties = properties;
		this.progress = progress;
	}

	@Override
	public final void run() {

		try {
			// The dialog is only queued for the event thread, while the download runs on the
			// thread executing run.
			SwingUtilities.invokeLater(new ShowDownloadDialogRunnable(this));
			updater.download(properties, progress);

		} catch (UpdateException erro) {

			Dialogs.showError(DemonstrativoController.getMainWindow(),
					erro.getMessage());
			// Returning here still runs the finally block, so the dialog is closed after an error
			// too.
			return;
		} finally {
			SwingUtilities.invokeLater(new CloseDownloadDialogRunnable(this));
		}

		// Cancellation does not raise UpdateException, so it is checked here, after the download
		// call returns.
		if (progress.isCanceled()) {
			System.out.println("Atualização do " + ConstantesGlobais.NOME_PROGRAMA + ConstantesGlobais.EXERCICIO + ". Transferência de arquivos cancelada.");

			Dialogs.showWarning(Dialogs.getMainFrame(),
					Mensagens.getMensagem("atualizar.aviso.downloadCancelado"));
			return;
		}

		System.out.println("Atualização do " + ConstantesGlobais.NOME_PROGRAMA + ConstantesGlobais.EXERCICIO + ". Transferência de arquivos concluída.");

		// This notice comes before the exit action, so the user is told before the program closes
		// to apply the update.
		Dialogs.openDialog(
				PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
				new PainelAvisoVerificarAtualizacoes(
						"Concluir Atualização",
						Mensagens.getMensagem("atualizar.aviso.update"), TipoAviso.INFORMACAO,
						null, "OK"), true, "Verificar Atualizações", false,
				null, null, false, 0, false, true);

		ExitAction acao = new ExecuteUpdateTask(this);

		// Called with false before actionPerformed(null) fires the exit action, which in turn runs
		// ExecuteUpdateTask.onExit.
		acao.disableExitConfirmation(false);

		acao.actionPerformed(null);

	}
}
