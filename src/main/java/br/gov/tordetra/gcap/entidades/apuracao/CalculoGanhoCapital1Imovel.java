/*
 * On any notification, passes the property's net sale value, acquisition cost and torna
 * acquisition cost to calcularGanhoCapital1, which computes the first capital gain stage.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital1Imovel extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital1Imovel (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.calcularGanhoCapital1 (imovel.getValorLiquidoAlienacao (),imovel.getCustoAquisicao (), imovel.getCustoAquisicaoTorna ());
	}
}
