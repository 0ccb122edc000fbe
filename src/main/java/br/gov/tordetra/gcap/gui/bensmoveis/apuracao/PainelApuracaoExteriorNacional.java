package br.gov.tordetra.gcap.gui.bensmoveis.apuracao;

import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBem;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

/**
 * Apuração of a bem acquired abroad with income earned in reais: the dollar values of the sale
 * turned into reais at the dollar rate, less the cost in reais.
 */
public class PainelApuracaoExteriorNacional extends PainelCampos {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes ApuracaoBem, so the mixed-origin panel can nest it as well.
	 */
	public PainelApuracaoExteriorNacional(ApuracaoBem apuracao) {
		super("Origem em Moeda Nacional");
		adicionar("Valor de Alienação - (US$)", apuracao.getValorAlienacaoOrigemNacionalDolar());
		adicionar("Custo de Corretagem - (US$)", apuracao.getCustoCorretagemOrigemNacionalDolar());
		adicionar("Valor Líquido de Alienação - (US$)", apuracao.getValorLiquidoAlienacaoOrigemNacionalDolar());
		// Here the rate comes before the net value in reais, and the cost is given only in reais.
		adicionar("Cotação do Dólar", apuracao.getCotacaoDolarOrigemNacional());
		adicionar("Valor Líquido de Alienação - (R$)", apuracao.getValorLiquidoAlienacaoOrigemNacionalReal());
		adicionar("Custo de Aquisição - (R$)", apuracao.getCustoAquisicaoOrigemNacionalReal());
		adicionar("Ganho de Capital - (R$)", apuracao.getGanhoCapital1OrigemNacionalReal());
	}
}
