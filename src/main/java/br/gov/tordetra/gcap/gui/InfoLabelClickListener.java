package br.gov.tordetra.gcap.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * On any click of an AvisoCampo, shows its stored tooltip text in an info dialog over
 * DemonstrativoController's main window.
 */
final class InfoLabelClickListener extends MouseAdapter {
	private AvisoCampo infoLabel;

	InfoLabelClickListener(AvisoCampo infoLabel) {
		this.infoLabel = infoLabel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		Dialogs.showInfo(DemonstrativoController.getMainWindow(), infoLabel.tooltip);
	}
}
