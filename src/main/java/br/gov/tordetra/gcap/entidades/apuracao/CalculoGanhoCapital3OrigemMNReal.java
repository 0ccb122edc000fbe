/*
 * Third gain stage for national origin in reais. The MN second gain minus the MN Lei11196FR1
 * reduction is stored as the MN third gain whenever this observer is notified.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital3OrigemMNReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital3OrigemMNReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital3OrigemMNReal ().atribui (imovel.getGanhoCapital2OrigemMNReal ().calcula ('-', imovel.getValorReducaoLei11196FR1OrigemMN ()));
	}
}
