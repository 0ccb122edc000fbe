package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ConfiguracaoAplicacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorBemGrandeValor extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorBemGrandeValor(AlienacaoBemMovel aAlienacaoMovel) {
		super();
		this.alienacaoMovel = aAlienacaoMovel;
	}
	
	/**
	 * This only ever clears the answer and never fills it. Other application modes leave the
	 * current value as it is.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		
		// Se o modo da aplicação for 0 e 
		// não puder responder a pergunta, o campo deverá ficar vazio
		if (ConfiguracaoAplicacao.getModoAplicacao() == 0 && !this.alienacaoMovel.podeResponderPerguntaBemIsentoPorPequenoValor()) {
			this.alienacaoMovel.getBemGrandeValor().clear();
        }
    }

}
