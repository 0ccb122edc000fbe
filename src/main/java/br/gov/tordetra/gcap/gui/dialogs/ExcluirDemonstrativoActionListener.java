/*
 * Forwards each action event to the static PainelExcluirDemonstrativo.acaoPrincipal with the panel
 * given at construction; the panel's method performs the main action.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ActionListener</code> referente à ação principal do painel.
 *
 */
final class ExcluirDemonstrativoActionListener implements ActionListener {

	private PainelExcluirDemonstrativo panel;

	ExcluirDemonstrativoActionListener(PainelExcluirDemonstrativo panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		PainelExcluirDemonstrativo.acaoPrincipal(this.panel, event);
	}
}
