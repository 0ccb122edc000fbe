package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener da ação principal do painel.
 *
 */
final class AbrirDemonstrativoActionListener implements ActionListener {
	/**
	 * Panel whose static main action receives the button event.
	 */
	private PainelAbrirDemonstrativo panel;
	
	AbrirDemonstrativoActionListener(PainelAbrirDemonstrativo panel) {
		this.panel = panel;
	}
	
	/**
	 * Aciona a ação principal do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		PainelAbrirDemonstrativo.acaoPrincipal(panel, e);
	}	
}
