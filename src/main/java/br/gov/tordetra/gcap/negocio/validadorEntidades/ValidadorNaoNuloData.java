/*
 * Extends the required-field check with a test that the value reads as a date.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import serpro.ppgd.negocio.RetornoValidacao;

/** A date that must be filled and be a real date. */
public class ValidadorNaoNuloData extends ValidadorNaoNuloGCAP {

	public ValidadorNaoNuloData(byte pSeveridade) {
		super(pSeveridade);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// Runs only when the required check passed, so an empty field gets that message, not the
		// date one; the field must be a Data.
		RetornoValidacao lRetorno = super.validarImplementado();
		if (lRetorno == null && ((serpro.ppgd.negocio.Data) getInformacao()).asDate() == null) {
			return new RetornoValidacao("O campo " + getInformacao().getNomeCampo() + " não contém uma data válida.", getSeveridade());
		}
		return lRetorno;
	}
}
