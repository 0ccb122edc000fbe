/*
 * Puts the download panel into its finished state: status text set, percentage label emptied and
 * bar filled to its maximum; UpdateDownloadProgress queues it when a download ends without
 * cancellation.
 */
package classes;

final class CompleteTransferStatusRunnable implements Runnable {
	private UpdateDownloadProgress progressListener;

	CompleteTransferStatusRunnable(UpdateDownloadProgress progressListener) {
		this.progressListener = progressListener;
	}

	@Override
	public final void run() {
		progressListener.progressPanel.getLabelStatus().setText(
				"Transferência de arquivos concluída.");
		progressListener.progressPanel.getLabelPorcentagem().setText("");
		progressListener.progressPanel.getBarraProgresso().setValue(
				progressListener.progressPanel.getBarraProgresso().getMaximum());
	}
}
