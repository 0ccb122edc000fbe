/*
 * Forwards the click, event unchanged, to browseButtonActionPerformed of the migration panel given
 * at construction; that panel does the work.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Botão "Procurar..." de {@link PainelMigrarDemonstrativo}.
 */
final class BrowseActionListener implements ActionListener {

	private final PainelMigrarDemonstrativo painel;

	BrowseActionListener(PainelMigrarDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		painel.browseButtonActionPerformed(event);
	}
}
