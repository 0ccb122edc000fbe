/*
 * Routes action events to the static PainelCreditos.okButtonActionPerformed with the credits panel
 * held since construction, so the panel handles its OK button.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreditosActionListener implements ActionListener {
	private PainelCreditos creditos;

	CreditosActionListener(PainelCreditos creditos) {
		this.creditos = creditos;
	}
	
	/**
	 * Aciona a ação principal do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		PainelCreditos.okButtonActionPerformed(creditos, e);
	}	
}
