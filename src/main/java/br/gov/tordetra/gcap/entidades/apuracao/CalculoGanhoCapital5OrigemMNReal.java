/*
 * Final national-origin gain stage in reais. The MN fourth gain minus the sum of the three MN
 * reductions (small value, other property investment, single property) is stored only when
 * positive.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital5OrigemMNReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital5OrigemMNReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		CampoNumericoNaoNegativo valor;

		// A scratch field of 11 digits and 2 decimals holds the difference, so its sign can be
		// tested before anything is written to the MN fifth gain.
		valor = new CampoNumericoNaoNegativo (null, "", 11, 2);
		valor.atribui (imovel.getGanhoCapital4OrigemMNReal ().calcula ('-', imovel.getValorReducaoBemPequenoValorOrigemMN ().calcula ('+', imovel.getValorReducaoAplicacaoOutroImovelOrigemMN ().calcula ('+', imovel.getValorReducaoUnicoImovelOrigemMN ()))));

		// Example: 800,00 less reductions of 300,00 leaves 500,00, which is stored. Any result of
		// zero or below clears the MN fifth gain.
		if (valor.comparacao (">", "0,00"))
			imovel.getGanhoCapital5OrigemMNReal ().atribui (valor);
		else
			imovel.getGanhoCapital5OrigemMNReal ().clear ();
	}
}
