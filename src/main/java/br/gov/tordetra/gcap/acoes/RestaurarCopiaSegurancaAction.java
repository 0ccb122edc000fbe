/*
 * Restores backups for the current exercise from files the user chooses. executar shows a
 * multi-select chooser that accepts .DBK backups and .DEC export files for any 11-digit CPF. It
 * passes the selection to DemonstrativoController.importFilesAlt and shows a two-list result panel
 * of restored and rejected items. After that, the mode depends on whether a demonstrativo is open.
 */
package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoDuasListas;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.ResultadoRestauracao;
import classes.ConfiguracaoAplicacao;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

public class RestaurarCopiaSegurancaAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public boolean isConfirmacaoNecessaria() {
		return true;
	}

	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		return "ConfirmarFecharDemonstrativoRestaurarCopia";
	}

	@Override
	public void executar() {
		try {
			JFileChooser fc = UtilitariosGUI.setFileChooserProperties("Restaurar cópia de segurança de demonstrativo", "Procurar em:", "OK",
					"Restaurar demonstrativo");
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(new GCAPFileFilter());
			fc.setMultiSelectionEnabled(true);
			// Cancelling leaves the mode untouched, because every setModo call sits inside this
			// branch.
			if (fc.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null) == JFileChooser.APPROVE_OPTION) {
				ConfiguracaoAplicacao.setModo(2);
				ResultadoRestauracao retorno = DemonstrativoController.importFilesAlt(fc.getSelectedFiles());
				// The panel appears only when at least one list has entries. A null result, or two
				// empty lists, shows nothing.
				if (retorno != null && (retorno.getMensagens().size() > 0 || retorno.getErros().size() > 0)) {
					List<String> restaurados = retorno.getMensagens();
					List<String> naorestaurados = retorno.getErros();
					PainelResultadoDuasListas painelResultado = new PainelResultadoDuasListas("Itens restaurados:", restaurados,
							"Itens não restaurados:", naorestaurados);
					Dialogs.openDialog(painelResultado, true, "Restauração de cópia de segurança", true);
				}
				// The mode after restoring depends on the outcome: -1 when no demonstrativo is
				// open, 0 when one is.
				if (DemonstrativoController.getDemonstrativo() == null) {
					ConfiguracaoAplicacao.setModo(-1);
				} else {
					ConfiguracaoAplicacao.setModo(0);
				}
			}
		} catch (Exception ex) {
			DemonstrativoController.handleException(ex);
		}
	}

	private void definirDiretorioPadrao(JFileChooser pFileChooser) {
		try {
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
		 * Unlike the import filter, any 11 digits are accepted as the CPF prefix, and EXERCICIO is
		 * used instead of EXERCICIO_ANTERIOR.
		 */
		private final String padraoNomeCopiaSeguranca = new StringBuilder().append("^(\\d{11}-\\d{4}-\\d{4}-").append(ConstantesGlobais.NOME_PROGRAMA)
				.append("-").append(ConstantesGlobais.EXERCICIO).append("\\.").append("DBK").append(")$").toString();

		/**
		 * This pattern has the same shape as the backup pattern but uses the DEC extension. accept
		 * passes a file whose name matches either one.
		 */
		private final String padraoNomeArquivoExportacaoIRPF = new StringBuilder().append("^(\\d{11}-\\d{4}-\\d{4}-")
				.append(ConstantesGlobais.NOME_PROGRAMA).append("-").append(ConstantesGlobais.EXERCICIO).append("\\.")
				.append("DEC").append(")$").toString();

		@Override
		public boolean accept(File f) {
			if (f.isDirectory())
				return true;
			else if (Validador.validarString(f.getName(), padraoNomeCopiaSeguranca) || Validador.validarString(f.getName(), padraoNomeArquivoExportacaoIRPF))
				return true;

			return false;
		}

		@Override
		public String getDescription() {
			return new StringBuilder().append("Arquivos GCAP ").append(ConstantesGlobais.EXERCICIO).toString();
		}
	}
}
