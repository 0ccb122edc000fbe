/*
 * Shows download progress on the panel: the current file number, the percentage text and the bar
 * value. UpdateDownloadProgress queues one for each progress event before the download finishes.
 */
package classes;

final class ProgressStatusRunnable implements Runnable {

	private long percent;
	private UpdateDownloadProgress progressListener;

	ProgressStatusRunnable(UpdateDownloadProgress progressListener,
			long percent) {
		this.progressListener = progressListener;
		this.percent = percent;
	}

	@Override
	public final void run() {

		// The count of finished files plus 1 is shown. For example, 2 of 5 finished reads
		// "Transferindo arquivo 3 de 5".
		progressListener.progressPanel.getLabelStatus().setText(
				"Transferindo arquivo " + (progressListener.getTotalDownloadedFiles() + 1) + " de " 
						+ progressListener.getTotalFiles());

		progressListener.progressPanel.getLabelPorcentagem().setText(
				percent + "% completo");
		progressListener.progressPanel.getBarraProgresso().setValue(
				(int) percent);
	}
}
