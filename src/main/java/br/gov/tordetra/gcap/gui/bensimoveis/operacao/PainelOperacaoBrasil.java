package br.gov.tordetra.gcap.gui.bensimoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

/**
 * Sale values of a property in Brazil, in reais: the sale value and the brokerage cost.
 */
public class PainelOperacaoBrasil extends PainelCampos {

	private static final long serialVersionUID = 1L;

	public PainelOperacaoBrasil(AlienacaoBemImovel alienacao) {
		super(null);
		// The red asterisk marks the sale value as required; the brokerage cost is shown without
		// one.
		adicionar("<html>Valor de Alienação - (R$) <font color=red>*</font></html>", alienacao.getValorAlienacao());
		adicionar("Custo de Corretagem - (R$)", alienacao.getCustoCorretagem());
	}

	/** Shows the sale's current values again. */
	public final void atualizarTela() {
		atualizar();
	}
}
