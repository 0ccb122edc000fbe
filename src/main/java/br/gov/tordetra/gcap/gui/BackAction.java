package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Botões "Ok" e "Voltar" do container: passam o clique ao onClose da tela, que valida e volta.
 */
final class BackAction extends AbstractAction {
	private Screen screen;

	BackAction(PainelContainer container, String title, Screen screen) {
		super(title);
		this.screen = screen;
	}

	@Override
	public final void actionPerformed(final ActionEvent ev) {
		// All closing and validation logic belongs to the screen. This action only forwards the
		// click.
		this.screen.onClose();
	}
}
