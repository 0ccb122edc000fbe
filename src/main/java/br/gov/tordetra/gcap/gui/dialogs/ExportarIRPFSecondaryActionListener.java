package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener da ação secundária do painel.
 *
 */
final class ExportarIRPFSecondaryActionListener implements ActionListener {
	/**
	 * Panel whose static secondary action receives the event.
	 */
	private PainelExportarDemonstrativoIRPF panel;

	ExportarIRPFSecondaryActionListener(PainelExportarDemonstrativoIRPF panel) {
		this.panel = panel;
	}
	
	/**
	 * Aciona a ação secundária do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		panel.cancelarAcao(e);
	}	
}
