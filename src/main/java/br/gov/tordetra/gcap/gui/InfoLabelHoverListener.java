package br.gov.tordetra.gcap.gui;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Shows a hand cursor while the pointer is over an AvisoCampo and the default cursor once it
 * leaves.
 */
final class InfoLabelHoverListener extends MouseAdapter {
	private AvisoCampo infoLabel;

	InfoLabelHoverListener(AvisoCampo infoLabel) {
		this.infoLabel = infoLabel;
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
		// Inside JanelaPrincipal the cursor is set on the platform's main window instead of on the
		// label; elsewhere the label's own cursor changes.
		if (this.infoLabel.getTopLevelAncestor() instanceof JanelaPrincipal) {
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			this.infoLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));	
		}
	}
	
	@Override
	public final void mouseExited(MouseEvent e) {
		// Takes the same branch as mouseEntered, so the cursor reset is the one that was set.
		if (this.infoLabel.getTopLevelAncestor() instanceof JanelaPrincipal) {
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getDefaultCursor());
		} else {
			this.infoLabel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}
