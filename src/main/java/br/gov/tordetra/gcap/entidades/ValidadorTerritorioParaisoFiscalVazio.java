/*
 * Validator that reports a blank answer when the declarant's country has a tax-haven territory but
 * none was filled in; otherwise it returns a result built from (byte) 0.
 */
package br.gov.tordetra.gcap.entidades;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorTerritorioParaisoFiscalVazio extends ValidadorNaoNulo {

	private IdDemonstrativoGCAP demonstrativo;



	ValidadorTerritorioParaisoFiscalVazio(IdDemonstrativoGCAP demonstrativo, byte severidadeDoAlerta) {

		super((byte) 3);

		this.demonstrativo = demonstrativo;

	}



	@Override

	public final RetornoValidacao validarImplementado() {

		// The territory is checked only when the country has one, so an empty territory alone does
		// not trigger the message.
		if (
				this.demonstrativo.paisTemTerritorioParaisoFiscal()
				&&
				this.demonstrativo.getTerritorioParaisoFiscal().isVazio()

		) {

			// The question in the message embeds the country's current content as returned by
			// getConteudoAtual(3).
			return new RetornoValidacao(

					Mensagens.getMensagem(

							"perguntaEmBranco",

							new String[]{

									"É residente de " + this.demonstrativo.getPaisDeclarante().getConteudoAtual(3) + "?"

							})

					);

		}



		return new RetornoValidacao((byte) 0);

	}

}
