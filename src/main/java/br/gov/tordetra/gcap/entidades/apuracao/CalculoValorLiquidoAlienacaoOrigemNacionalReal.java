/*
 * Converts the national net sale value from dollars to reais by multiplying it by the national
 * dollar rate. For example, 130,00 at 5,00 gives 650,00.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoValorLiquidoAlienacaoOrigemNacionalReal extends Observador
{
	private ApuracaoBem bem;

	CalculoValorLiquidoAlienacaoOrigemNacionalReal (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		bem.getValorLiquidoAlienacaoOrigemNacionalReal ().atribui (bem.getValorLiquidoAlienacaoOrigemNacionalDolar ().calcula ('*', bem.getCotacaoDolarOrigemNacional ()));
	}
}
