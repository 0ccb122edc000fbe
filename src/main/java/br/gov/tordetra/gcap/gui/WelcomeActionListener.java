/*
 * Connects an action source to the GCAPBemVindo given at construction, which receives each event
 * unchanged.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event to GCAPBemVindo.criarNovoDemonstrativo.
 */
final class WelcomeActionListener implements ActionListener {

	/**
	 * Set once in the constructor and used for every event.
	 */
	private GCAPBemVindo welcome;

	WelcomeActionListener(GCAPBemVindo demonstrativo) {
		this.welcome = demonstrativo;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		welcome.criarNovoDemonstrativo(e);
		
	}
	
}
