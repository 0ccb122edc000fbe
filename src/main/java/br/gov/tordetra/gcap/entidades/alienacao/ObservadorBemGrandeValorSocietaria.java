package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ConfiguracaoAplicacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que limpa o campo BemGrandeValor na tela de Informacoes sobre 
 * a Alienação de Participacao Societaria quando nao eh possivel responder
 * a pergunta sobre bem isento por pequeno valor.
 * 
 * Atua apenas no modo de execucao 0.
 */
final class ObservadorBemGrandeValorSocietaria extends Observador {

	private AlienacaoParticipacaoSocietaria alienacaoSocietaria;

	ObservadorBemGrandeValorSocietaria( AlienacaoParticipacaoSocietaria alienacaoSocietaria ){
		this.alienacaoSocietaria = alienacaoSocietaria;							
	}

	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual ){
		// In any other execution mode the answer is kept, even when the question cannot be
		// answered.
		if( ConfiguracaoAplicacao.getModo() == 0 &&
		   !alienacaoSocietaria.podeResponderPerguntaBemIsentoPorPequenoValor() ){
			alienacaoSocietaria.getBemGrandeValor().clear();
		}
	}

}
