/*
 * Forwards each change of the watched income-origin field to the owning real-estate alienation,
 * passing the old and new values cast to String; all handling happens in alterarOrigemRendimentos.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorAlteracaoOrigemRendimentosImovel extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorAlteracaoOrigemRendimentosImovel(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}

	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		
		// Chamada ao método que trata a alteração de origem dos rendimentos
		this.alienacaoImovel.alterarOrigemRendimentos((String)oldValue, (String)newValue); 
		
	}
}
