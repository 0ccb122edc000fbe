/*
 * Validator that requires the alienation-date dollar quote only for goods acquired abroad, and
 * returns a byte-0 result in every other case.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorCotacaoDolarExterior extends ValidadorNaoNulo {

	private AlienacaoBemMovel bemMovel;

	ValidadorCotacaoDolarExterior(AlienacaoBemMovel bemMovel, byte showMessages) {
		super((byte) 3);
		this.bemMovel = bemMovel;
	}

	public final RetornoValidacao validarImplementado() {

		// The erroCampoNulo message takes the quote field's own name, so renaming that field
		// changes the text shown.
		if (bemMovel.bemMovel.isAdquiridoNoExterior() && bemMovel.getCotacaoDolarDataAlienacao().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { bemMovel
					.getCotacaoDolarDataAlienacao().getNomeCampo() }));
		} 
		else {
			return new RetornoValidacao((byte) 0);
		}
	}
}
