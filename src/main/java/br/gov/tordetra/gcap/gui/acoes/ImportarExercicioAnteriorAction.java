/*
 * Imports data from prior-exercise backup files into the open demonstrativo. It checks that one is
 * open, shows a help notice, and lets the user pick one or more files whose names match the
 * prior-year backup pattern. The files go to ControladorGui, and the result is reported as a
 * success message or as lists of imported and not-imported items. The demonstrativo is then closed
 * and reopened by its identifier to reload it. Any exception along the way goes to
 * ControladorGui.tratarException.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoDuasListas;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.bo.ResultadoImportacaoDTO;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

/**
 * Action para importar os dados de demonstrativos de exercício anterior para o demonstrativo aberto.
 *
 */
public class ImportarExercicioAnteriorAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		return "ConfirmarFecharDemonstrativoRestaurarCopia";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see br.gov.tordetra.gcap.gui.abstracao.ActionAb#executarAcao(java.awt.event.ActionEvent)
	 */

	@Override
	public void executarAcao(ActionEvent e) {
		
		try {
			boolean isDemonstrativoAberto = ControladorGui.isDemonstrativoAberto();
			// With no demonstrativo open there is nothing to import into, so the action stops
			// after informing the user.
			if( !isDemonstrativoAberto ){
				Dialogs.showInfo("infoNecessarioDemonstrativoAberto");
				return;
			}
			Dialogs.showHelpDialog("infoBensSeraoImportadosDemonstrativoAberto", "Como_importar_dados_ano_anterior");
			
			JFileChooser fc = UtilitariosGUI.setFileChooserProperties("Importação de demonstrativo de exercício anterior",
					"Procurar em:", "OK", "Importar demonstrativo exercício anterior");
			// Turning off the accept-all filter leaves GCAPFileFilter as the only filter, so only
			// directories and matching names are listed.
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(new GCAPFileFilter());
			// Several files may be chosen; they all go to the import call together as one array.
			fc.setMultiSelectionEnabled(true);

			definirDiretorioPadrao(fc);

			// Passing null as the button text keeps the approve text already set by
			// setFileChooserProperties.
			if (fc.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null) == JFileChooser.APPROVE_OPTION) {

				ResultadoImportacaoDTO retorno = ControladorGui.importaDemonstrativoExercicioAnterior(fc.getSelectedFiles());
				// A null result skips the report, but the demonstrativo is still reloaded below.
				if( retorno != null ){
					// Only a partial import shows the two lists; a complete one gets a short
					// success message.
					if( retorno.possuiItensNaoImportados() ){						
						List<String> importados = retorno.getImportados();
						List<String> naoImportados = retorno.getNaoImportados();
						PainelResultadoDuasListas painelResultado = new PainelResultadoDuasListas("Itens importados:", importados, "Itens não importados:", naoImportados);						
						Dialogs.openDialog(painelResultado, true, "Importar dados", true);
					} else{
						Dialogs.showInfo("CopiaImportadaSucesso");	
					}
				}				 
			}		
			
			// fecha e reabre o demonstrativo aberto para recarregar seus dados
			IdentificadorDemonstrativo identificador = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo();
			// This reload also runs when the chooser was cancelled. The identifier is captured
			// before closing so the same demonstrativo can be reopened.
			ControladorGui.fecharDemonstrativo();
			ControladorGui.abrirDemonstrativo(identificador, true);
		} catch (Exception ex) {
			ControladorGui.tratarException(ex);
		}
	}

	/**
	 * Define a raiz do sistema de arquivos como diretório inicial do filechooser.
	 *
	 * @param pFileChooser
	 *            - instância de <code>JFileChooser</code>.
	 */
	private void definirDiretorioPadrao(final JFileChooser pFileChooser) {
		try {
			// A path of just File.separator names the root on Unix; on Windows it resolves to the
			// root of the current drive.
			File lDefaultDir = new File(File.separator);
			if (lDefaultDir.exists() && lDefaultDir.isDirectory())
				pFileChooser.setCurrentDirectory(lDefaultDir);
			else
				pFileChooser.setCurrentDirectory(null);
		} catch (Exception lEx) {
			// não é necessário fazer nada .. o sistema usará o diretório padrão
		}
	}

	/**
	 * FileFilter utilizado no componente JFileChooser do Java.
	 *
	 */
	private class GCAPFileFilter extends FileFilter {

		/**
		 * The pattern expects eleven digits, then two groups of four digits, then the program name
		 * and the prior exercise year, joined by hyphens and ending in ".DBK".
		 */
		private final String padraoNomeCopiaSeguranca = new StringBuilder("^(\\d{11}-\\d{4}-\\d{4}-").append(ConstantesGlobais.NOME_PROGRAMA).append("-")
				.append(ConstantesGlobais.EXERCICIO_ANTERIOR).append("\\.").append("DBK").append(")$").toString();

		/**
		 * Whether the given file is accepted by this filter.
		 */
		public boolean accept(File f) {
			// Directories are accepted so the user can navigate into them.
			if (f.isDirectory()) {
				return true;
			}
			return Validador.validarString(f.getName(), padraoNomeCopiaSeguranca);
		}

		/**
		 * The description of this filter.
		 */
		public String getDescription() {
			return new StringBuilder("Arquivos GCAP ").append(ConstantesGlobais.EXERCICIO_ANTERIOR).toString();
		}

	}

}
