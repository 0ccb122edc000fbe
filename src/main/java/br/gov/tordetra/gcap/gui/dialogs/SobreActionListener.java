/*
 * Forwards each action event to botaoOkActionPerformed on the about panel instance given at
 * construction.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SobreActionListener implements ActionListener {
	private PainelSobre sobre;

	SobreActionListener(PainelSobre sobre) {
		this.sobre = sobre;
	}
	
	/**
	 * Aciona a ação principal do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		sobre.botaoOkActionPerformed(e);
	}	
}
