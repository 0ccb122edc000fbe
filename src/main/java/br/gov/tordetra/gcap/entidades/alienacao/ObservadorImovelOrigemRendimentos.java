package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que limpa a origem dos rendimentos e a informacao de reforma
 * caso o bem alienado seja adquirido no Brasil, e apenas a informacao de
 * reforma caso adquirido no Exterior.
 */
final class ObservadorImovelOrigemRendimentos extends Observador {

	private AlienacaoBemImovel alienacaoBemImovel;
	
	ObservadorImovelOrigemRendimentos( AlienacaoBemImovel alienacaoBemImovel ){
		this.alienacaoBemImovel = alienacaoBemImovel;
	}
	
    @Override
    public final void notifica( Object origem, String atributo, Object valorAnterior, Object valorAtual ){    	
    	// Acquisition in Brazil has no income origin, so both answers are cleared.
    	if( alienacaoBemImovel.getBemImovel().isAdquiridoNoBrasil() ){
    		alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().clear();
    		alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().clear();
    	}else if( alienacaoBemImovel.getBemImovel().isAdquiridoNoExterior() ){
    		alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().clear();
    	}    	
    }

}
