/*
 * Required-field check: a filled informação returns null; an empty one returns a RetornoValidacao
 * at this validator's severity.
 */
package classes;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Campo obrigatório: vazio dá a mensagem dada ou "erroCampoNulo" com o nome do campo.
 */
public class ValidadorCampoNulo extends ValidadorNaoNulo {

	public ValidadorCampoNulo(byte severidade) {
		super(severidade);
	}

	public ValidadorCampoNulo(byte severidade, String mensagem) {
		super(severidade, mensagem);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		if (!getInformacao().isVazio()) return null;
		String mensagem = getMensagemValidacao();
		// A null or empty configured message falls back to the erroCampoNulo text with the field's
		// name filled in.
		if (mensagem == null || mensagem.isEmpty()) mensagem = Mensagens.getMensagem("erroCampoNulo", new String[] { getInformacao().getNomeCampo() });
		return new RetornoValidacao(mensagem, getSeveridade());
	}
}
