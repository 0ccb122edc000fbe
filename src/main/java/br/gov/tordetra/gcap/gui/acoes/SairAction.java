/*
 * Exits the program after confirmation.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class SairAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	@Override
	public void executarAcao(ActionEvent e) {
		PainelDemonstrativoIf painel = null;

		// The panel is fetched only while a demonstrativo is open, so a null panel means there is
		// nothing that can block leaving.
		if (ControladorGui.isDemonstrativoAberto())
			painel = ControladorGui.getPainelAtualmenteExibido();

		// This amounts to painel == null || painel.isPodeSair().
		if (((painel != null) && painel.isPodeSair())		
		||   (painel == null) ){		
			if (Dialogs.confirm(this.getChaveMensagemConfirmaSairPrograma()))  {		
				try{
					// If saving fails, the error is handled and shown, and the program still exits
					// on the next step.
					ControladorGui.salvarDemonstrativoAberto();		
				} catch (Exception ex) {
					ControladorGui.tratarException(ex);
					Dialogs.showError(ex);
				}	
				PlataformaPPGD.getPlataforma().exitPgd();		
			}	
		}
	}
}
