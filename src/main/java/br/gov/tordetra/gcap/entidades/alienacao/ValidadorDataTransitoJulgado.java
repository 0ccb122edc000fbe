/*
 * Validator that keeps its parent's date-check result only while the Alienacao reports the
 * final-judgment date as mandatory.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorDataMuitoAntiga;

import serpro.ppgd.negocio.RetornoValidacao;

final class ValidadorDataTransitoJulgado extends ValidadorDataMuitoAntiga {

	private Alienacao alienacao;

	ValidadorDataTransitoJulgado(Alienacao alienacao, byte showMessages) {
		super((byte) 3);
		this.alienacao = alienacao;
	}

	public final RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = super.validarImplementado();
		// A null parent result and an optional date both end in a byte-0 result, so this method
		// never returns null.
		if (retorno != null && alienacao.isDataTransitoJulgadoObrigatoria()) {
			return retorno;
		}
		return new RetornoValidacao((byte) 0);
	}
}
