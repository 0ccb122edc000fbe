/*
 * Validator that requires the dollar alienation value for goods acquired abroad, and returns a
 * byte-0 result in every other case.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorValorAlienacaoDolarExterior extends ValidadorNaoNulo {

	private AlienacaoBemMovel bemMovel;

	ValidadorValorAlienacaoDolarExterior(AlienacaoBemMovel bemMovel, byte showMessages) {
		super((byte) 3);
		this.bemMovel = bemMovel;
	}

	public final RetornoValidacao validarImplementado() {

		// An empty dollar value on an abroad-acquired bem yields erroCampoNulo naming that field.
		if (bemMovel.bemMovel.isAdquiridoNoExterior() && bemMovel.getValorAlienacaoDolar().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo",
					new String[] { bemMovel.getValorAlienacaoDolar().getNomeCampo() }));
		}
		else {
			return new RetornoValidacao((byte) 0);
		}
	}
}
