/*
 * Forwards each action event to the static PainelExcluirDemonstrativo.acaoTerciaria with the panel
 * given at construction, giving the panel a third action route.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExcluirDemonstrativoTertiaryActionListener implements ActionListener {

	private PainelExcluirDemonstrativo panel;
	
	ExcluirDemonstrativoTertiaryActionListener(PainelExcluirDemonstrativo panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelExcluirDemonstrativo.acaoTerciaria(this.panel, e);
	}
}
