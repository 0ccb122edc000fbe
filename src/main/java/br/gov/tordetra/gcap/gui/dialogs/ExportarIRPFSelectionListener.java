package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener da tabela de demonstrativos.
 * É responsável por habilitar/desabilitar o botão "Avançar" dependendo da existência de uma seleção.
 *
 */
final class ExportarIRPFSelectionListener implements ListSelectionListener {
	/**
	 * Panel whose table and next button this listener reads and updates.
	 */
	private PainelExportarDemonstrativoIRPF panel;

	ExportarIRPFSelectionListener(PainelExportarDemonstrativoIRPF panel) {
		this.panel = panel;
	}

	public final void valueChanged(ListSelectionEvent event) {
		// Any selected row enables the button; an empty selection disables it.
		if (panel.tabelaDemonstrativos.getSelectedRowCount() > 0) {
			panel.botaoAvancar.setEnabled(true);
		} else {
			panel.botaoAvancar.setEnabled(false);
		}
	}
}
