/*
 * Forwards each action event to the static PainelExcluirDemonstrativo.acaoSecundaria with the
 * panel given at construction, so the secondary action's logic stays in the panel class.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ActionListener</code> referente à ação secundária do painel.
 *
 */
final class ExcluirDemonstrativoSecondaryActionListener implements ActionListener {
	
	private PainelExcluirDemonstrativo panel;

	ExcluirDemonstrativoSecondaryActionListener(PainelExcluirDemonstrativo panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		PainelExcluirDemonstrativo.acaoSecundaria(this.panel, event);
	}
}
