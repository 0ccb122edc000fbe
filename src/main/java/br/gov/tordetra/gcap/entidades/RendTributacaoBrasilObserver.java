/*
 * On every notification, assigns to the Brasil consolidation's TotalRendSujeitosTributacao the sum
 * of the taxable Brasil income of bens imóveis and bens móveis plus the taxable total of
 * participações societárias.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class RendTributacaoBrasilObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	RendTributacaoBrasilObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		Acumulador totalTributacao = new Acumulador();
		totalTributacao.acumula('+', demonstrativo.getBensImoveis().getTotalRendSujeitosTributacaoBrasil());
		totalTributacao.acumula('+', demonstrativo.getBensMoveis().getTotalRendSujeitosTributacaoBrasil());
		// Participações societárias is read through a getter with no Brasil suffix, unlike the two
		// other groups.
		totalTributacao.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalRendSujeitosTributacao());
		demonstrativo.getConsolidacaoBrasil().getTotalRendSujeitosTributacao().atribui(totalTributacao);
	}
}
