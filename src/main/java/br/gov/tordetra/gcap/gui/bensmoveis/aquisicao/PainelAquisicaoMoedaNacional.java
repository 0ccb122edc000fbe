package br.gov.tordetra.gcap.gui.bensmoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

/**
 * Acquisition cost of a bem bought abroad with income earned in reais: the cost in reais and in
 * dollars.
 */
public class PainelAquisicaoMoedaNacional extends PainelCampos {

	private static final long serialVersionUID = 1L;

	public PainelAquisicaoMoedaNacional(AlienacaoBemMovel alienacao) {
		// No heading is passed.
		super(null);
		// The red asterisk marks the reais cost as required. The dollar cost carries none.
		adicionar("<html>Custo de Aquisição - (R$) <font color=red>*</font></html>", alienacao.getBemMovel().getAquisicao().getCustoAquisicaoOrigemNacionalReal());
		adicionar("<html>Custo de Aquisição - (US$)</html>", alienacao.getBemMovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar());
	}

	/** Binds the fields again to the acquisition's current values. */
	public void associarInformacao() {
		atualizar();
	}
}
