/*
 * Forwards each click on the Ok button of the migration panel to the panel's
 * okButtonActionPerformed, passing the event on unchanged.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Botão "Ok" de {@link PainelMigrarDemonstrativo}.
 */
final class OkActionListener implements ActionListener {

	private final PainelMigrarDemonstrativo painel;

	OkActionListener(PainelMigrarDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		painel.okButtonActionPerformed(event);
	}
}
