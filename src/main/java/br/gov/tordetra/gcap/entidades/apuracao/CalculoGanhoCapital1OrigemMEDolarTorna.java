/*
 * Property form of the foreign-origin dollar gain. On any notification it calls the three-argument
 * calcularGanhoCapital1OrigemMEDolar with the ME net sale value, the ME acquisition cost and the
 * ME torna acquisition cost.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital1OrigemMEDolarTorna extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital1OrigemMEDolarTorna (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		imovel.calcularGanhoCapital1OrigemMEDolar (imovel.getValorLiquidoAlienacaoOrigemMEDolar (), imovel.getCustoAquisicaoOrigemMEDolar (), imovel.getCustoAquisicaoTornaOrigemMEDolar ());
	}
}
