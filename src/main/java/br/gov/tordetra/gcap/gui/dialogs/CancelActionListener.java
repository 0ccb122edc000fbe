/*
 * Forwards the click, event unchanged, to cancelButtonActionPerformed of the migration panel given
 * at construction, which decides what cancelling does.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Botão "Cancelar" de {@link PainelMigrarDemonstrativo}.
 */
final class CancelActionListener implements ActionListener {

	private final PainelMigrarDemonstrativo painel;

	CancelActionListener(PainelMigrarDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		painel.cancelButtonActionPerformed(event);
	}
}
