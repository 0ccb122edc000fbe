/*
 * Empties the movable asset's list of acquirers on every notification where the owning alienation
 * reports that acquirers are not required; otherwise the list is left as it is.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorAdquirentes extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorAdquirentes(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		
		// limpa os adquirentes quando não forem requeridos
		if (!this.alienacaoMovel.isAdquirenteRequerido()) {
			this.alienacaoMovel.getBemMovel().getAdquirentes().clear();
		}
		
		
	}

}
