package br.gov.tordetra.gcap.gui.util;

import br.gov.tordetra.gcap.exception.AplicacaoException;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import java.awt.Dialog;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

import org.icepdf.ri.common.ComponentKeyBinding;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;

/**
 * Grava PDFs recebidos em memória num arquivo e os exibe numa janela do visualizador ICEpdf (como a ajuda).
 */
public class PdfUtil {

	/** Grava o PDF no caminho e o exibe; sem conteúdo ou com erro de gravação, avisa o usuário. */
	public static void exibirPdf(byte[] pdf, String titulo, String caminho) {
		try {
			// A null array becomes a null list, so exibirPdfs raises its no-content error, which
			// is then shown as an error dialog.
			exibirPdfs(pdf == null ? null : Collections.singletonList(pdf), titulo, caminho);
		} catch (AplicacaoException e) {
			Dialogs.showError(Dialogs.getMainFrame(), e.getMessage());
		}
	}

	/** Junta os PDFs, na ordem da lista, num só arquivo no caminho (com a extensão .pdf) e o exibe. */
	public static void exibirPdfs(List<byte[]> pdfs, String titulo, String caminho) throws AplicacaoException {
		if (pdfs == null || pdfs.isEmpty()) {
			throw new AplicacaoException("Não há PDF para exibir: " + titulo, false);
		}
		// The extension check ignores case: "Recibo.PDF" is kept as is, and "recibo" becomes
		// "recibo.pdf". Files.write replaces any existing file at that path.
		File arquivo = new File(caminho.toLowerCase().endsWith(".pdf") ? caminho : caminho + ".pdf");
		try {
			Files.write(arquivo.toPath(), juntar(pdfs));
		} catch (Exception e) {
			throw new AplicacaoException("Não foi possível gravar o arquivo " + arquivo.getPath(), e, false);
		}
		SwingController controlador = new SwingController();
		SwingViewBuilder construtor = new SwingViewBuilder(controlador);
		JFrame janela = new JFrame(titulo);
		// This keeps the viewer usable while a modal dialog of the application is open.
		janela.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		janela.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		janela.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// The viewer's resources are released once the window is disposed.
				controlador.dispose();
			}
		});
		janela.getContentPane().add(construtor.buildViewerPanel());
		ComponentKeyBinding.install(controlador, janela.getRootPane());
		controlador.openDocument(arquivo.getPath());
		janela.setSize(1020, 800);
		janela.setLocationRelativeTo(null);
		janela.setVisible(true);
	}

	private static byte[] juntar(List<byte[]> pdfs) throws Exception {
		// A single PDF is written as received, without being parsed.
		if (pdfs.size() == 1) {
			return pdfs.get(0);
		}
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		Document documento = new Document();
		PdfCopy copia = new PdfCopy(documento, saida);
		documento.open();
		for (byte[] pdf : pdfs) {
			PdfReader leitor = new PdfReader(pdf);
			// PdfReader numbers pages from 1.
			for (int pagina = 1; pagina <= leitor.getNumberOfPages(); pagina++) {
				copia.addPage(copia.getImportedPage(leitor, pagina));
			}
		}
		// close finishes the merged document, so the bytes are read only after it.
		documento.close();
		return saida.toByteArray();
	}
}
