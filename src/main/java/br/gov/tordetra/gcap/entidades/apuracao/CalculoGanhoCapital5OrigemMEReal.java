/*
 * Final foreign-origin gain stage in reais. The ME fourth gain minus the sum of the three ME
 * reductions (small value, other property investment, single property) is stored only when
 * positive.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import serpro.ppgd.negocio.Observador;

final class CalculoGanhoCapital5OrigemMEReal extends Observador
{
	private ApuracaoBemImovel imovel;

	CalculoGanhoCapital5OrigemMEReal (ApuracaoBemImovel imovel)
	{
		super();
		this.imovel = imovel;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		CampoNumericoNaoNegativo valor;

		// A scratch field of 11 digits and 2 decimals holds the difference, so its sign can be
		// tested before anything is written to the ME fifth gain.
		valor = new CampoNumericoNaoNegativo (null, "", 11, 2);
		valor.atribui (imovel.getGanhoCapital4OrigemMEReal ().calcula ('-', imovel.getValorReducaoBemPequenoValorOrigemME ().calcula ('+', imovel.getValorReducaoAplicacaoOutroImovelOrigemME ().calcula ('+', imovel.getValorReducaoUnicoImovelOrigemME ()))));

		// Example: 500,00 less reductions totalling 600,00 is not above zero, so the ME fifth gain
		// is cleared.
		if (valor.comparacao (">", "0,00"))
			imovel.getGanhoCapital5OrigemMEReal ().atribui (valor);
		else
			imovel.getGanhoCapital5OrigemMEReal ().clear ();
	}
}
