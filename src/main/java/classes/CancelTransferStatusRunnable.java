/*
 * Puts the download panel into its cancelled state: status text set, percentage label emptied and
 * bar filled to its maximum; UpdateDownloadProgress queues it on the event thread when a cancelled
 * download ends.
 */
package classes;

final class CancelTransferStatusRunnable implements Runnable {

	private UpdateDownloadProgress progressListener;

	CancelTransferStatusRunnable(UpdateDownloadProgress progressListener) {
		this.progressListener = progressListener;
	}

	@Override
	public final void run() {
		progressListener.progressPanel.getLabelStatus().setText(
				"Transferência de arquivos cancelada.");
		progressListener.progressPanel.getLabelPorcentagem().setText("");
		progressListener.progressPanel.getBarraProgresso().setValue(
				progressListener.progressPanel.getBarraProgresso().getMaximum());
	}
}
