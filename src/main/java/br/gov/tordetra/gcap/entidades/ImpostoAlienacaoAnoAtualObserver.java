/*
 * Keeps the Brasil consolidation's ImpostoReferenteAlienacaoAnoAtual equal to the sum of the same
 * total from bens imóveis, bens móveis and participações societárias of one shared
 * DemonstrativoGCAP. It recomputes that sum on every notification.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class ImpostoAlienacaoAnoAtualObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ImpostoAlienacaoAnoAtualObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		// The notification arguments are unused and a new Acumulador is built per call, so every
		// call rebuilds the full sum no matter which source changed.
		Acumulador diferido = new Acumulador();
		diferido.acumula('+', demonstrativo.getBensImoveis().getTotalImpostoReferenteAlienacaoAnoAtual());
		diferido.acumula('+', demonstrativo.getBensMoveis().getTotalImpostoReferenteAlienacaoAnoAtual());
		diferido.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalImpostoReferenteAlienacaoAnoAtual());
		demonstrativo.getConsolidacaoBrasil().getImpostoReferenteAlienacaoAnoAtual().atribui(diferido);
	}
}
