/*
 * Observer that passes the acquisition's foreign-currency-origin dollar cost, read from the bem
 * inside AlienacaoBemMovel, to b on the matching apuracao field.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoAquisicaoOrigemMEDolar extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorCustoAquisicaoOrigemMEDolar(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// None of the four notifica arguments is used.
		bemMovel
				.getApuracao()
				.getCustoAquisicaoOrigemMEDolar()
				.b(bemMovel.getBemMovel().getAquisicao().getCustoAquisicaoOrigemMEDolar());
	}
}
