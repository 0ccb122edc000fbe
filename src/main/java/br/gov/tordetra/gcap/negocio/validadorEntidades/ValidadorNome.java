/*
 * Rejects a filled name made only of digits, signs or spaces.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** A filled name (of a person, company or bem) must hold at least one letter. */
public class ValidadorNome extends ValidadorDefault {

	private String nomeCampo;

	public ValidadorNome(byte pSeveridade) {
		super(pSeveridade);
	}

	public ValidadorNome(String pNomeCampo, byte pSeveridade) {
		this(pSeveridade);
		this.nomeCampo = pNomeCampo;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		String lNome = getInformacao().asString();
		// Blank values pass, which leaves emptiness to other validators; \p{L} matches any Unicode
		// letter, accented ones too, and (?s) lets the match cross line breaks. Example: "123"
		// fails and "Ana 2" passes.
		if (lNome.trim().isEmpty() || lNome.matches("(?s).*\\p{L}.*")) {
			return null;
		}
		return new RetornoValidacao("O campo " + (nomeCampo == null ? getInformacao().getNomeCampo() : nomeCampo) + " deve conter letras.", getSeveridade());
	}
}
