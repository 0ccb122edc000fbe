/*
 * Validator that makes the alienation value of a share-holding alienation required, with no
 * condition on origin or place.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorValorAlienacaoSocietaria extends ValidadorNaoNulo {

	private AlienacaoParticipacaoSocietaria participacaoSocietaria;

	ValidadorValorAlienacaoSocietaria(AlienacaoParticipacaoSocietaria participacaoSocietaria, byte showMessages) {
		super((byte) 3);
		this.participacaoSocietaria = participacaoSocietaria;
	}

	public final RetornoValidacao validarImplementado() {

		// An empty value yields erroCampoNulo filled with the field's name, and otherwise the
		// result is built from byte 0.
		if (participacaoSocietaria.getValorAlienacao().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { participacaoSocietaria
					.getValorAlienacao().getNomeCampo() }));

		} else {
			return new RetornoValidacao((byte) 0);
		}
	}
}
