/*
 * Checks that the tax paid abroad, summed over every instalment of the sale, does not exceed the
 * sale's tax-abroad value in reais. The validator is tied to one instalment, and the sum is built
 * only when that instalment has a tax-paid-abroad value. When the total is greater, the message
 * lists both the total and the sale's value.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorSomatorioImpostoPagoExterior extends ValidadorNaoNulo {
	private WeakReference<AlienacaoBem> weakAlienacao;
	private WeakReference<ParcelaAlienacaoBem> weakParcela;

	public ValidadorSomatorioImpostoPagoExterior(AlienacaoBem alienacao, ParcelaAlienacaoBem parcela) {
		super((byte) 3);

		this.weakAlienacao = new WeakReference<AlienacaoBem>(alienacao);
		this.weakParcela = new WeakReference<ParcelaAlienacaoBem>(parcela);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = new RetornoValidacao((byte) 0);
		ValorPositivo totalImpostoPagoExterior = new ValorPositivo();

		// When this instalment's value is empty, the loop is skipped and the total stays an empty
		// ValorPositivo.
		if (!this.weakParcela.get().getImpostoPagoExterior().isVazio()) {
			for (ParcelaAlienacaoBem parcela : this.weakAlienacao.get().getColecaoParcelaAlienacao().itens()) {
				// Each instalment's value is added in turn, including this one; for instalments of
				// 100 and 250 the total is 350.
				totalImpostoPagoExterior.append('+', parcela.getImpostoPagoExterior());
			}
		}

		if (totalImpostoPagoExterior.comparacao(">", this.weakAlienacao.get().getValorImpostoExteriorReal())) {
			String[] parametros = { totalImpostoPagoExterior.formatado(), this.weakAlienacao.get().getValorImpostoExteriorReal().formatado() };
			String mensagem = Mensagens.getMensagem("impostoPagoExteriorMaiorQueImpostoDevido", parametros);
			retorno = new RetornoValidacao(mensagem);
		}

		return retorno;
	}
}
