/*
 * Recomputes the Brasil consolidation's ImpostoDiferidoAnosPosteriores whenever an observed value
 * changes. The new value is the sum of the same total over bens imóveis, bens móveis and
 * participações societárias.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class ImpostoDiferidoAnosPosterioresObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ImpostoDiferidoAnosPosterioresObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		// A new Acumulador per call means no running total is kept between notifications; each
		// result is a full recount of the three sources.
		Acumulador diferido = new Acumulador();
		diferido.acumula('+', demonstrativo.getBensImoveis().getTotalImpostoDiferidoAnosPosteriores());
		diferido.acumula('+', demonstrativo.getBensMoveis().getTotalImpostoDiferidoAnosPosteriores());
		diferido.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalImpostoDiferidoAnosPosteriores());
		demonstrativo.getConsolidacaoBrasil().getImpostoDiferidoAnosPosteriores().atribui(diferido);
	}
}
