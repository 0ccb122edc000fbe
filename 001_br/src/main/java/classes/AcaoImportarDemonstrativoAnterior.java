package classes;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoDuasListas;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

/**
 * Importa para o demonstrativo aberto os dados de cópias de segurança do exercício anterior e
 * reabre o demonstrativo para recarregar as telas.
 */
public final class AcaoImportarDemonstrativoAnterior extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		try {
			if (!DemonstrativoController.hasDemonstrativo()) {
				Dialogs.showInfo("infoNecessarioDemonstrativoAberto");
				return;
			}
			Dialogs.showHelpDialog("infoBensSeraoImportadosDemonstrativoAberto", "Como_importar_dados_ano_anterior");

			JFileChooser fc = UtilitariosGUI.setFileChooserProperties("Importação de demonstrativo de exercício anterior",
					"Procurar em:", "OK", "Importar demonstrativo exercício anterior");
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(new CopiaExercicioAnteriorFilter());
			fc.setMultiSelectionEnabled(true);
			fc.setCurrentDirectory(new File(File.separator));

			if (fc.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null) == JFileChooser.APPROVE_OPTION) {
				ResultadoRestauracao resultado = DemonstrativoController.importFiles(fc.getSelectedFiles());
				if (resultado != null) {
					if (resultado.temErros()) {
						Dialogs.openDialog(new PainelResultadoDuasListas("Itens importados:", resultado.getMensagens(),
								"Itens não importados:", resultado.getErros()), true, "Importar dados", true);
					} else {
						Dialogs.showInfo("CopiaImportadaSucesso");
					}
				}
			}

			// fecha e reabre o demonstrativo aberto para recarregar seus dados
			IdDemonstrativoGCAP id = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
			DemonstrativoController.closeDemonstrativo();
			DemonstrativoController.openDemonstrativoAsync(id, true);
		} catch (Exception e) {
			DemonstrativoController.handleException(e);
		}
	}

	/** Cópias de segurança (.DBK) do exercício anterior. */
	private static final class CopiaExercicioAnteriorFilter extends FileFilter {

		private final String padrao = "^(\\d{11}-\\d{4}-\\d{4}-" + ConstantesGlobais.NOME_PROGRAMA + "-"
				+ ConstantesGlobais.EXERCICIO_ANTERIOR + "\\.DBK)$";

		@Override
		public boolean accept(File f) {
			return f.isDirectory() || Validador.validarString(f.getName(), padrao);
		}

		@Override
		public String getDescription() {
			return "Arquivos GCAP " + ConstantesGlobais.EXERCICIO_ANTERIOR;
		}
	}
}
