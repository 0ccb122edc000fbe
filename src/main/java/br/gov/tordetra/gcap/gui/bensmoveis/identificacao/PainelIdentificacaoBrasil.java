package br.gov.tordetra.gcap.gui.bensmoveis.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditData;

/**
 * Identification of a bem acquired in Brazil: its specification, acquisition date and cost in
 * reais.
 */
public class PainelIdentificacaoBrasil extends PainelCampos {

	private static final long serialVersionUID = 1L;

	/**
	 * Specificação is the only field marked required here. The cost field is added without an
	 * editor component, unlike the two above it.
	 */
	public PainelIdentificacaoBrasil(AlienacaoBemMovel alienacao) {
		super("Identificação");
		adicionar("<html>Especificação <font color=red>*</font></html>", new JEditAlfa(), alienacao.getBemMovel().getEspecificacao());
		adicionar("<html>Data de Aquisição</html>", new JEditData(), alienacao.getBemMovel().getAquisicao().getDataAquisicao());
		adicionar("<html>Custo de Aquisição - (R$)</html>", alienacao.getBemMovel().getAquisicao().getCustoAquisicao());
	}

	/** Called when the card is brought forward: the fields show the current values again. */
	public final void aoExibir() {
		// Everything is rebuilt from the model, so edits made on other cards show up here.
		atualizar();
	}
}
