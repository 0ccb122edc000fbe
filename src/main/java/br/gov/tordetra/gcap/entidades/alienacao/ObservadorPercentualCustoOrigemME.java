/*
 * Observer that passes the acquisition's foreign-currency-origin cost percentage, read from the
 * wrapped bem, to b on the apuracao's matching percentage field.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorPercentualCustoOrigemME extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorPercentualCustoOrigemME(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// The notification arguments are not read.
		bemMovel
				.getApuracao()
				.getPercentualCustoAquisicaoOrigemME()
				.b(bemMovel.getBemMovel().getAquisicao().getPercentualCustoAquisicaoOrigemME());
	}
}
