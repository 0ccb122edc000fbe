/*
 * Exposes the figures of one ApuracaoBemMovel as formatted strings for a report. Values are split
 * between national-origin and foreign-currency (ME) origin amounts, in dollars and in reais. Each
 * getter formats its value when it is called, so the report shows the figures as they are at that
 * moment. Most getters read the source value of the same name.
 */
package br.gov.tordetra.gcap.impressao.pojo;

import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemMovel;

public class ApuracaoRelatorio
{
	/**
	 * Every getter reads from this object. None of them keeps its own copy.
	 */
	private ApuracaoBemMovel apuracao;
	
	public ApuracaoRelatorio(ApuracaoBemMovel apuracao)
	{
		this.apuracao = apuracao;
	}

	public String getValorAlienacaoOrigemNacionalDolar()
	{
		return apuracao.getValorAlienacaoOrigemNacionalDolar().formatado();
	}

	public String getValorAlienacaoOrigemMEDolar()
	{
		return apuracao.getValorAlienacaoOrigemMEDolar().formatado();
	}

	public String getCustoCorretagemOrigemNacionalDolar()
	{
		return apuracao.getCustoCorretagemOrigemNacionalDolar().formatado();
	}

	public String getCustoCorretagemOrigemMEDolar()
	{
		return apuracao.getCustoCorretagemOrigemMEDolar().formatado();
	}

	public String getValorLiquidoAlienacaoOrigemNacionalDolar()
	{
		return apuracao.getValorLiquidoAlienacaoOrigemNacionalDolar().formatado();
	}

	public String getValorLiquidoAlienacaoOrigemMEDolar()
	{
		return apuracao.getValorLiquidoAlienacaoOrigemMEDolar().formatado();
	}

	public String getCotacaoDolarOrigemNacional()
	{
		return apuracao.getCotacaoDolarOrigemNacional().formatado();
	}

	public String getValorLiquidoAlienacaoOrigemNacionalReal()
	{
		return apuracao.getValorLiquidoAlienacaoOrigemNacionalReal().formatado();
	}

	public String getCustoAquisicaoOrigemNacionalReal()
	{
		return apuracao.getCustoAquisicaoOrigemNacionalReal().formatado();
	}

	public String getCustoAquisicaoOrigemMEDolar()
	{
		return apuracao.getCustoAquisicaoOrigemMEDolar().formatado();
	}

	public String getGanhoCapital1OrigemNacionalReal()
	{
		return apuracao.getGanhoCapital1OrigemNacionalReal().formatado();
	}

	public String getGanhoCapital1OrigemMEDolar()
	{
		return apuracao.getGanhoCapital1OrigemMEDolar().formatado();
	}

	public String getCotacaoDolarOrigemME()
	{
		return apuracao.getCotacaoDolarOrigemME().formatado();
	}

	public String getGanhoCapital1OrigemMEReal()
	{
		return apuracao.getGanhoCapital1OrigemMEReal().formatado();
	}

	/**
	 * The name differs from its source: this returns getGanhoCapitalTotalExterior, not a separate
	 * national-plus-ME sum.
	 */
	public String getGanhoCapital1NacionalMaisMEReal()
	{
		return apuracao.getGanhoCapitalTotalExterior().formatado();
	}

	/**
	 * These last three read the dollar values that carry no origin split.
	 */
	public String getValorAlienacaoDolar()
	{
		return apuracao.getValorAlienacaoDolar().formatado();
	}

	public String getCustoCorretagemDolar()
	{
		return apuracao.getCustoCorretagemDolar().formatado();
	}

	public String getValorLiquidoAlienacaoDolar()
	{
		return apuracao.getValorLiquidoAlienacaoDolar().formatado();
	}

}
