package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jupar.Downloader.DownloadProgress;

final class CancelDownloadAction implements ActionListener {

	/**
	 * Realiza a ação do botão cancelar do buscador de update
	 */

	private DownloadProgress progress;

	CancelDownloadAction(final CheckUpdateAction host,
			final DownloadProgress downloadProgress) {

		progress = downloadProgress;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		progress.setCanceled(true);
	}

}
