/*
 * On any notification, recomputes the foreign-origin first gain in dollars by passing the ME net
 * sale value and ME acquisition cost to calcularGanhoCapital1OrigemMEDolar.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital1OrigemMEDolar extends Observador
{
	private ApuracaoBem bem;

	CalculoGanhoCapital1OrigemMEDolar (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		bem.calcularGanhoCapital1OrigemMEDolar (bem.getValorLiquidoAlienacaoOrigemMEDolar (), bem.getCustoAquisicaoOrigemMEDolar ());
	}
}
