/*
 * Download listener that turns each progress event into a panel update queued on the Swing event
 * thread: a percentage update while files arrive, then a cancelled or completed status once the
 * download ends.
 */
package classes;

import br.gov.tordetra.gcap.gui.update.PainelDownloadAtualizacoes;

import javax.swing.SwingUtilities;

import jupar.Downloader.DownloadProgress;

final class UpdateDownloadProgress extends DownloadProgress {

	/**
	 * Carrega a barra e porcentagem de download das atualizações
	 */

	final PainelDownloadAtualizacoes progressPanel;

	UpdateDownloadProgress(final CheckUpdateAction host,
			final int tamanhoBuffer, final PainelDownloadAtualizacoes atualizacoes) {
		// The buffer size is always 512; the tamanhoBuffer argument is not used.
		super(512);
		progressPanel = atualizacoes;
	}

	@Override
	public final void onProgressChanged(boolean downloadFinished) {
		// Truncating percentage of bytes received. For example, 512 of 2048 gives 25. A total size
		// of 0 makes the long division throw ArithmeticException.
		long percent = getTotalDownloadedFileSize() * 100L
				/ getTotalDownloadingFileSize();

		if (downloadFinished) {
			if (isCanceled()) {
				SwingUtilities.invokeLater(new CancelTransferStatusRunnable(this));
				return;
			} else {
				SwingUtilities
						.invokeLater(new CompleteTransferStatusRunnable(this));
				return;
			}
		} else {
			SwingUtilities.invokeLater(new ProgressStatusRunnable(this, percent));
		}
	}

}
