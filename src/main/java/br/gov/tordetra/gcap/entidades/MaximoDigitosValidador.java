/*
 * Validates that the integer part of an InformacaoDigitos value has no more characters than its
 * configured maximum. When it has more, it reports the information's own overflow message and
 * severity.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class MaximoDigitosValidador extends ValidadorDefault {

	public MaximoDigitosValidador(byte severidadeIntervalo) {
		super(severidadeIntervalo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see serpro.ppgd.negocio.ValidadorDefault#validarImplementado()
	 */
	public final RetornoValidacao validarImplementado() {
		// Precondition: the validated information must be an InformacaoDigitos, or this cast
		// throws ClassCastException.
		InformacaoDigitos informacao = (InformacaoDigitos) getInformacao();
		// Example: a maximum of 3 with parteInteira "1234" gives 3 < 4, so validation fails, while
		// "123" passes; length counts every character of the string.
		if (informacao.getMaximoDigitosParteInteira() < informacao.getParteInteira().length()) {
			this.setSeveridade(informacao.getSeveridadeValidacaoMaximoDigitos());
			this.setMensagemValidacao(informacao.getMsgErroEstourodigitos());
			RetornoValidacao retorno = new RetornoValidacao(informacao.getMsgErroEstourodigitos(), informacao
					.getSeveridadeValidacaoMaximoDigitos());
			return retorno;
		}
		// Null signals that no problem was found.
		return null;
	}
}
