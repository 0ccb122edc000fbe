/*
 * Observer for a share-holding alienation that hands the total acquisition cost of its parcel
 * collection to b on the apuracao's acquisition-cost field.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoAquisicaoSocietaria extends Observador {

	private AlienacaoParticipacaoSocietaria participacaoSocietaria;

	ObservadorCustoAquisicaoSocietaria(AlienacaoParticipacaoSocietaria participacaoSocietaria) {
		super();
		this.participacaoSocietaria = participacaoSocietaria;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// The total is requested from the collection afresh on each notification rather than taken
		// from the arguments.
		participacaoSocietaria.getApuracao().getCustoAquisicao().b(
				participacaoSocietaria.getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal());

	}

}
