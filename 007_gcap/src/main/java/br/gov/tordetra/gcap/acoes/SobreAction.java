package br.gov.tordetra.gcap.acoes;

import br.gov.tordetra.gcap.gui.dialogs.PainelSobre;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.awt.event.ActionEvent;

/**
 * Shows the "about" panel in a fixed 570x320 dialog.
 */
public class SobreAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	@Override
	public void executarAcao(final ActionEvent e) {
		GuiUtil.exibeDialog(PainelSobre.getInstance(), true, getTitulo(), false, 570, 320);
	}

	/**
	 * The title carries the exercise read from the application properties.
	 */
	private String getTitulo() {
		return new StringBuilder().append("Sobre o GCAP ").append(AplicacaoPropertiesUtil.getExercicio()).toString();
	}

}
