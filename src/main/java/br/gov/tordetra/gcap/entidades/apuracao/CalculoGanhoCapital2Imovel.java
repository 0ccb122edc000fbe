/*
 * Second property gain stage: the first gain minus the Lei7713 reduction. For example, 1000,00
 * less 300,00 stores 700,00; it is recomputed on each notification.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital2Imovel extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital2Imovel (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital2 ().atribui (imovel.getGanhoCapital1 ().calcula ('-', imovel.getValorReducaoLei7713 ()));
	}
}
