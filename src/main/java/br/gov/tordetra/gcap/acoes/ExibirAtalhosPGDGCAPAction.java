/*
 * Shows the keyboard-shortcuts PDF kept in the application's help folder. It reads the file fully
 * into memory and passes PdfUtil the bytes, a title with ConstantesGlobais.EXERCICIO appended, and
 * a target file in the user's default directory.
 */
package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import br.gov.tordetra.gcap.gui.util.PdfUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.filechooser.FileSystemView;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class ExibirAtalhosPGDGCAPAction extends AcaoDemonstrativo {

    private static final long serialVersionUID = 1L;

    private static String ARQUIVO_PDF = null;

    static {
        // Computed once at class load from the application path.
        ARQUIVO_PDF = UtilitariosArquivo.getPathAplicacao() + "help/AtalhosGCAP.pdf";
    }

    @Override
    public void executar() {
        exibir();
    }

    public void exibir() {
        Path pdfPath = new File(ARQUIVO_PDF).toPath();

        System.err.println("pdfPath: " + pdfPath);

        byte[] pdf = null;
        try {
            pdf = Files.readAllBytes(pdfPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String nomeArquivo = new File(FileSystemView.getFileSystemView().getDefaultDirectory(), "AtalhosGCAP.pdf").getAbsolutePath();

        PdfUtil.exibirPdf(pdf, "Atalhos do PGD GCAP " + ConstantesGlobais.EXERCICIO, nomeArquivo);
    }
}
