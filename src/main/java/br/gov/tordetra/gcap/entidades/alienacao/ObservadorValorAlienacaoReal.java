package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador de mudanca do valor de venda em Reais em AlienacaoBem
 */
final class ObservadorValorAlienacaoReal extends Observador {

	private AlienacaoBem alienacaoBem;

	ObservadorValorAlienacaoReal( AlienacaoBem bem ){
		this.alienacaoBem = bem;
	}

	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		// Recomputed on every notification, ignoring the event arguments, so whichever source
		// field fired gives the same result.
		alienacaoBem.valorAlienacaoReal.b( alienacaoBem.valorAlienacaoDolar.a( '*', alienacaoBem.cotacaoDolarDataAlienacao ) );
	}

}
