/*
 * Recomputes the installments on notification, but only for an alienation paid in installments. A
 * Brazilian alienation is recalculated with the Brazil routine; any other is calculated with the
 * foreign one.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador para Recalculo das Parcelas
 * da alienação a prazo.
 * 
 */
final class ObservadorRecalculoParcelas extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorRecalculoParcelas(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo,
			Object valorAnterior, Object valorNovo) {

		if (imovel.isAlienacaoAPrazo()) {
			if (imovel.isAlienacaoBrasil()) {
				imovel.recalcularParcelasBrasil();
			} else {
				imovel.calcularParcelasExterior();	
			}
		}
	}

}
