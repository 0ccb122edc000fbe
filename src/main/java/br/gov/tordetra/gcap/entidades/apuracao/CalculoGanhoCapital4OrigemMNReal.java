/*
 * Fourth gain stage for national origin in reais. The MN third gain minus the MN Lei11196FR2
 * reduction is stored as the MN fourth gain whenever this observer is notified.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital4OrigemMNReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital4OrigemMNReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital4OrigemMNReal ().atribui (imovel.getGanhoCapital3OrigemMNReal ().calcula ('-', imovel.getValorReducaoLei11196FR2OrigemMN ()));
	}
}
