package br.gov.tordetra.gcap.gui.util;

import classes.Atualizavel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableKeyListener extends KeyAdapter {

	private Atualizavel target;
	
	TableKeyListener(Atualizavel target) {
		this.target = target;
	}
	
	@Override
	public final void keyPressed(KeyEvent e) {
		// Passes null to onAdd and onRemove, since no source action exists for a keypress.
		if (e.getKeyCode() == KeyEvent.VK_INSERT) {
			target.onAdd(null);
		} else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			target.onRemove(null);
		}
	}
}
