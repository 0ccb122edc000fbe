package br.gov.tordetra.gcap.acoes;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoDuasListas;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.importacao.ResultadoImportacaoDTO;
import br.gov.tordetra.gcap.util.GcapUtil;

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
 * Action that imports data from prior-year backup files into the demonstrativo currently open; it
 * refuses to run when none is open.
 */
public class ImportarExercicioAnteriorAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		return "ConfirmarFecharDemonstrativoRestaurarCopia";
	}

	@Override
	public void executarAcao(ActionEvent e) {
		try {

			boolean isDemonstrativoAberto = ControladorGui.isDemonstrativoAberto();
			if (!isDemonstrativoAberto) {
				GuiUtil.mostrarInfo("infoNecessarioDemonstrativoAberto");
				return;
			}

			GuiUtil.mostrarInfoAjuda("infoBensSeraoImportadosDemonstrativoAberto", "Como_importar_dados_ano_anterior");

			JFileChooser fc = UtilitariosGUI.setFileChooserProperties("Importação de demonstrativo de exercício anterior", "Procurar em:",
					"OK", "Importar demonstrativo exercício anterior");
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(new GCAPFileFilter());
			fc.setMultiSelectionEnabled(true);
			definirDiretorioPadrao(fc);
			if (fc.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null) == JFileChooser.APPROVE_OPTION) {
				// State 2 is set only after the user confirms; the finally block always puts it
				// back to 0, whatever the outcome.
				GcapUtil.setEstadoSistema(2);
				ResultadoImportacaoDTO retorno = ControladorGui.importaDemonstrativoExercicioAnterior(fc.getSelectedFiles());
				if (retorno != null) {
					if (retorno.possuiItensNaoImportados()) {
						List<String> importados = retorno.getImportados();
						List<String> naoImportados = retorno.getNaoImportados();
						PainelResultadoDuasListas painelResultado = new PainelResultadoDuasListas("Itens importados:", importados,
								"Itens não importados:", naoImportados);
						GuiUtil.exibeDialog(painelResultado, true, "Importar dados", true);
					} else {
						GuiUtil.mostrarInfo("CopiaImportadaSucesso");
					}
				}
			}

			// Fecha e reabre o demonstrativo aberto
			IdDemonstrativoGCAP identificador = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo();
			ControladorGui.fecharDemonstrativo();
			ControladorGui.abrirDemonstrativo(identificador, true);

		} catch (Exception ex) {
			ControladorGui.tratarException(ex);
		} finally {
			GcapUtil.setEstadoSistema(0);
		}
	}

	/**
	 * Starts the chooser at the file-system root when it exists, otherwise at the chooser's
	 * default directory; any error leaves the chooser unchanged.
	 */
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
		 * The pattern is built when the filter is created, so a demonstrativo must be open by
		 * then; only backups of the same CPF qualify. Shape:
		 * CPF-dddd-dddd-NOME_PROGRAMA-EXERCICIO_ANTERIOR.DBK.
		 */
		private final String padraoNomeCopiaSeguranca = new StringBuilder().append("^(")
				.append(ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getCpf().naoFormatado()).append("-\\d{4}-\\d{4}-")
				.append(ConstantesGlobais.NOME_PROGRAMA).append("-").append(ConstantesGlobais.EXERCICIO_ANTERIOR).append("\\.")
				.append("DBK").append(")$").toString();

		@Override
		public boolean accept(File f) {
			// Directories are always accepted so the user can browse through them.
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
