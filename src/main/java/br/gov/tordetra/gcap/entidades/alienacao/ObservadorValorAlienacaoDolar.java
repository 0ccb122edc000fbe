/*
 * Observer that passes the bem's alienation value in dollars to b on the apuracao's dollar
 * alienation-value field, whatever change triggered it.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorValorAlienacaoDolar extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorValorAlienacaoDolar(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		bemMovel.getApuracao().getValorAlienacaoDolar().b(bemMovel.getValorAlienacaoDolar());
	}
}
