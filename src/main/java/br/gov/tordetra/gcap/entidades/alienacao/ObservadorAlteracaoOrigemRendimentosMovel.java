package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorAlteracaoOrigemRendimentosMovel extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorAlteracaoOrigemRendimentosMovel(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}

	/**
	 * Same contract as the imóvel variant: both values are cast to String, so the observed field
	 * must hold text.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		// Chamada ao método que trata a alteração de origem dos rendimentos
		this.alienacaoMovel.alterarOrigemRendimentos((String)oldValue, (String)newValue); 
			
	}
}
