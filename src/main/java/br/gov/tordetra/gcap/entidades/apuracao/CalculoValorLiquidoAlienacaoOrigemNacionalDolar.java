/*
 * Derives the national-origin net sale value in dollars as the national sale value minus the
 * national brokerage cost. It is set only when the sale strictly exceeds the brokerage.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoValorLiquidoAlienacaoOrigemNacionalDolar extends Observador
{
	private ApuracaoBem bem;

	CalculoValorLiquidoAlienacaoOrigemNacionalDolar (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		// Example: a sale of 50,00 against 50,00 of brokerage is not strictly greater, so the
		// national net value is cleared rather than computed.
		if (bem.getValorAlienacaoOrigemNacionalDolar ().compara(">", bem.getCustoCorretagemOrigemNacionalDolar ()))
			bem.getValorLiquidoAlienacaoOrigemNacionalDolar ().atribui(bem.getValorAlienacaoOrigemNacionalDolar ().calcula('-', bem.getCustoCorretagemOrigemNacionalDolar ()));
		else
			bem.getValorLiquidoAlienacaoOrigemNacionalDolar ().clear();
	}

}
