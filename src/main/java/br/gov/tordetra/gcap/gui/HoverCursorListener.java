/*
 * Passes clicks, entries and exits on a component to the three labelIconeRetrair handlers of one
 * JanelaPrincipal; other mouse events do nothing.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks and hover events to the target window.
 *
 */
final class HoverCursorListener extends MouseAdapter {

    /**
     * The handlers of this window receive every forwarded event unchanged.
     */
    private JanelaPrincipal target;

    /**
     * The target is set once, and the adapter keeps no other state.
     */
    HoverCursorListener(final JanelaPrincipal target) {
        this.target = target;
    }

	/**
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {
	    target.labelIconeRetrairMouseClicked(e);
	}

	/**
	 * @see java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent)
	 */
    @Override
    public final void mouseEntered(MouseEvent e) {
        target.labelIconeRetrairMouseEntered(e);
    }

	/**
	 * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
	 */
    @Override
    public final void mouseExited(MouseEvent e) {
        target.labelIconeRetrairMouseExited(e);
    }
}
