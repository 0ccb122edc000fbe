/*
 * Reruns the with-renovation acquisition reductions, from the alienation date and the
 * Brazil-residence flag, only when the acquisition records a renovation; otherwise a notification
 * does nothing.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador para 
 * o cálculo das reduções com reforma 
 * 
 */
final class ObservadorReducoesComReforma extends Observador {

	private AlienacaoBemImovel imovel;
	
    ObservadorReducoesComReforma(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
		if (imovel.getBemImovel().getAquisicao().houveReforma()) {
			imovel.getApuracao().calcularReducoesAquisicaoComReforma(imovel.getDataAlienacao(), imovel.isPaisResidenciaBrasil());
		}
	}
}
