package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador responsável pelo recalculo do ganho de capital total
 * para imóvel adquirido no exterior.
 * 
 * 
 */
final class ObservadorGanhoCapitalExterior extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorGanhoCapitalExterior(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior,
			Object valorNovo) {
		
		// Adquirido no exterior: the total is the sum of the national-origin and foreign-origin
		// gains, both in reais.
		if (imovel.bemImovel.isAdquiridoNoExterior()) {
			imovel.getCalculoImposto().getGanhoCapitalTotal().atribuiValor(
					imovel.apuracao.getGanhoCapital5OrigemMNReal().calculaOperacao('+',imovel.apuracao.getGanhoCapital5OrigemMEReal()));
		}

	}

}
