/*
 * Keeps the movable asset's total acquisition cost in dollars equal to the sum of its
 * national-origin and foreign-currency-origin dollar costs, recomputed on each notification.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador do Campo CUSTO AQUISIÇÃO TOTAL (US$)
 *
 */
final class ObservadorCustoAquisicaoTotal extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorCustoAquisicaoTotal(AlienacaoBemMovel aAlienacaoMovel) {
		super();
		this.alienacaoMovel = aAlienacaoMovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        CampoNumericoNaoNegativo campoNum1 = this.alienacaoMovel.bemMovel.getAquisicao().getCustoAquisicaoOrigemNacionalDolar();
        CampoNumericoNaoNegativo campoNum2 = this.alienacaoMovel.bemMovel.getAquisicao().getCustoAquisicaoOrigemMEDolar();
        CampoNumericoNaoNegativo campoNumRes = this.alienacaoMovel.bemMovel.getAquisicao().getCustoAquisicaoTotalDolar();
        
        // For example, 300,00 from national origin plus 700,00 from foreign currency gives a total
        // of 1.000,00.
        campoNumRes.atribuir(campoNum1.calcularOperacao('+',campoNum2));
    }
}
