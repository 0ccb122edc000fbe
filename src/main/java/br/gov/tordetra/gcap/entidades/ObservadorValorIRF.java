package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

/** Soma o total de imóveis, bens móveis e participações na consolidação Brasil, refeita a cada aviso. */
final class ObservadorValorIRF extends Observador {

	private DemonstrativoGCAP demonstrativo;

	ObservadorValorIRF(DemonstrativoGCAP demonstrativo) {
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		// The sum is rebuilt from the three IRF totals on every notice and the event arguments are
		// ignored, so repeated notices give the same result.
		Acumulador total = new Acumulador();
		total.acumula('+', demonstrativo.getBensImoveis().getTotalValorIRF());
		total.acumula('+', demonstrativo.getBensMoveis().getTotalValorIRF());
		total.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalValorIRF());
		demonstrativo.getConsolidacaoBrasil().getValorIRF().atribui(total);
	}
}
