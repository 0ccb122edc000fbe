/*
 * Recomputes the Exterior consolidation's TotalRendIsentosNaoTributaveis, whenever notified, from
 * the foreign exempt income totals of bens imóveis and bens móveis.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class RendIsentosExteriorObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	RendIsentosExteriorObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		Acumulador rendimentosIsentos = new Acumulador();
		rendimentosIsentos.acumula('+', demonstrativo.getBensImoveis().getTotalRendIsentosNaoTributaveisExterior());
		rendimentosIsentos.acumula('+', demonstrativo.getBensMoveis().getTotalRendIsentosNaoTributaveisExterior());
		// Only the two groups that expose an Exterior total are summed here; participações
		// societárias is left out.
		demonstrativo.getConsolidacaoExterior().getTotalRendIsentosNaoTributaveis().atribui(rendimentosIsentos);
	}
}
