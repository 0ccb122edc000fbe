/*
 * Opens the new-demonstrativo dialog and supplies ActionAb with two answers: that closing the open
 * demonstrativo is required, and the message key for that confirmation.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelNovoDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

public class NovoDemonostrativoAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	@Override
	public void executarAcao(ActionEvent e) {
		Dialogs.openDialog(new PainelNovoDemonstrativo(),true,"Novo Demonstrativo",false);
	}
	
	@Override
	public boolean isFecharDemonstrativoExigido() {
		// Returning true tells the base class to apply its close-demonstrativo handling to this
		// action.
		return true;
	}
	
	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		// This is the message key for the close confirmation shown before a new demonstrativo is
		// created.
		return "ConfirmarFecharDemonstrativoNovo";
	}	
}
