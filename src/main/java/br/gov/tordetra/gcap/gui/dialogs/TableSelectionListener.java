/*
 * Runs on every selection change of the migration panel's table, including when the selection is
 * emptied, so Ok is turned off as well as on.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Habilita o "Ok" de {@link PainelMigrarDemonstrativo} enquanto há demonstrativo selecionado.
 */
final class TableSelectionListener implements ListSelectionListener {

	private final PainelMigrarDemonstrativo painel;

	TableSelectionListener(PainelMigrarDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		painel.okButton.setEnabled(painel.table.getSelectedRowCount() > 0);
	}
}
