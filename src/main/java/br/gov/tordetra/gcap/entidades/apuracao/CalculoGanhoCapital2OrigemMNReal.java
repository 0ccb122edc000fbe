/*
 * Second gain stage for national origin in reais. The national first gain in reais minus the MN
 * Lei7713 reduction is stored as the MN second gain on each notification.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital2OrigemMNReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital2OrigemMNReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital2OrigemMNReal ().atribui (imovel.getGanhoCapital1OrigemNacionalReal ().calcula ('-', imovel.getValorReducaoLei7713OrigemMN ()));
	}
}
