/*
 * Sums the Brasil exempt and non-taxable income totals of bens imóveis, bens móveis and
 * participações societárias. On each notification it assigns the sum to the Brasil consolidation's
 * TotalRendIsentosNaoTributaveis.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Observador;

final class RendIsentosBrasilObserver extends Observador {

	private DemonstrativoGCAP demonstrativo;

	RendIsentosBrasilObserver(DemonstrativoGCAP demonstrativo) {
		super();
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final void notifica(Object sujeito, String tipoNotificacao, Object anterior, Object novo) {
		Acumulador rendimentosIsentos = new Acumulador();
		rendimentosIsentos.acumula('+', demonstrativo.getBensImoveis().getTotalRendIsentosNaoTributaveisBrasil());
		rendimentosIsentos.acumula('+', demonstrativo.getBensMoveis().getTotalRendIsentosNaoTributaveisBrasil());
		// Participações societárias contributes its total without the Brasil suffix that the other
		// two groups' getters carry.
		rendimentosIsentos.acumula('+', demonstrativo.getParticipacoesSocietarias().getTotalRendIsentosNaoTributaveis());
		demonstrativo.getConsolidacaoBrasil().getTotalRendIsentosNaoTributaveis().atribui(rendimentosIsentos);
	}
}
