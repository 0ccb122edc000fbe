/*
 * Listener that passes every atualizaPainel event, unchanged, to
 * grpAquisicaoParceladaAtualizaPainel on the exterior acquisition panel, so all handling happens
 * in that panel method.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class GroupPanelExteriorListener implements GroupPanelListener {

	private PainelAquisicaoBemImovelExterior painel;

	GroupPanelExteriorListener(PainelAquisicaoBemImovelExterior painel) {
		this.painel = painel;
	}

	public void atualizaPainel(GroupPanelEvent event) {
		this.painel.grpAquisicaoParceladaAtualizaPainel(event);
	}
}
