package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener da ação principal do painel.
 *
 */
final class GravarCopiaActionListener implements ActionListener {
	/**
	 * Panel whose static main action receives the button event.
	 */
	private PainelGravarCopiaSegurancaDemonstrativo panel;
	
	GravarCopiaActionListener(PainelGravarCopiaSegurancaDemonstrativo panel) {
		this.panel = panel;
	}
	
	/**
	 * Aciona a ação principal do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		panel.btnOkActionPerformed(e);
	}	
}
