package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorCustoAquisicaoApuracao extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorCustoAquisicaoApuracao(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	/**
	 * Overwrites the Apuração cost on every notification, so it always equals the Aquisição cost.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		// copia o custo de aquisição definido na aba Aquisição para o campo Custo de Aquisição na aba Apuração
		this.alienacaoMovel.getApuracao().getCustoAquisicao().atribuir(this.alienacaoMovel.getBemMovel().getAquisicao().getCustoAquisicao());
    }
}
