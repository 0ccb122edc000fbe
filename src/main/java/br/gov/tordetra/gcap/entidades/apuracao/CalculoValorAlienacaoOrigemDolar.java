package br.gov.tordetra.gcap.entidades.apuracao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import serpro.ppgd.negocio.Observador;

/**
 * Observer that splits the dollar sale value into a national-origin share and a foreign-currency
 * remainder, using the national-origin percentage of the acquisition cost.
 */
final class CalculoValorAlienacaoOrigemDolar extends Observador
{
	private ApuracaoBem bem;

	CalculoValorAlienacaoOrigemDolar (ApuracaoBem bem)
	{
		super();
		this.bem = bem;
	}

	@Override
	public final void notifica (Object objeto, String evento, Object dado1, Object dado2)
	{
		CampoNumericoNaoNegativo valor;

		// parcela de origem nacional: valor de alienação vezes o percentual de origem nacional
		valor = new CampoNumericoNaoNegativo (null, "ValorAlienacaoMNDolar", 11, 9);
		valor.atribui (bem.getValorAlienacaoDolar ().calcula ('*', bem.getPercentualCustoAquisicaoOrigemMN ()).calculaComLiteral ('/', "100,00"));
		valor.converteQtdCasasDecimais (2);
		bem.getValorAlienacaoOrigemNacionalDolar ().atribui (valor);

		// o restante fica para a origem em moeda estrangeira
		if (bem.getPercentualCustoAquisicaoOrigemME ().comparacao (">", "0,00"))
			bem.getValorAlienacaoOrigemMEDolar ().atribui (bem.getValorAlienacaoDolar ().calcula ('-', bem.getValorAlienacaoOrigemNacionalDolar ()));
		else
			bem.getValorAlienacaoOrigemMEDolar ().clear ();
	}
}
