package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener da ação secundária do painel.
 *
 */
final class AbrirDemonstrativoSecondaryActionListener implements ActionListener {
	/**
	 * Panel whose static secondary action receives the button event.
	 */
	private PainelAbrirDemonstrativo panel;

	AbrirDemonstrativoSecondaryActionListener(PainelAbrirDemonstrativo panel) {
		this.panel = panel;
	}
	
	/**
	 * Aciona a ação secundária do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		PainelAbrirDemonstrativo.acaoSecundaria(panel, e);
	}	
}
