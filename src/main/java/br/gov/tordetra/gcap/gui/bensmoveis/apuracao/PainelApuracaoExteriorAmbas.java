package br.gov.tordetra.gcap.gui.bensmoveis.apuracao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBem;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

/**
 * Apuração of a bem acquired abroad with income earned both in reais and in foreign currency: each
 * origin apart, in the share of the cost it paid, and the total gain.
 */
public class PainelApuracaoExteriorAmbas extends PainelCampos {

	private static final long serialVersionUID = 1L;

	private final PainelCampos origemNacional;

	private final PainelCampos origemME;

	public PainelApuracaoExteriorAmbas(AlienacaoBemMovel alienacao) {
		super(null);
		ApuracaoBem apuracao = alienacao.getApuracao();
		// A nested national panel on the same apuração, with the percentage row added after its
		// own rows.
		origemNacional = adicionar(new PainelApuracaoExteriorNacional(apuracao));
		origemNacional.adicionar("Percentual do Custo de Aquisição - (%)", apuracao.getPercentualCustoAquisicaoOrigemMN());
		// Likewise for the foreign-currency origin, with its own percentage.
		origemME = adicionar(new PainelApuracaoExteriorME(apuracao));
		origemME.adicionar("Percentual do Custo de Aquisição - (%)", apuracao.getPercentualCustoAquisicaoOrigemME());
		// Added to this panel itself, after both nested panels.
		adicionar("Ganho de Capital Total - (R$)", apuracao.getGanhoCapitalTotalExterior());
	}

	@Override
	public void atualizar() {
		// Each nested panel is refreshed by its own atualizar after this panel's.
		super.atualizar();
		origemNacional.atualizar();
		origemME.atualizar();
	}
}
