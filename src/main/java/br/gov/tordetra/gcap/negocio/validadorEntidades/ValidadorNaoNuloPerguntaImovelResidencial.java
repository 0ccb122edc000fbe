/*
 * Applies the inherited required-answer check to the residential question only while PerguntasBO
 * shows that question for this imóvel.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.bo.PerguntasBO;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import serpro.ppgd.negocio.RetornoValidacao;

/** "Imóvel residencial?" must be answered while the question is asked. */
public class ValidadorNaoNuloPerguntaImovelResidencial extends ValidadorNaoNuloParaPerguntas {

	public ValidadorNaoNuloPerguntaImovelResidencial(byte pSeveridade, ItemDadosBemImovel pImovel) {
		super(pSeveridade, pImovel);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// Returning null means no error, so a hidden question never blocks; the display rule is
		// checked again at each validation.
		return PerguntasBO.getInstancia().deveExibirPerguntaImovelResidencial(imovel) ? super.validarImplementado() : null;
	}
}
