package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Não-button variant, which passes the focus-lost event to the exterior panel's Não handler.
 */
final class ExteriorFocusLostAdapterAno extends FocusAdapter {

	private PainelAquisicaoBemImovelExterior painel;

	ExteriorFocusLostAdapterAno(PainelAquisicaoBemImovelExterior painel) {
		this.painel = painel;
	}

	@Override
	public void focusLost(FocusEvent evento) {
		this.painel.rdbAquisicaoParceladaNaoFocusLost(evento);
	}
}
