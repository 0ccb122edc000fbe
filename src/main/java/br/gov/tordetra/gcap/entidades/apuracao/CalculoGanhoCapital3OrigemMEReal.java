/*
 * Third gain stage for foreign origin in reais. The ME second gain minus the ME Lei11196FR1
 * reduction is stored as the ME third gain whenever this observer is notified.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital3OrigemMEReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital3OrigemMEReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.getGanhoCapital3OrigemMEReal ().atribui (imovel.getGanhoCapital2OrigemMEReal ().calcula ('-', imovel.getValorReducaoLei11196FR1OrigemME ()));
	}
}
