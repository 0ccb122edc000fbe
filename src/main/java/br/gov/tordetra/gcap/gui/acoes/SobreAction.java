/*
 * Opens the modal About dialog.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelSobre;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.awt.event.ActionEvent;

public class SobreAction extends ActionAb {

	private static final long serialVersionUID = 1L;
	@Override
	public void executarAcao(ActionEvent e) {
		Dialogs.openDialog( new PainelSobre(), true,this.getTitulo(),false);
	}
	
	private String getTitulo(){
		// This builds "Sobre o " followed by the application name, a space and the exercise.
		return new StringBuilder("Sobre o ").append(AplicacaoPropertiesUtil.getNomeAplicacao()).append(" ").append(AplicacaoPropertiesUtil.getExercicio()).toString();
	}
	
}
