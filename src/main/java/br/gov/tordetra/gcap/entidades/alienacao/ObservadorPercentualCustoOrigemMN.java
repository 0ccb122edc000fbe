/*
 * Observer that passes the acquisition's national-origin cost percentage to b on the apuracao
 * field named with the MN suffix.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorPercentualCustoOrigemMN extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorPercentualCustoOrigemMN(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// The notification arguments are ignored, and the source is read afresh on each call.
		bemMovel
				.getApuracao()
				.getPercentualCustoAquisicaoOrigemMN()
				.b(bemMovel.getBemMovel().getAquisicao().getPercentualCustoAquisicaoOrigemNacional());
	}
}
