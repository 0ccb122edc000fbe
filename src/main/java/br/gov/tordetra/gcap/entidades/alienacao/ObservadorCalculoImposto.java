package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Observador que limpa o calculo do imposto quando o campo observado
 * ja possuia valor e foi alterado.
 */
final class ObservadorCalculoImposto extends Observador {
	
	private AlienacaoBemImovel alienacaoBemImovel;
	
	ObservadorCalculoImposto( AlienacaoBemImovel alienacaoBemImovel ){
		this.alienacaoBemImovel = alienacaoBemImovel;
	}
	
    @Override
    public final void notifica( Object origem, String atributo, Object valorAnterior, Object valorAtual ){
    	// Reacts only when the notified attribute is the field's own name.
    	if (atributo.equals( ((Informacao) origem).getNomeCampo() ) ){
	    	String valorSalvoCampo = (String) valorAnterior;
	    	// An empty previous value is a first entry, so nothing computed needs discarding.
	    	if( valorSalvoCampo.length() > 0 ) {
	    		alienacaoBemImovel.limparCalculoImposto();
	    	}
    	}
    }

}
