/*
 * Compares an entered amount against an instalment's net value, both passed in by the caller
 * together with the severity and message key, so one class serves several fields and currencies.
 * The two ValorPositivo objects are kept by reference and read when validation runs.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se o valor informado não excede o líquido da parcela.
 */
public class ValidadorValorInformadoParcelaMP252 extends ValidadorDefault {

	private ValorPositivo valorInformado;
	private ValorPositivo liquidoParcela;
	private String chaveMensagemErro;
	private boolean moedaEstrangeira;

	public ValidadorValorInformadoParcelaMP252(byte severidade, String chaveMensagemErro, boolean moedaEstrangeira, ValorPositivo valorInformado, ValorPositivo liquidoParcela) {
		super(severidade);
		this.chaveMensagemErro = chaveMensagemErro;
		this.moedaEstrangeira = moedaEstrangeira;
		this.valorInformado = valorInformado;
		this.liquidoParcela = liquidoParcela;
	}

	public RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = new RetornoValidacao((byte) 0);
		// Equal values pass; only a strictly greater amount fails. For foreign currency the
		// message also receives the formatted net value as its parameter.
		if (this.valorInformado.comparacao(">", this.liquidoParcela)) {
			String mensagem;
			if (!this.moedaEstrangeira) {
				mensagem = Mensagens.getMensagem(this.chaveMensagemErro);
				retorno = new RetornoValidacao(mensagem);
			} else {
				String[] strings = { this.liquidoParcela.formatado() };
				mensagem = Mensagens.getMensagem(this.chaveMensagemErro, strings);
				retorno = new RetornoValidacao(mensagem);
			}
		}

		return retorno;
	}

}
