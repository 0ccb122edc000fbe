/*
 * Validator for a sale on credit that fails when the brokerage of the parcels plus that of earlier
 * years is greater than the brokerage stated for the operation; the message shows both amounts
 * prefixed with the currency.
 */
package br.gov.tordetra.gcap.entidades.calculo;

import classes.Mensagens;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.Valor;

/**
 * Na alienação a prazo, a corretagem das parcelas somada à paga em anos anteriores não pode passar
 * da corretagem informada na operação.
 */
public class ValidadorCorretagemTotalExcedida extends ValidadorDefault {

	private String moeda;
	private Valor corretagemParcelas;
	private Valor corretagemAnosAnteriores;
	private Valor corretagem;
	private Logico alienacaoAPrazo;

	public ValidadorCorretagemTotalExcedida(String moeda, Valor corretagemParcelas, Valor corretagemAnosAnteriores, Valor corretagem, Logico alienacaoAPrazo) {
		super((byte) 3);
		this.moeda = moeda;
		this.corretagemParcelas = corretagemParcelas;
		this.corretagemAnosAnteriores = corretagemAnosAnteriores;
		this.corretagem = corretagem;
		this.alienacaoAPrazo = alienacaoAPrazo;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// The sum is taken before the credit test; it feeds both the comparison and the message.
		Valor total = corretagemParcelas.operacao('+', corretagemAnosAnteriores);
		// Applies only when alienacaoAPrazo holds Logico.SIM; a strict greater-than lets a total
		// equal to the stated brokerage pass, e.g. 600 + 400 against 1,000.
		if (Logico.SIM.equals(alienacaoAPrazo.naoFormatado()) && total.comparacao(">", corretagem)) {
			return new RetornoValidacao(Mensagens.getMensagem("corretagemTotalExcedida",
					new String[] { moeda + " " + total.formatado(), moeda + " " + corretagem.formatado() }));
		}
		// Returned both for cash sales and for totals within the limit.
		return new RetornoValidacao((byte) 0);
	}
}
