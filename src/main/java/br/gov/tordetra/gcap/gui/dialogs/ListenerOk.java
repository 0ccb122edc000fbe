/*
 * Forwards a click, with the same event, to botaoOkActionPerformed of the demonstrativo print
 * panel given at construction; that panel holds the logic.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Botão Ok da impressão do demonstrativo. */
final class ListenerOk implements ActionListener {

	private final PainelSelecionarImpressaoDemonstrativo painel;

	ListenerOk(final PainelSelecionarImpressaoDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public void actionPerformed(final ActionEvent evt) {
		painel.botaoOkActionPerformed(evt);
	}
}
