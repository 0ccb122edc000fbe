package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener da ação principal do painel.
 *
 */
final class ExportarIRPFActionListener implements ActionListener {
	/**
	 * Panel whose static main action receives the event.
	 */
	private PainelExportarDemonstrativoIRPF panel;
	
	ExportarIRPFActionListener(PainelExportarDemonstrativoIRPF panel) {
		this.panel = panel;
	}
	
	/**
	 * Aciona a ação principal do painel.
	 */
	public final void actionPerformed(ActionEvent e) {
		panel.avancarAcao(e);
	}	
}
