/*
 * Fourth gain stage for foreign origin in reais. The ME third gain minus the ME Lei11196FR2
 * reduction is stored as the ME fourth gain whenever this observer is notified.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital4OrigemMEReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital4OrigemMEReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital4OrigemMEReal ().atribui (imovel.getGanhoCapital3OrigemMEReal ().calcula ('-', imovel.getValorReducaoLei11196FR2OrigemME ()));
	}
}
