/*
 * Asks the real-estate acquisition to recalculate its cost in reais from its national-origin
 * dollar cost and the dollar rate on the acquisition date, on every notification.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoAquisicaoRealImovel extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorCustoAquisicaoRealImovel(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		
		this.alienacaoImovel.getBemImovel().getAquisicao().calcularCustoAquisicaoReal(this.alienacaoImovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar(),
				this.alienacaoImovel.getBemImovel().getAquisicao().getCotacaoDolarDataAquisicao());		
    }

}
