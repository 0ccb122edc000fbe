/*
 * Reruns the without-renovation acquisition reductions when the acquisition records no renovation.
 * This case also passes the acquisition date along with the alienation date and the
 * Brazil-residence flag.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador para 
 * o cálculo das reduções sem reforma 
 * 
 */
final class ObservadorReducoesSemReforma extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorReducoesSemReforma(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
		// This test uses naoHouveReforma rather than negating houveReforma, so the result depends
		// on that method's own answer.
		if (imovel.getBemImovel().getAquisicao().naoHouveReforma()) {
		    imovel.getApuracao().calcularReducoesAquisicaoSemReforma(imovel.getBemImovel().getAquisicao().getDataAquisicao(),
		            											   imovel.getDataAlienacao(), 
		            											   imovel.isPaisResidenciaBrasil());
		}
	}
}
