/*
 * Calls showHandCursor on mouse entry and showDefaultCursor on exit of the given GCAPBemVindo,
 * passing the event along.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WelcomeHoverListener extends MouseAdapter {

	private GCAPBemVindo welcome;

	WelcomeHoverListener(GCAPBemVindo demonstrativo) {
		this.welcome = demonstrativo;
	}

	
	@Override
	public final void mouseEntered(MouseEvent e) {
		welcome.showHandCursor(e);
	}
	
	@Override
	public final void mouseExited(MouseEvent e) {
		welcome.showDefaultCursor(e);
	}
}
