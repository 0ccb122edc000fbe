/*
 * Adapter that passes every focus-lost event, unchanged, to rdbAquisicaoParceladaSimFocusLost on
 * the Brazil acquisition panel; focus-gained events fall to FocusAdapter's empty default.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BrasilFocusLostAdapter extends FocusAdapter {

	private PainelAquisicaoBemImovelBrasil painel;

	BrasilFocusLostAdapter(PainelAquisicaoBemImovelBrasil painel) {
		this.painel = painel;
	}

	@Override
	public void focusLost(FocusEvent evento) {
		this.painel.rdbAquisicaoParceladaSimFocusLost(evento);
	}
}
