/*
 * Warns with severity 2 when the information is a ValorBigDecimal reported as empty. Any other
 * type, or a filled value, gives a severity-0 result rather than null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDeValorZerado extends ValidadorDefault {

	public ValidadorDeValorZerado(byte severidade) {
		super(severidade);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = new RetornoValidacao((byte) 0);
		Informacao info = getInformacao();
		if (info instanceof ValorBigDecimal) {
			ValorBigDecimal valor = (ValorBigDecimal) info;
			if (valor.isVazio()) {
				// The message text is fixed and is the same whatever field this validator is
				// attached to.
				retorno = new RetornoValidacao("O custo de aquisição esta zerado", (byte) 2);
			}
		}
		return retorno;
	}

}
