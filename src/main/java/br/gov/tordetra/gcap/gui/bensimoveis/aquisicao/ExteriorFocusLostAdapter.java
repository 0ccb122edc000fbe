/*
 * Adapter that passes every focus-lost event, unchanged, to rdbAquisicaoParceladaSimFocusLost on
 * the exterior acquisition panel; focus-gained events fall to FocusAdapter's empty default.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ExteriorFocusLostAdapter extends FocusAdapter {

	private PainelAquisicaoBemImovelExterior painel;

	ExteriorFocusLostAdapter(PainelAquisicaoBemImovelExterior painel) {
		this.painel = painel;
	}

	@Override
	public void focusLost(FocusEvent evento) {
		painel.rdbAquisicaoParceladaSimFocusLost(evento);
	}
}
