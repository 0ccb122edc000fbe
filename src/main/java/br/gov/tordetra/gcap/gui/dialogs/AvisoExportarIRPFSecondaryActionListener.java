/*
 * Forwards each action event to the static PainelExportarIRPFAviso.acaoSecundaria together with
 * the warning panel given at construction, keeping the secondary action's logic in the panel
 * class.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ActionListener</code> referente à ação secundária do painel.
 *
 */
final class AvisoExportarIRPFSecondaryActionListener implements ActionListener {

	private PainelExportarIRPFAviso painelAviso;

	AvisoExportarIRPFSecondaryActionListener(PainelExportarIRPFAviso painelAviso) {
		this.painelAviso = painelAviso;
	}

	public final void actionPerformed(ActionEvent event) {
		PainelExportarIRPFAviso.acaoSecundaria(this.painelAviso, event);
	}
}
