package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Botão Ajuda da impressão do demonstrativo: a ajuda abre pelo id que o painel associa ao botão, nada mais a fazer aqui. */
final class ListenerAjuda implements ActionListener {

	/**
	 * The panel argument is not stored, and the click handler below does nothing.
	 */
	ListenerAjuda(final PainelSelecionarImpressaoDemonstrativo painel) {
	}

	@Override
	public void actionPerformed(final ActionEvent evt) {
	}
}
