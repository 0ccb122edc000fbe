/*
 * Observer that sets the apuracao's net alienation value for a share-holding alienation from its
 * alienation value and brokerage cost.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorValorLiquidoSocietaria extends Observador {

	private AlienacaoParticipacaoSocietaria participacaoSocietaria;

	ObservadorValorLiquidoSocietaria(AlienacaoParticipacaoSocietaria participacaoSocietaria) {
		super();
		this.participacaoSocietaria = participacaoSocietaria;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// a is called with '-' on the alienation value and the brokerage cost, and its result is
		// handed to b.
		participacaoSocietaria.getApuracao().getValorLiquidoAlienacao()
				.b(participacaoSocietaria.getValorAlienacao().a('-', participacaoSocietaria.getCustoCorretagem()));

	}
}
