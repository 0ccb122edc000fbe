package br.gov.tordetra.gcap.gui.bensmoveis.apuracao;

import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBem;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

/**
 * Apuração of a bem acquired abroad with income earned in foreign currency: the gain in dollars,
 * turned into reais at the dollar rate.
 */
public class PainelApuracaoExteriorME extends PainelCampos {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes ApuracaoBem, so both the bem móvel tab and the mixed-origin panel can pass their
	 * apuração.
	 */
	public PainelApuracaoExteriorME(ApuracaoBem apuracao) {
		super("Origem em Moeda Estrangeira");
		adicionar("Valor de Alienação - (US$)", apuracao.getValorAlienacaoOrigemMEDolar());
		adicionar("Custo de Corretagem - (US$)", apuracao.getCustoCorretagemOrigemMEDolar());
		adicionar("Valor Líquido de Alienação - (US$)", apuracao.getValorLiquidoAlienacaoOrigemMEDolar());
		adicionar("Custo de Aquisição - (US$)", apuracao.getCustoAquisicaoOrigemMEDolar());
		adicionar("Ganho de Capital - (US$)", apuracao.getGanhoCapital1OrigemMEDolar());
		// The dollar rate sits between the gain in dollars and the gain in reais. The cost stays
		// in dollars.
		adicionar("Cotação do Dólar", apuracao.getCotacaoDolarOrigemME());
		adicionar("Ganho de Capital - (R$)", apuracao.getGanhoCapital1OrigemMEReal());
	}
}
