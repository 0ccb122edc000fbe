// Stand-in for the absent jupar.Downloader: copies update files from URLs into a folder, reporting progress and honouring a cancel flag.
package jupar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Downloader {

	/** Progress of one download; onProgressChanged(true) is called once at the end, cancelled or not. */
	public abstract static class DownloadProgress {

		private final int tamanhoBuffer;
		private volatile boolean canceled;
		private long totalDownloadingFileSize;
		private long totalDownloadedFileSize;
		private int totalFiles;
		private int totalDownloadedFiles;

		/** @param tamanhoBufferKB size in KB of each block read */
		public DownloadProgress(int tamanhoBufferKB) {
			this.tamanhoBuffer = tamanhoBufferKB * 1024;
		}

		public abstract void onProgressChanged(boolean finished);

		public boolean isCanceled() {
			return canceled;
		}

		public void setCanceled(boolean canceled) {
			this.canceled = canceled;
		}

		public long getTotalDownloadingFileSize() {
			return totalDownloadingFileSize;
		}

		public long getTotalDownloadedFileSize() {
			return totalDownloadedFileSize;
		}

		public int getTotalFiles() {
			return totalFiles;
		}

		public int getTotalDownloadedFiles() {
			return totalDownloadedFiles;
		}
	}

	/** Saves each URL under its file name in destino; stops between blocks when the progress is cancelled. */
	public void download(List<URL> arquivos, File destino, DownloadProgress progresso) throws IOException {
		List<URLConnection> conexoes = new ArrayList<>();
		for (URL url : arquivos) {
			URLConnection conexao = url.openConnection();
			progresso.totalDownloadingFileSize += Math.max(0, conexao.getContentLengthLong());
			conexoes.add(conexao);
		}
		progresso.totalFiles = conexoes.size();
		destino.mkdirs();
		byte[] buffer = new byte[progresso.tamanhoBuffer];
		for (URLConnection conexao : conexoes) {
			String nome = Paths.get(conexao.getURL().getPath()).getFileName().toString();
			try (InputStream in = conexao.getInputStream(); OutputStream out = new FileOutputStream(new File(destino, nome))) {
				for (int lidos; !progresso.canceled && (lidos = in.read(buffer)) > 0;) {
					out.write(buffer, 0, lidos);
					progresso.totalDownloadedFileSize += lidos;
					progresso.onProgressChanged(false);
				}
			}
			if (progresso.canceled) {
				break;
			}
			progresso.totalDownloadedFiles++;
		}
		progresso.onProgressChanged(true);
	}
}
