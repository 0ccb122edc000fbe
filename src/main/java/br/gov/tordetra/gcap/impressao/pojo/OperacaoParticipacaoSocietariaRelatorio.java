/*
 * Turns one participação societária operation into formatted strings for a report row. The
 * operation's type code decides whether its quantity is shown as incoming or outgoing, and the
 * other column shows "0".
 */
package br.gov.tordetra.gcap.impressao.pojo;

import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;

public class OperacaoParticipacaoSocietariaRelatorio {

	private OperacaoParticipacaoSocietaria operacao;
	
	public OperacaoParticipacaoSocietariaRelatorio(OperacaoParticipacaoSocietaria operacao)
	{
		this.operacao = operacao;
	}
	
	public String getData()
	{
		return operacao.getData().formatado();
	}
	
	public String getQuantidadeEntrada()
	{
		// Type codes "0" and "1" count as incoming. Any code other than "0", "1" or "2" shows "0"
		// in both quantity columns.
		if(operacao.getTipo().formatado().equals("0") || operacao.getTipo().formatado().equals("1"))
		{
			return operacao.getQuantidade().formatado();
		}
		return "0";
	}
	
	public String getQuantidadeSaida()
	{
		if(operacao.getTipo().formatado().equals("2"))
		{
			return operacao.getQuantidade().formatado();
		}
		return "0";		
	}
	
	public String getValor()
	{
		return operacao.getValor().formatado();
	}
	
	public String getEstoque()
	{
		return operacao.getEstoque().formatado();
	}
	
	public String getSaldo()
	{
		return operacao.getSaldo().formatado();
	}
	
	public String getCustoMedio()
	{
		return operacao.getCustoMedio().formatado();
	}

	public String getCustoAlienacao()
	{
		return operacao.getCustoAlienacao().formatado();
	}

	public String getTipo()
	{
		return operacao.getTipo().formatado();
	}
}
