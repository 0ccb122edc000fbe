/*
 * Converts the foreign-origin first gain from dollars to reais by multiplying it by the ME dollar
 * rate. For example, 100,00 at a rate of 5,00 gives 500,00.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital1OrigemMEReal extends Observador
{
	private ApuracaoBem bem;

	CalculoGanhoCapital1OrigemMEReal (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		bem.getGanhoCapital1OrigemMEReal ().atribui (bem.getGanhoCapital1OrigemMEDolar ().calcula ('*', bem.getCotacaoDolarOrigemME ()));
	}
}
