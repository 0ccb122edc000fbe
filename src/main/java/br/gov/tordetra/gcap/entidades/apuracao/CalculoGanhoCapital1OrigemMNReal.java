/*
 * On any notification, recomputes the national-origin first gain in reais through
 * calcularGanhoCapital1OrigemMNReal, using the national net sale value and the national
 * acquisition cost, both in reais.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital1OrigemMNReal extends Observador
{
	private ApuracaoBem bem;

	CalculoGanhoCapital1OrigemMNReal (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		bem.calcularGanhoCapital1OrigemMNReal (bem.getValorLiquidoAlienacaoOrigemNacionalReal (), bem.getCustoAquisicaoOrigemNacionalReal ());
	}
}
