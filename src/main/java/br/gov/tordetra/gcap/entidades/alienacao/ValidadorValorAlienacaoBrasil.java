/*
 * Validator that requires the alienation value for goods acquired in Brazil, and lets goods not
 * acquired in Brazil pass with a byte-0 result.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorValorAlienacaoBrasil extends ValidadorNaoNulo {

	private AlienacaoBemMovel bemMovel;

	ValidadorValorAlienacaoBrasil(AlienacaoBemMovel bemMovel, byte showMessages) {
		super((byte) 3);
		this.bemMovel = bemMovel;
	}

	public final RetornoValidacao validarImplementado() {

		// The erroCampoNulo message takes the value field's name as its only argument.
		if (bemMovel.bemMovel.isAdquiridoNoBrasil() && bemMovel.getValorAlienacao().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { bemMovel.getValorAlienacao()
					.getNomeCampo() }));
		} else {
			return new RetornoValidacao((byte) 0);
		}
	}
}
