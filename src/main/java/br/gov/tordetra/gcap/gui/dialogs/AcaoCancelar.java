/*
 * Forwards a click, with the same event, to botaoCancelarActionPerformed of the DARF print panel
 * given at construction; that panel does the work.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Botão Cancelar da impressão do DARF. */
final class AcaoCancelar implements ActionListener {

	private final PainelSelecionarImpressaoDarf painel;

	AcaoCancelar(final PainelSelecionarImpressaoDarf painel) {
		this.painel = painel;
	}

	@Override
	public void actionPerformed(final ActionEvent evt) {
		painel.botaoCancelarActionPerformed(evt);
	}
}
