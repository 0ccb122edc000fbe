package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Acquisition cost of a property bought in Brazil with no later improvements: the cost in reais,
 * and for an exchange with torna the cost of the torna.
 */
public class PainelCustoAquisicaoBemImovelBrasil extends PainelCampos {

	private static final long serialVersionUID = 1L;

	private final AlienacaoBemImovel alienacao;

	private final JEditValor custoTorna;

	public PainelCustoAquisicaoBemImovelBrasil(AlienacaoBemImovel alienacao) {
		super(null);
		this.alienacao = alienacao;
		adicionar("<html>Custo de Aquisição - (R$) <font color=red>*</font></html>", alienacao.getBemImovel().getAquisicao().getCustoAquisicao());
		// Only the torna's field is kept, because it is the one row whose visibility changes; the
		// cost in reais is always shown.
		custoTorna = adicionar("<html>Custo de Aquisição da Torna - (R$) <font color=red>*</font></html>", alienacao.getBemImovel().getAquisicao().getCustoAquisicaoTorna());
		associarInformacao();
	}

	/** Shows the current values; the torna's cost only for an exchange with torna. */
	public void associarInformacao() {
		// isPermutaComTorna is read on every call, so calling this again after the exchange type
		// changes shows or hides the torna's row.
		mostrar(custoTorna, alienacao.isPermutaComTorna());
		atualizar();
	}
}
