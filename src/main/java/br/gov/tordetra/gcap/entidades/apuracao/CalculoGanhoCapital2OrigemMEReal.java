/*
 * Second gain stage for foreign origin in reais. The ME first gain in reais minus the ME Lei7713
 * reduction is stored as the ME second gain on each notification.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital2OrigemMEReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital2OrigemMEReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital2OrigemMEReal ().atribui (imovel.getGanhoCapital1OrigemMEReal ().calcula ('-', imovel.getValorReducaoLei7713OrigemME ()));
	}
}
