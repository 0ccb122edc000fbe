/*
 * Exposes the totals of an installment collection as formatted strings, each read when its getter
 * is called.
 */
package br.gov.tordetra.gcap.impressao.pojo;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;

public class ColecaoParcelaAlienacaoRelatorio
{
	private ColecaoParcelaAlienacaoBem colecaoParcelaAlienacao;
	
	public ColecaoParcelaAlienacaoRelatorio(ColecaoParcelaAlienacaoBem colecaoParcelaAlienacao)
	{
		this.colecaoParcelaAlienacao = colecaoParcelaAlienacao;
	}
	
	public String getValorRecebidoTotal()
	{
		return colecaoParcelaAlienacao.getValorRecebidoTotal().formatado();
	}
	
	/**
	 * Reads getGanho1ProporcionalTotal under the name getGanhoProporcionalTotal.
	 */
	public String getGanhoProporcionalTotal()
	{
		return colecaoParcelaAlienacao.getGanho1ProporcionalTotal().formatado();
	}
	
	public String getImpostoDevidoTotal()
	{
		return colecaoParcelaAlienacao.getImpostoDevidoTotal().formatado();
	}
	
	public String getImpostoPagoTotal()
	{
		return colecaoParcelaAlienacao.getImpostoPagoTotal().formatado();
	}

}
