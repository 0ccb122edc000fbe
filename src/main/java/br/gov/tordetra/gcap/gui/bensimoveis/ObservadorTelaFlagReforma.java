/*
 * Observer that, on any notification about the renovation flag, asks the identification panel to
 * decide again whether its acquisition-cost panel is shown.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;

class ObservadorTelaFlagReforma extends ObservadorTela {

	private final PainelAbaIdentificacao painelAbaIdentificacao;

	public ObservadorTelaFlagReforma(
			PainelAbaIdentificacao painelAbaIdentificacao) {

		this.painelAbaIdentificacao = painelAbaIdentificacao;
	}

	@Override
	public void notifica(Object observado, String nomePropriedade,
			Object valorAntigo, Object valorNovo) {
		// The notified values are not passed on, so every notification leads to this same call.
		painelAbaIdentificacao.tratarExibicaoPanelCustoAquisicao();
	}

}
