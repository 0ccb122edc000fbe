/*
 * On any notification, clears the prior sale's capital gain whenever the sale is not partial, so
 * that field keeps a value only for partial sales.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorGanhoCapitalAnterior extends Observador {

	private Alienacao alienacao;

	ObservadorGanhoCapitalAnterior( Alienacao alienacao ){
		this.alienacao = alienacao;
	}

	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		if (!alienacao.temAlienacaoParcial()) {
			alienacao.getGanhoCapitalAlienacaoAnterior().clear();
		}
	}

}
