/*
 * Observer that passes the acquisition's national-origin cost in reais, read from the wrapped bem,
 * to b on the matching apuracao cost field.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoAquisicaoOrigemNacionalReal extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorCustoAquisicaoOrigemNacionalReal(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// It runs the same way for any field change, since the arguments go unused.
		bemMovel
				.getApuracao()
				.getCustoAquisicaoOrigemNacionalReal()
				.b(bemMovel.getBemMovel().getAquisicao().getCustoAquisicaoOrigemNacionalReal());
	}
}
