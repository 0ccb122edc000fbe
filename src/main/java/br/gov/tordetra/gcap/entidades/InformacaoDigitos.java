package br.gov.tordetra.gcap.entidades;

/**
 * Campo numérico com limite de dígitos na parte inteira, conferido por MaximoDigitosValidador.
 */
public interface InformacaoDigitos {

	/**
	 * Limit on the digits of getParteInteira. MaximoDigitosValidador checks it at the given
	 * severity.
	 */
	int getMaximoDigitosParteInteira();

	String getParteInteira();

	byte getSeveridadeValidacaoMaximoDigitos();

	String getMsgErroEstourodigitos();

	void aplicarOperacao(char operacao, Object valor);

	boolean comparar(String operador, Object valor);
}
