/*
 * Recomputes the movable asset's national-origin acquisition cost in reais on every notification,
 * whichever watched field fired, as the national-origin cost in dollars times the dollar rate on
 * the acquisition date.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoAquisicaoNacionalReal extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorCustoAquisicaoNacionalReal(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        CampoNumericoNaoNegativo campoNum = this.alienacaoMovel.bemMovel.getAquisicao().getCustoAquisicaoOrigemNacionalDolar();
        CampoNumericoNaoNegativo cotacaoDolar = this.alienacaoMovel.bemMovel.getAquisicao().getCotacaoDolarDataAquisicao();
        CampoNumericoNaoNegativo campoNumRes = this.alienacaoMovel.bemMovel.getAquisicao().getCustoAquisicaoOrigemNacionalReal();
        
        // For example, 1.000,00 dollars at a rate of 5,00 stores 5.000,00 in the reais field.
        campoNumRes.atribuir(campoNum.calcularOperacao('*',cotacaoDolar));
    }
}
