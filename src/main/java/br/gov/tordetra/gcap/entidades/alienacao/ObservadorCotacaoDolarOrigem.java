/*
 * Observer that pushes the alienation-date dollar quote of one AlienacaoBemMovel into the two
 * origin quote fields of its apuracao.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCotacaoDolarOrigem extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorCotacaoDolarOrigem(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// The arguments are ignored, and both fields always receive the same quote, national
		// origin first.
		bemMovel.getApuracao().getCotacaoDolarOrigemNacional().b(bemMovel.getCotacaoDolarDataAlienacao());
		bemMovel.getApuracao().getCotacaoDolarOrigemME().b(bemMovel.getCotacaoDolarDataAlienacao());
	}
}
