package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Botão "Ok" do container: passa o clique ao onClose da tela, que valida e volta.
 */
final class ConfirmAction extends AbstractAction {
	private Screen screen;

	ConfirmAction(PainelContainer container, String title, Screen screen) {
		super(title);
		this.screen = screen;
	}

	@Override
	public final void actionPerformed(final ActionEvent ev) {
		this.screen.onClose();
	}
}
