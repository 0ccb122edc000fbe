/*
 * Opens the about dialog, showing the shared PainelSobre instance in a 570 by 320 dialog titled
 * "Sobre o GCAP" plus the exercise read from AplicacaoPropertiesUtil.
 */
package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import br.gov.tordetra.gcap.gui.dialogs.PainelSobre;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;


public class SobreAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public void executar() {
		Dialogs.openDialog(PainelSobre.getInstancia(), true, getTitulo(), false, 570, 320);
	}

	private String getTitulo() {
		return new StringBuilder().append("Sobre o GCAP ").append(AplicacaoPropertiesUtil.getExercicio()).toString();
	}

}
