/*
 * Recalculates every installment of a real-estate alienation that is made in Brasil, is paid in
 * installments and involves a tax-haven country or territory; otherwise the notification does
 * nothing.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import java.util.List;

import serpro.ppgd.negocio.Observador;

final class ObservadorParaisoFiscal extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorParaisoFiscal(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		
	    // Short-circuit evaluation runs the tax-haven checks only for installment alienations in
	    // Brasil.
	    if ( (this.alienacaoImovel.isAlienacaoBrasil()) && (this.alienacaoImovel.isAlienacaoAPrazo()) && (this.alienacaoImovel.isParaisoFiscal() || this.alienacaoImovel.isTerritorioParaisoFiscal())) {
			// alienação a prazo no Brasil envolvendo paraíso fiscal
	    	for (ParcelaAlienacaoBem parcela : (List<ParcelaAlienacaoBem>) (List) this.alienacaoImovel.getColecaoParcelaAlienacao().itens()) {
	    		// recalcula cada parcela
	    		this.alienacaoImovel.calcularParcelaBrasil(parcela);
			}
	    } 
	    
	    
    }

}
