/*
 * Derives the foreign-origin net sale value in dollars as the ME sale value minus the ME brokerage
 * cost. The value is kept only when the sale exceeds the brokerage.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoValorLiquidoAlienacaoOrigemMEDolar extends Observador
{
	private ApuracaoBem bem;

	CalculoValorLiquidoAlienacaoOrigemMEDolar (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		// Example: a sale of 150,00 against 20,00 of brokerage gives 130,00. Brokerage equal to or
		// above the sale clears the net value.
		if (bem.getValorAlienacaoOrigemMEDolar ().compara(">", bem.getCustoCorretagemOrigemMEDolar ()))
			bem.getValorLiquidoAlienacaoOrigemMEDolar ().atribui(bem.getValorAlienacaoOrigemMEDolar ().calcula('-', bem.getCustoCorretagemOrigemMEDolar ()));
		else
			bem.getValorLiquidoAlienacaoOrigemMEDolar ().clear();
	}
}
