package br.gov.tordetra.gcap.gui.bensmoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;
import classes.AquisicaoOrigemObserver;

/**
 * Acquisition cost of a bem bought abroad with income earned both in reais and in foreign
 * currency: the dollar cost of each origin and the share of the total each one paid.
 */
public class PainelIAquisicaoAmbasMoedas extends PainelCampos {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed at construction, so every later method acts on this acquisition object.
	 */
	private final Aquisicao aquisicao;

	public PainelIAquisicaoAmbasMoedas(AlienacaoBemMovel alienacao) {
		super(null);
		aquisicao = alienacao.getBemMovel().getAquisicao();
		// Only the two origin costs carry the red required mark. The total and the shares follow
		// from them.
		adicionar("<html>Custo de Aquisição em Moeda Nacional - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoOrigemNacionalDolar());
		adicionar("<html>Custo de Aquisição em Moeda Estrangeira - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoOrigemMEDolar());
		adicionar("Custo de Aquisição Total - (US$)", aquisicao.getCustoAquisicaoTotalDolar());
		adicionar("Percentual em Moeda Nacional - (%)", aquisicao.getPercentualCustoAquisicaoOrigemNacional());
		adicionar("Percentual em Moeda Estrangeira - (%)", aquisicao.getPercentualCustoAquisicaoOrigemME());
	}

	/** Binds the fields again to the acquisition's current values. */
	public void associarInformacao() {
		atualizar();
	}

	/**
	 * Puts back the shares the held origin gives (AquisicaoOrigemObserver): 100% to a single
	 * origin, none without one, so no split from the mixed case is kept.
	 */
	public void limparPercental() {
		new AquisicaoOrigemObserver(aquisicao).notifica(aquisicao, null, null, null);
	}

	/**
	 * Works the total dollar cost out from the two origins and each origin's share of it; with
	 * recalcular false the values already held are only shown again.
	 */
	public void atualizarPercentualAquisicaoMoeda(boolean recalcular) {
		if (recalcular) {
			aquisicao.calcularCustoAquisicaoTotalDolar(aquisicao.getCustoAquisicaoOrigemNacionalDolar(), aquisicao.getCustoAquisicaoOrigemMEDolar());
		}
		atualizar();
	}
}
