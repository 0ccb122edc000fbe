/*
 * Forwards each action event to the static PainelExportarIRPFAviso.acaoPrincipal together with the
 * warning panel given at construction, which carries out the main action.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ActionListener</code> referente à ação principal do painel.
 *
 */
final class AvisoExportarIRPFActionListener implements ActionListener {

	private PainelExportarIRPFAviso painelAviso;

	AvisoExportarIRPFActionListener(PainelExportarIRPFAviso painelAviso) {
		this.painelAviso = painelAviso;
	}

	public final void actionPerformed(ActionEvent event) {
		PainelExportarIRPFAviso.acaoPrincipal(this.painelAviso, event);
	}
}
