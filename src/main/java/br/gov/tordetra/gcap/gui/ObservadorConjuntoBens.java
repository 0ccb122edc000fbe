/*
 * Mouse handler for a label standing for one demonstrativo. Hovering shows a hand cursor on the
 * main window's glass pane and turns the label white; leaving restores the default cursor and a
 * light blue background. A click opens the demonstrativo asynchronously through
 * DemonstrativoController, which also handles a HashInvalidoException.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

final class ObservadorConjuntoBens extends MouseAdapter {
	private IdDemonstrativoGCAP demonstrativo;
	private JLabel label;

	ObservadorConjuntoBens(GCAPBemVindo gcapBemVindo, IdDemonstrativoGCAP demonstrativo, JLabel label) {
		this.demonstrativo = demonstrativo;
		this.label = label;
	}

	@Override
	public final void mouseClicked(MouseEvent evt) {
		// The cursor goes back to the default before opening, so the hand does not stay up while
		// the demonstrativo loads.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		try {
			DemonstrativoController.openDemonstrativoAsync(this.demonstrativo, true);
		} catch (HashInvalidoException e) {
			DemonstrativoController.handleException(e);
		}
		return;
	}

	@Override
	public final void mouseEntered(MouseEvent evt) {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Swing paints a label background only when the label is opaque.
		this.label.setBackground(Color.white);
	}

	@Override
	public final void mouseExited(MouseEvent evt) {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.label.setBackground(new Color(227, 239, 251));
	}
}
