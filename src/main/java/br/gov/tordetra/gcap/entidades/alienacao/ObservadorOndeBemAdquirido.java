package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que trata a alteracao do local de aquisicao do bem quando
 * o campo ja possuia um valor informado.
 */
final class ObservadorOndeBemAdquirido extends Observador {
	
	private AlienacaoBemImovel alienacaoBemImovel;
	
	ObservadorOndeBemAdquirido( AlienacaoBemImovel alienacaoBemImovel ){
		this.alienacaoBemImovel = alienacaoBemImovel;
	}
	
    @Override
    public final void notifica( Object origem, String atributo, Object valorAnterior, Object valorAtual ){
    	// A blank previous value means a first answer. The dependent data is reset only when an
    	// existing answer changes.
    	if( ((String) valorAnterior).trim().length() > 0 ){
    		alienacaoBemImovel.alterarOndeBemFoiAdquirido();
    	}
    }

}
