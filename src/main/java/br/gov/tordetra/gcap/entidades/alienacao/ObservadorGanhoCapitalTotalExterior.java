/*
 * Observer that fills the apuracao's total foreign capital gain from its two first-gain fields.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorGanhoCapitalTotalExterior extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorGanhoCapitalTotalExterior(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// a is called on the national-origin real gain with '+' and the foreign-currency real
		// gain, and its result goes to b.
		bemMovel
				.getApuracao()
				.getGanhoCapitalTotalExterior()
				.b(
						bemMovel.getApuracao().getGanhoCapital1OrigemNacionalReal()
								.a('+', bemMovel.getApuracao().getGanhoCapital1OrigemMEReal()));
	}
}
