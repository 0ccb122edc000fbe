package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorRecalculoImposto2 extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorRecalculoImposto2(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}
	
	/**
	 * Cash sales are left untouched. Only instalment sales are recalculated, using either the
	 * Brazil routine or the exterior routine.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        // Recalcula o imposto da alienação a prazo conforme a alienação seja no Brasil ou no Exterior
        if (this.alienacaoImovel.isAlienacaoAPrazo()) {
        	if (this.alienacaoImovel.isAlienacaoBrasil())
        		this.alienacaoImovel.recalcularImpostoBrasil();
        	else
        		this.alienacaoImovel.recalcularImpostoExterior();
        }
    }

}
