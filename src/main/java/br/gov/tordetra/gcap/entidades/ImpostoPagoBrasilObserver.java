/*
 * Keeps the Brasil consolidation's TotalImpostoPago equal to the paid Brasil tax of bens imóveis
 * and bens móveis plus the total paid tax of participações societárias, recomputed on each
 * notification.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class ImpostoPagoBrasilObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ImpostoPagoBrasilObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		Acumulador totalImposto = new Acumulador();
		totalImposto.acumula('+', demonstrativo.getBensImoveis().getTotalImpostoPagoBrasil());
		totalImposto.acumula('+', demonstrativo.getBensMoveis().getTotalImpostoPagoBrasil());
		// Participações societárias is read through getTotalImpostoPago, which has no Brasil
		// suffix, unlike the two other groups.
		totalImposto.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalImpostoPago());
		demonstrativo.getConsolidacaoBrasil().getTotalImpostoPago().atribui(totalImposto);
	}
}
