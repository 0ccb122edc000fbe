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
		// Passes null to incluir and excluir, since no source action exists for a keypress.
		if (e.getKeyCode() == KeyEvent.VK_INSERT) {
			target.incluir(null);
		} else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			target.excluir(null);
		}
	}
}
