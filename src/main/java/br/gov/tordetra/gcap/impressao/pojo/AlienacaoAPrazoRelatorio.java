/*
 * Turns one installment of a sale made on credit into formatted strings for one report row.
 * Per-installment values come from the parcela. Totals come from the alienation's whole
 * installment collection, so every row of the same alienation repeats the same totals.
 */
package br.gov.tordetra.gcap.impressao.pojo;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;

public class AlienacaoAPrazoRelatorio
{
	private ParcelaAlienacaoBem parcela;
	private AlienacaoBem alienacao;
	
	public AlienacaoAPrazoRelatorio(ParcelaAlienacaoBem parcela, AlienacaoBem alienacao)
	{
		this.parcela = parcela;
		this.alienacao = alienacao;
	}
	
	public String getDataRecebimento()
	{
		return parcela.getDataRecebimento().formatado();
	}
	
	public String getValorRecebido()
	{
		return parcela.getValorRecebido().formatado();
	}

	public String getPercentualGanho()
	{
		return parcela.getPercentualGanho().formatado();
	}

	public String getGanhoProporcional()
	{
		// Reads the installment's proportional capital gain, the one named
		// getGanhoCapital1Proporcional.
		return parcela.getGanhoCapital1Proporcional().formatado();
	}

	public String getAliquotaMedia()
	{
		return parcela.getAliquotaMedia().formatado();
	}

	public String getImpostoDevido()
	{
		return parcela.getImpostoDevido().formatado();
	}

	public String getImpostoPago()
	{
		return parcela.getImpostoPago().formatado();
	}
	
	/**
	 * Comes from the full installment collection, not from this installment.
	 */
	public String getValorRecebidoTotal()
	{
		return alienacao.getColecaoParcelaAlienacao().getValorRecebidoTotal().formatado();
	}
	
	public String getGanhoProporcionalTotal()
	{
		return alienacao.getColecaoParcelaAlienacao().getGanho1ProporcionalTotal().formatado();
	}
	
	public String getImpostoDevidoTotal()
	{
		return alienacao.getColecaoParcelaAlienacao().getImpostoDevidoTotal().formatado();
	}
	
	public String getImpostoPagoTotal()
	{
		return alienacao.getColecaoParcelaAlienacao().getImpostoPagoTotal().formatado();
	}
}
