/*
 * Sums the ImpostoDevidoAnoAtual totals of the three asset groups in the shared DemonstrativoGCAP
 * and assigns the result to the Brasil consolidation each time it is notified.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class ImpostoDevidoAnoAtualObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ImpostoDevidoAnoAtualObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		// Nothing carries over between calls: the sum starts from a new Acumulador, and the
		// subject and old and new values are ignored.
		Acumulador totalImposto = new Acumulador();
		totalImposto.acumula('+', demonstrativo.getBensImoveis().getTotalImpostoDevidoAnoAtual());
		totalImposto.acumula('+', demonstrativo.getBensMoveis().getTotalImpostoDevidoAnoAtual());
		totalImposto.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalImpostoDevidoAnoAtual());
		demonstrativo.getConsolidacaoBrasil().getImpostoDevidoAnoAtual().atribui(totalImposto);
	}
}
