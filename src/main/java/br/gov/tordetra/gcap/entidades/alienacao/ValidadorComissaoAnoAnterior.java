/*
 * Validator that rejects earlier-year brokerage on a Brazilian alienation when a with '>' reports
 * it against the earlier-year received value.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class ValidadorComissaoAnoAnterior extends ValidadorDefault {

	private Alienacao alienacao;

	ValidadorComissaoAnoAnterior(Alienacao alienacao, byte showMessages) {
		super((byte) 3);
		this.alienacao = alienacao;
	}

	public final RetornoValidacao validarImplementado() {

		// All three tests must hold, and if any one fails the result is built from byte 0 instead
		// of the erroComissaoMaiorAlienacaoAnoAnterior message.
		if (alienacao.isAlienacaoBrasil() && alienacao.isAlienacaoEmAnoAnterior()
				&& alienacao.getCorretagemAnosAnteriores().a(">", alienacao.getValorRecebidoAnosAnteriores())) {
			return new RetornoValidacao(Mensagens.getMensagem("erroComissaoMaiorAlienacaoAnoAnterior"));
		} else {
			return new RetornoValidacao((byte) 0);
		}
	}
}
