/*
 * Null-field validator bound to one AlienacaoBemMovel, and the base of the origin-specific cost
 * validators, which add their own conditions before delegating to it.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCampoNulo;

import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorCampoNuloExterior extends ValidadorCampoNulo {

	private AlienacaoBemMovel bemMovel;

	public ValidadorCampoNuloExterior(AlienacaoBemMovel bemMovel, byte showMessages) {
		super(showMessages);
		this.bemMovel = bemMovel;
	}

	// Só valida quando o bem foi adquirido no exterior
	public RetornoValidacao validarImplementado() {

		// A bem not acquired abroad gets null rather than a RetornoValidacao.
		if (this.bemMovel.getBemMovel().isAdquiridoNoExterior()) {
			return super.validarImplementado();
		} else {
			return null;
		}
	}
}
