/*
 * Recomputes the Brasil consolidation's ImpostoDiferidoAnosAnteriores whenever an observed value
 * changes. The new value is the sum of the same total over bens imóveis, bens móveis and
 * participações societárias.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class ImpostoDiferidoAnosAnterioresObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ImpostoDiferidoAnosAnterioresObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		// A new Acumulador per call means no running total is kept between notifications; each
		// result is a full recount of the three sources.
		Acumulador diferido = new Acumulador();
		diferido.acumula('+', demonstrativo.getBensImoveis().getTotalImpostoDiferidoAnosAnteriores());
		diferido.acumula('+', demonstrativo.getBensMoveis().getTotalImpostoDiferidoAnosAnteriores());
		diferido.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalImpostoDiferidoAnosAnteriores());
		demonstrativo.getConsolidacaoBrasil().getImpostoDiferidoAnosAnteriores().atribui(diferido);
	}
}
