package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Year-field variant, which passes the focus-lost event to the exterior panel's year handler.
 */
final class ExteriorFocusLostAdapterAno extends FocusAdapter {

	private PainelAquisicaoBemImovelExterior painel;

	ExteriorFocusLostAdapterAno(PainelAquisicaoBemImovelExterior painel) {
		this.painel = painel;
	}

	@Override
	public void focusLost(FocusEvent evento) {
		PainelAquisicaoBemImovelExterior.handleFocusLostAno(this.painel, evento);
	}
}
