/*
 * Scrolls a JScrollPane down one unit every 45 ms until it reaches the bottom, resuming from the
 * bar's current position whenever something else has moved it.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.JScrollPane;

/**
 * Thread que rola o painel para baixo.
 */
class RolagemVertical extends Thread {
	private JScrollPane painel;

	@Override
	public void run() {
		for (int x = 0; x <= painel.getVerticalScrollBar().getMaximum() - painel.getVerticalScrollBar().getVisibleAmount(); x++) {
			try {
				Thread.sleep(45);
			} catch (InterruptedException e) {
			}
			// The bar differs from the last value set, so x restarts from the current position
			// instead of overriding that move.
			if ((x != 0) && (painel.getVerticalScrollBar().getValue() != x - 1)) {
				x = painel.getVerticalScrollBar().getValue();
			} else {
				painel.getVerticalScrollBar().setValue(x);
			}
		}
	}

	/**
	 * Construtor.
	 *
	 * @param pPainel
	 *            JScrollPanel a ser rolado.
	 */
	public RolagemVertical(JScrollPane pPainel) {
		painel = pPainel;
	}
}
