package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Observador do botao de opcao "Alienacao a prazo" na tela de Alienacao,
 * setando tanto para 'S' ou 'N' dependendo dos itens que compoem o grupo
 * de botao de opcao.
 */
final class ObservadorAlienacaoAPrazo extends Observador {
	
	private Alienacao alienacao;
	
	ObservadorAlienacaoAPrazo( Alienacao alienacao ){
		this.alienacao = alienacao;
	}
	
	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		if (alienacao.alienacaoAPrazoAux.formatado().equals( "S" )) {
			alienacao.alienacaoAPrazo.setConteudo( Logico.SIM );
		} else {
			if (alienacao.alienacaoAPrazoAux.formatado().equals( "N" )) {
				alienacao.alienacaoAPrazo.setConteudo( Logico.NAO );
			}
		}
	}

}
