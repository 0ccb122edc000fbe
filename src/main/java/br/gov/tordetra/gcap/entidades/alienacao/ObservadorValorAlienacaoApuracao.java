package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorValorAlienacaoApuracao extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorValorAlienacaoApuracao(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	/**
	 * Overwrites the Apuração value on every notification, so it always mirrors the sale value.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		// copia os dados da aba "Alienação" para o campo Valor de Alienação na aba "Apuração"
		this.alienacaoMovel.getApuracao().getValorAlienacao().atribuir(this.alienacaoMovel.getValorAlienacao());
	
	}
}
