/*
 * Observer that passes the bem's brokerage value in dollars to b on the apuracao's dollar
 * brokerage-cost field, ignoring the notification arguments.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoCorretagemDolar extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorCustoCorretagemDolar(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		bemMovel.getApuracao().getCustoCorretagemDolar().b(bemMovel.getValorCorretagemDolar());
	}
}
