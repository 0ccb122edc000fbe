/*
 * Observer that rebuilds an Alienacao's earlier-years net received value from its earlier-years
 * received amount and brokerage.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

final class ObservadorValorLiquidoAnosAnteriores extends Observador {

	private Alienacao alienacao;

	ObservadorValorLiquidoAnosAnteriores(Alienacao alienacao) {
		super();
		this.alienacao = alienacao;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// A fresh scratch field with no owner is built on each call, fed the received amount and
		// then '-' with the brokerage through b, and passed to the target.
		CampoNumericoNaoNegativo resultado = new CampoNumericoNaoNegativo(null, "resultado");
		resultado.b(alienacao.getValorRecebidoAnosAnteriores());
		resultado.b('-', alienacao.getCorretagemAnosAnteriores());
		alienacao.getValorLiquidoRecebidoAnosAnteriores().b(resultado);
	}
}
