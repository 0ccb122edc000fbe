/*
 * Property form of the national-origin first gain in reais. It calls the three-argument
 * calcularGanhoCapital1OrigemMNReal with the national net sale value, the national acquisition
 * cost and the MN torna acquisition cost.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital1OrigemMNRealTorna extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital1OrigemMNRealTorna (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.calcularGanhoCapital1OrigemMNReal (imovel.getValorLiquidoAlienacaoOrigemNacionalReal (), imovel.getCustoAquisicaoOrigemNacionalReal (), imovel.getCustoAquisicaoTornaOrigemMNReal ());
	}
}
