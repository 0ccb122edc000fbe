package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener da tabela de demonstrativos.
 * É responsável por habilitar/desabilitar o botão "Abrir" dependendo da existência de uma seleção.
 *
 */

final class AbrirDemonstrativoSelectionListener implements ListSelectionListener {
	/**
	 * Panel whose table and open button this listener reads and updates.
	 */
	private PainelAbrirDemonstrativo panel;

	AbrirDemonstrativoSelectionListener(PainelAbrirDemonstrativo panel) {
		this.panel = panel;
	}

	public final void valueChanged(ListSelectionEvent event) {
		// Any selection, including more than one row, enables the button; an empty selection
		// disables it.
		if (panel.tabelaDemonstrativos.getSelectedRowCount() > 0) {
			panel.botaoAbrir.setEnabled(true);
		} else {
			panel.botaoAbrir.setEnabled(false);
		}
	}
}
