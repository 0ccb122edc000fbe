package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

/** Soma o total de imóveis, bens móveis e participações na consolidação Brasil, refeita a cada aviso. */
final class ObservadorImpostoTotal extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ObservadorImpostoTotal(DemonstrativoGCAP demonstrativo) {
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		// The sum is rebuilt from the three totals on every notice and the event arguments are
		// ignored, so repeated notices give the same result.
		Acumulador total = new Acumulador();
		total.acumula('+', demonstrativo.getBensImoveis().getTotalImpostoTotal());
		total.acumula('+', demonstrativo.getBensMoveis().getTotalImpostoTotal());
		total.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalImpostoTotal());
		demonstrativo.getConsolidacaoBrasil().getImpostoTotal().atribui(total);
	}
}
