/*
 * Observer that, for a to-term alienation only, recalculates tax by the Brazilian or the foreign
 * route depending on isAlienacaoBrasil.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorRecalculoImposto extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorRecalculoImposto(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// Without the to-term flag nothing is recalculated.
		if (bemMovel.isAlienacaoAPrazo()) {
			if (bemMovel.isAlienacaoBrasil()) {
				bemMovel.recalcularImpostoBrasil();
			} else {
				bemMovel.recalcularImpostoExterior();
			}
		}
	}

}
