/*
 * Writes into the Exterior consolidation's TotalImpostoPago the sum of the foreign paid tax of
 * bens imóveis and bens móveis, recomputed on every notification.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class ImpostoPagoExteriorObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ImpostoPagoExteriorObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		Acumulador totalImposto = new Acumulador();
		totalImposto.acumula('+', demonstrativo.getBensImoveis().getTotalImpostoPagoExterior());
		totalImposto.acumula('+', demonstrativo.getBensMoveis().getTotalImpostoPagoExterior());
		// Only two groups feed this total; participações societárias is not summed into the
		// Exterior consolidation.
		demonstrativo.getConsolidacaoExterior().getTotalImpostoPago().atribui(totalImposto);
	}
}
