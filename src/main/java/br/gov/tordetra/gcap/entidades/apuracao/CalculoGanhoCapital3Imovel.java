/*
 * Third property gain stage: the second gain minus the Lei11196FR1 reduction. It reads whatever
 * second-stage value is stored at the moment it is notified.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital3Imovel extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital3Imovel (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital3 ().atribui (imovel.getGanhoCapital2 ().calcula ('-', imovel.getValorReducaoLei11196FR1 ()));
	}
}
