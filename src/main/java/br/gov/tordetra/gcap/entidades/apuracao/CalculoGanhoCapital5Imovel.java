/*
 * Final property gain stage. It subtracts the sum of the small-value, other-property-investment
 * and single-property reductions from the fourth gain, and keeps the result only when it is
 * positive.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital5Imovel extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital5Imovel (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		CampoNumericoNaoNegativo valor;

		valor = new CampoNumericoNaoNegativo (null, "", 11, 2);
		// Example: 1000,00 less 100,00 + 200,00 + 300,00 leaves 400,00. A difference of zero or
		// below clears the fifth gain.
		valor.atribui (imovel.getGanhoCapital4 ().calcula ('-', imovel.getValorReducaoBemPequenoValor ().calcula ('+', imovel.getValorReducaoAplicacaoOutroImovel ().calcula ('+', imovel.getValorReducaoUnicoImovel ()))));

		// só um ganho positivo é mantido
		if (valor.comparacao (">", "0,00"))
			imovel.getGanhoCapital5 ().atribui (valor);
		else
			imovel.getGanhoCapital5 ().clear ();
	}
}
