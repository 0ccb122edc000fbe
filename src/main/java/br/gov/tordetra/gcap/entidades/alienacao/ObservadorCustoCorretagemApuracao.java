package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoCorretagemApuracao extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorCustoCorretagemApuracao(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	/**
	 * Overwrites the Apuração value on every notification, so it always mirrors the brokerage
	 * cost.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		// copia o custo de corretagem para o campo Custo de Corretagem na aba Apuração
		this.alienacaoMovel.getApuracao().getCustoCorretagem().atribuir(this.alienacaoMovel.getCustoCorretagem());
    }
}
