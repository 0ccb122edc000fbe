/*
 * Rebuilds the prior-years net amount on each notification from the received value and, with '-',
 * the commission.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.Acumulador;

import serpro.ppgd.negocio.Observador;

final class ObservadorLiquidoAnosAnteriores extends Observador {

	private Alienacao alienacao;
	
	ObservadorLiquidoAnosAnteriores( Alienacao alienacao ){
		this.alienacao = alienacao;
	}
	
	@Override
	public final void notifica(Object origem, String atributo, Object valorAnterior, Object valorAtual) {
		// A fresh accumulator on every call means nothing from an earlier notification carries
		// over in it; ValidadorLiquidoAnosAnteriores builds the same one to check the stored
		// result.
		Acumulador liquidoAnosAnteriores = new Acumulador( null, "resultado" );
		liquidoAnosAnteriores.b( alienacao.getValorRecebidoAnosAnteriores() );
		liquidoAnosAnteriores.b( '-', alienacao.getCorretagemAnosAnteriores() );
		alienacao.getValorLiquidoRecebidoAnosAnteriores().b( liquidoAnosAnteriores );
	}
	
}
