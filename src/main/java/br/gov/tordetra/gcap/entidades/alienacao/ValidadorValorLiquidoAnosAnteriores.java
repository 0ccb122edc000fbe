/*
 * Validator that checks the stored earlier-years net received value against a value rebuilt from
 * the earlier-years received amount and brokerage.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorValorLiquidoAnosAnteriores extends ValidadorNaoNulo {

	private Alienacao alienacao;

	ValidadorValorLiquidoAnosAnteriores(Alienacao alienacao, byte showMessages) {
		super((byte) 3);
		this.alienacao = alienacao;
	}

	public final RetornoValidacao validarImplementado() {

		// The same b calls as in ObservadorValorLiquidoAnosAnteriores rebuild the value, so the
		// two classes must stay in step or this check fails.
		CampoNumericoNaoNegativo resultado = new CampoNumericoNaoNegativo(null, "resultado");
		resultado.b(alienacao.getValorRecebidoAnosAnteriores());
		resultado.b('-', alienacao.getCorretagemAnosAnteriores());
		
		// The scratch field and the stored field are compared with equals.
		if (!resultado.equals(alienacao.getValorLiquidoRecebidoAnosAnteriores())) {
			return new RetornoValidacao(Mensagens.getMensagem("valorLiquidoAnosAnterioresDiferente"));
		}
		
		return new RetornoValidacao((byte) 0);
	}

}
