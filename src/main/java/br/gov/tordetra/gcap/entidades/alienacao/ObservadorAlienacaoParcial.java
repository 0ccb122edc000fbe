package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Observador do botao de opcao "Alienacao parcial" na tela de Alienacao,
 * setando tanto para 'S' ou 'N' dependendo dos itens que compoem o grupo
 * de botao de opcao.
 */
final class ObservadorAlienacaoParcial extends Observador {

	private Alienacao alienacao;

	ObservadorAlienacaoParcial( Alienacao alienacao ){
		this.alienacao = alienacao;
	}

	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		if (alienacao.alienacaoParcialAux.formatado().equals( "S" )) {
			alienacao.alienacaoParcial.setConteudo( Logico.SIM );
		} else {
			if (alienacao.alienacaoParcialAux.formatado().equals( "N" )) {
				alienacao.alienacaoParcial.setConteudo( Logico.NAO );
			}
		}
	}

}
