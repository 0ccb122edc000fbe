/*
 * Reruns the with-renovation acquisition reductions from the alienation date and the
 * Brazil-residence flag on every notification, without first checking whether there was a
 * renovation.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Recalcula as reduções de aquisição com reforma.
 */
final class ObservadorReducoesAquisicao extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorReducoesAquisicao(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}

	@Override
	public final void notifica(Object origem, String propriedadeValor,
			Object valorAntigo, Object valorNovo) {
		imovel.getApuracao().calcularReducoesAquisicaoComReforma(imovel.getDataAlienacao(), imovel.isPaisResidenciaBrasil());
	}
}
