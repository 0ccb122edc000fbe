package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener da ação secundária do painel.
 *
 */
final class GravarCopiaSecondaryActionListener implements ActionListener {
	/**
	 * Panel whose static secondary action receives the button event.
	 */
	private PainelGravarCopiaSegurancaDemonstrativo panel;

	GravarCopiaSecondaryActionListener(PainelGravarCopiaSegurancaDemonstrativo panel) {
		this.panel = panel;
	}
	
	/**
	 * Aciona a ação secundária do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		panel.btnCancelarActionPerformed(e);
	}	
}
