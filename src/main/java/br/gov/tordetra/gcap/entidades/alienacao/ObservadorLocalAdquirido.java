package br.gov.tordetra.gcap.entidades.alienacao;

import classes.TabelasBasicas;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador do local de aquisição do bem
 * Observa alterações nesse campo para ajustar as naturezas da alienação
 *
 */
final class ObservadorLocalAdquirido extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorLocalAdquirido(AlienacaoBemMovel aAlienacaoMovel) {
		super();
		this.alienacaoMovel = aAlienacaoMovel;
	}
	
	/**
	 * The nature list is reset on every change. oldValue must be a non-null String. The follow-up
	 * rules run only when the old value was not blank, so the first fill skips them.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        // Define as naturezas disponíveis conforme o bem tenha sido adquirido no Brasil ou no Exterior
    	if (this.alienacaoMovel.bemMovel.isAdquiridoNoBrasil())
    	    this.alienacaoMovel.getNatureza().setColecaoElementoTabela(TabelasBasicas.getNaturezasAlienacaoBemSemPermuta());
    	else
    		this.alienacaoMovel.getNatureza().setColecaoElementoTabela(TabelasBasicas.getNaturezasAlienacaoBemComCredito());
    	
    	// caso o valor anterior do campo tenha sido não vazio
        if (((String)oldValue).trim().length() > 0) {
    		// chama o método que trata as regras a serem executadas na mudança da opção de bem ter sido adquirido no Brasil/Exterior
        	this.alienacaoMovel.alterarOndeBemFoiAdquirido();
		}
        
    }

}
