/*
 * Fourth property gain stage: the third gain minus the Lei11196FR2 reduction. For example, 700,00
 * less 100,00 stores 600,00.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital4Imovel extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital4Imovel (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital4 ().atribui (imovel.getGanhoCapital3 ().calcula ('-', imovel.getValorReducaoLei11196FR2 ()));
	}
}
