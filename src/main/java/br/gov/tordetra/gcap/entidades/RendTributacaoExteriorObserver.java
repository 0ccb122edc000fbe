/*
 * On every notification, assigns to the Exterior consolidation's TotalRendSujeitosTributacao the
 * sum of the foreign taxable income of bens imóveis and bens móveis.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class RendTributacaoExteriorObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	RendTributacaoExteriorObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		Acumulador totalTributacao = new Acumulador();
		totalTributacao.acumula('+', demonstrativo.getBensImoveis().getTotalRendSujeitosTributacaoExterior());
		totalTributacao.acumula('+', demonstrativo.getBensMoveis().getTotalRendSujeitosTributacaoExterior());
		// The sum covers only two groups; participações societárias is not summed into the
		// Exterior total.
		demonstrativo.getConsolidacaoExterior().getTotalRendSujeitosTributacao().atribui(totalTributacao);
	}
}
