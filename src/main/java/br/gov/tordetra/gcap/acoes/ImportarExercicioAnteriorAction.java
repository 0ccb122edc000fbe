/*
 * Imports a previous-year backup into the demonstrativo that is currently open. executar first
 * requires an open demonstrativo and shows a help dialog. It then lets the user pick several
 * files, limited by GCAPFileFilter to backups of the open demonstrativo's CPF. The files go to
 * DemonstrativoController.importFiles, which shows a two-list result dialog on errors and a
 * success message otherwise. Finally the demonstrativo is closed and reopened asynchronously, and
 * the mode returns to 0 in finally.
 */
package br.gov.tordetra.gcap.acoes;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoDuasListas;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.AcaoDemonstrativo;
import classes.ConfiguracaoAplicacao;
import classes.ResultadoRestauracao;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

public class ImportarExercicioAnteriorAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		return "ConfirmarFecharDemonstrativoRestaurarCopia";
	}

	@Override
	public void executar() {
		try {

			boolean isDemonstrativoAberto = DemonstrativoController.hasDemonstrativo();
			// Returning here matters: the filter built below reads the open demonstrativo's CPF
			// when it is constructed, so one must exist.
			if (!isDemonstrativoAberto) {
				Dialogs.showInfo("infoNecessarioDemonstrativoAberto");
				return;
			}

			Dialogs.showHelpDialog("infoBensSeraoImportadosDemonstrativoAberto", "Como_importar_dados_ano_anterior");

			JFileChooser fc = UtilitariosGUI.setFileChooserProperties("Importação de demonstrativo de exercício anterior", "Procurar em:",
					"OK", "Importar demonstrativo exercício anterior");
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(new GCAPFileFilter());
			fc.setMultiSelectionEnabled(true);
			definirDiretorioPadrao(fc);
			// A null approve text makes showDialog keep whatever approve button text the chooser
			// already has.
			if (fc.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null) == JFileChooser.APPROVE_OPTION) {
				// Mode 2 holds only during the import; the finally block sets it back to 0 on
				// every path, including cancel and exceptions.
				ConfiguracaoAplicacao.setModo(2);
				ResultadoRestauracao retorno = DemonstrativoController.importFiles(fc.getSelectedFiles());
				// A null result shows nothing. When there are errors, the panel lists the
				// successes from getMensagens next to the failures from getErros.
				if (retorno != null) {
					if (retorno.temErros()) {
						List<String> importados = retorno.getMensagens();
						List<String> naoImportados = retorno.getErros();
						PainelResultadoDuasListas painelResultado = new PainelResultadoDuasListas("Itens importados:", importados,
								"Itens não importados:", naoImportados);
						Dialogs.openDialog(painelResultado, true, "Importar dados", true);
					} else {
						Dialogs.showInfo("CopiaImportadaSucesso");
					}
				}
			}

			// Fecha e reabre o demonstrativo aberto
			IdDemonstrativoGCAP identificador = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
			// This runs even when the chooser was cancelled. The identifier is read first so the
			// same demonstrativo can be reopened after closing.
			DemonstrativoController.closeDemonstrativo();
			DemonstrativoController.openDemonstrativoAsync(identificador, true);

		} catch (Exception ex) {
			DemonstrativoController.handleException(ex);
		} finally {
			ConfiguracaoAplicacao.setModo(0);
		}
	}

	private void definirDiretorioPadrao(JFileChooser pFileChooser) {
		try {
			// File.separator as a path names the file system root. If that is not an existing
			// directory, null makes the chooser use its default directory. Exceptions are
			// swallowed so that picking a directory never stops the action.
			File lDefaultDir = new File(File.separator);
			if (lDefaultDir.exists() && lDefaultDir.isDirectory())
				pFileChooser.setCurrentDirectory(lDefaultDir);
			else
				pFileChooser.setCurrentDirectory(null);
		} catch (Exception e) {
		}

	}

	/**
	 * Classe que define o filtro dos arquivos a serem selecionados.
	 * 
	 */
	private class GCAPFileFilter extends FileFilter {

		/**
		 * The pattern is built once, when the filter is created. It matches only names shaped like
		 * <unformatted CPF of the open
		 * demonstrativo>-dddd-dddd-<NOME_PROGRAMA>-<EXERCICIO_ANTERIOR>.DBK. NOME_PROGRAMA is
		 * inserted unescaped, so its characters act as regex.
		 */
		private final String padraoNomeCopiaSeguranca = new StringBuilder().append("^(")
				.append(DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getCpf().naoFormatado()).append("-\\d{4}-\\d{4}-")
				.append(ConstantesGlobais.NOME_PROGRAMA).append("-").append(ConstantesGlobais.EXERCICIO_ANTERIOR).append("\\.")
				.append("DBK").append(")$").toString();

		@Override
		public boolean accept(File f) {
			// Directories pass so the user can browse into them.
			if (f.isDirectory())
				return true;
			return Validador.validarString(f.getName(), padraoNomeCopiaSeguranca);
		}

		@Override
		public String getDescription() {
			return new StringBuilder().append("Arquivos GCAP ").append(ConstantesGlobais.EXERCICIO_ANTERIOR).toString();
		}
	}
}
