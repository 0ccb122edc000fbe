/*
 * Turns one currency operation into formatted strings for one report row. It reads the operation's
 * own values, plus the opening stock, average cost and balance from the currency's operations
 * collection. Because those opening values belong to the currency, every row of the same currency
 * shows the same ones.
 */
package br.gov.tordetra.gcap.impressao.pojo;

import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;

public class OperacaoMoedaRelatorio
{
	private OperacaoEspecie operacao;
	private MoedaAlienada moeda;
	
	public OperacaoMoedaRelatorio(OperacaoEspecie operacao, MoedaAlienada moeda)
	{
		this.operacao = operacao;
		this.moeda = moeda;
	}

	public String getData()
	{
		return operacao.getData().formatado();
	}
	
	public String getGanhoCapital() 
	{
		return operacao.getGanhoCapital().formatado();
	}
	
	public String getSaldo()
	{
		return operacao.getSaldo().formatado();
	}

	public String getCustoAlienacao()
	{
		return operacao.getCustoAlienacao().formatado();
	}

	public String getCustoMedio()
	{
		return operacao.getCustoMedio().formatado();
	}
	
	public String getEstoque()
	{
		return operacao.getEstoque().formatado();
	}
	
	public String getTipo()
	{
		return operacao.getTipo().formatado();
	}
	
	public String getValor()
	{
		return operacao.getValor().formatado();
	}
	
	public String getQuantidade()
	{
		return operacao.getQuantidade().formatado();
	}
	
	/**
	 * Comes from the currency's collection, not from this operation.
	 */
	public String getEstoqueInicial()
	{
		return moeda.getOperacoesEspecie().getEstoqueInicial().formatado();
	}
	
	public String getCustoMedioInicial()
	{
		return moeda.getOperacoesEspecie().getCustoMedioInicial().formatado();
	}
	
	public String getSaldoInicial()
	{
		return moeda.getOperacoesEspecie().getSaldoInicial().formatado();
	}
	
	
}
