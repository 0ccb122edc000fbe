package br.gov.tordetra.gcap.gui.bensmoveis.apuracao;

import br.gov.tordetra.gcap.entidades.apuracao.Apuracao;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

/**
 * Apuração of a bem acquired in Brazil: sale, brokerage, net value, cost and gain, in reais.
 */
public class PainelApuracaoBrasil extends PainelCampos {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes the base Apuracao type and passes no heading, unlike the exterior panels, which title
	 * their section by origin.
	 */
	public PainelApuracaoBrasil(Apuracao apuracao) {
		super(null);
		adicionar("Valor de Alienação - (R$)", apuracao.getValorAlienacao());
		adicionar("Custo de Corretagem - (R$)", apuracao.getCustoCorretagem());
		adicionar("Valor Líquido de Alienação - (R$)", apuracao.getValorLiquidoAlienacao());
		adicionar("Custo de Aquisição - (R$)", apuracao.getCustoAquisicao());
		adicionar("Ganho de Capital - (R$)", apuracao.getGanhoCapital1());
	}
}
