/*
 * Clears the net value received in previous years whenever the alienation date fails validation or
 * its year equals AnoExercicio.getAnoAtual().
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.AnoExercicio;

import serpro.ppgd.negocio.Observador;

final class ObservadorLimpaValorAnosAnteriores extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorLimpaValorAnosAnteriores(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {

    	boolean dataValida = imovel.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido();
    	
        // The validity test comes first, so the short-circuit parses the year only for a date that
        // passed validation.
        if (!dataValida || Integer.valueOf(imovel.getDataAlienacao().getAno()).intValue() == AnoExercicio.getAnoAtual()) {
          imovel.getValorLiquidoRecebidoAnosAnteriores().clear();
        }
	}
	
}
