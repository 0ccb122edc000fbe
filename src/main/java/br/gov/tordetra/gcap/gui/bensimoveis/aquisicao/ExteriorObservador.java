/*
 * On each notification, whatever its arguments, refreshes the questions of the bens imóveis screen
 * and then the acquisition-cost sub-panel of the exterior acquisition panel, in that order.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelDadosBensImoveis;

import serpro.ppgd.negocio.Observador;

final class ExteriorObservador extends Observador {

	private PainelAquisicaoBemImovelExterior painel;
	private Screen screen;

	/**
	 * screen must be a PainelDadosBensImoveis; any other Screen makes notifica throw
	 * ClassCastException.
	 */
	ExteriorObservador(PainelAquisicaoBemImovelExterior painel, Screen screen) {
		this.painel = painel;
		this.screen = screen;
	}

	@Override
	public void notifica(Object obj_origem, String campo, Object antes, Object depois) {
		((PainelDadosBensImoveis) this.screen).atualizarPerguntas();
		this.painel.atualizaSubPainelCustoAquisicao();
	}
}
