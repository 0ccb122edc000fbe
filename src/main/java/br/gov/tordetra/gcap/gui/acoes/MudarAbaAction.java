/*
 * Switches the panel currently shown to the tab whose name was given at construction.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;

import java.awt.event.ActionEvent;

public class MudarAbaAction extends ActionAb {
	
	private String nomeAba; 

	public MudarAbaAction(String pNomeAba){
		// The tab name also goes to the ActionAb constructor.
		super(pNomeAba);
		this.nomeAba = pNomeAba;
	}

	@Override
	public void executarAcao(ActionEvent e) {
		PainelDemonstrativoIf lPainel =  ControladorGui.getPainelAtualmenteExibido();
		// With no panel shown, the action does nothing.
		if (lPainel != null){
			lPainel.acionarAba(nomeAba,true);
		}
	}

}
