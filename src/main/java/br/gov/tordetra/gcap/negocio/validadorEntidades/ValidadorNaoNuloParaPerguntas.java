package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;

/** Required answer to a question of an imóvel; each subclass says when the question is asked. */
public abstract class ValidadorNaoNuloParaPerguntas extends ValidadorNaoNuloGCAP {

	/**
	 * Protected so subclasses can ask whether the question is shown for this property.
	 */
	protected final ItemDadosBemImovel imovel;

	public ValidadorNaoNuloParaPerguntas(byte pSeveridade, ItemDadosBemImovel pImovel) {
		super(pSeveridade);
		this.imovel = pImovel;
	}
}
