/*
 * Splits the dollar brokerage cost into a national-origin share and a foreign-currency remainder.
 * The national share is the cost times the MN percentage divided by 100. It is recomputed on every
 * notification, whatever the event arguments.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoCustoCorretagemOrigemDolar extends Observador
{
	private ApuracaoBem bem;

	CalculoCustoCorretagemOrigemDolar (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		bem.getCustoCorretagemOrigemNacionalDolar ().atribui (bem.getCustoCorretagemDolar ().calcula ('*', bem.getPercentualCustoAquisicaoOrigemMN ()).calculaComLiteral ('/', "100,00"));

		// Example: 200,00 at 25,00% gives 50,00 national and 150,00 foreign. A zero ME percentage
		// clears the foreign share instead.
		if (bem.getPercentualCustoAquisicaoOrigemME ().comparacao (">", "0,00"))
			bem.getCustoCorretagemOrigemMEDolar ().atribui (bem.getCustoCorretagemDolar ().calcula ('-', bem.getCustoCorretagemOrigemNacionalDolar ()));
		else
			bem.getCustoCorretagemOrigemMEDolar ().clear ();
	}
}
