package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Apuração de bem móvel: o ganho é o valor líquido menos o custo de aquisição, sem reduções.
 */
public class ApuracaoBemMovel extends ApuracaoBem {

	public ApuracaoBemMovel() {
		// Gain is the net value minus the acquisition cost, recomputed when either changes. For
		// example, 10,000.00 - 6,000.00 = 4,000.00.
		observar(new Observador() {
			@Override
			public void notifica(Object origem, String campo, Object anterior, Object atual) {
				getGanhoCapital1().atribuir(getValorLiquidoAlienacao().calcularOperacao('-', getCustoAquisicao()));
			}
		}, getValorLiquidoAlienacao(), getCustoAquisicao());
		observar(new CalculoGanhoCapital1OrigemMNReal(this), getValorLiquidoAlienacaoOrigemNacionalReal(), getCustoAquisicaoOrigemNacionalReal());
		observar(new CalculoGanhoCapital1OrigemMEDolar(this), getValorLiquidoAlienacaoOrigemMEDolar(), getCustoAquisicaoOrigemMEDolar());
	}
}
