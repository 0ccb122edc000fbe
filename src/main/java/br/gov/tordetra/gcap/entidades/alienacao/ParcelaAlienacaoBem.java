/*
 * Holds the figures of one instalment received in the deferred sale of a property as a flat set of
 * non-negative numeric fields, created through the inherited valor and percentual helpers. Amounts
 * are kept per origin: the reais (MN) part and the foreign-currency (ME) part, in dollars and in
 * reais, each with a percentage and a value for every reduction step. No observer is registered
 * here, so no field is derived from another inside this class. Callers read and write the fields
 * through the getters, and the class only adds up the six reduction values of one origin on
 * demand, through soma.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

/**
 * Parcela recebida na alienação a prazo de um bem (imóvel ou móvel). Para bem adquirido no
 * exterior os valores vêm em dólar e separados pela origem dos rendimentos do custo: a parte em
 * reais (MN) e a parte em moeda estrangeira (ME), cada uma com suas reduções.
 */
public class ParcelaAlienacaoBem extends ParcelaAlienacao {

	/**
	 * Totals received, brokerage in dollars and net sale value, each labelled by a constant
	 * inherited from ParcelaAlienacao; dollar and real figures are separate fields, and no code
	 * here converts one into the other.
	 */
	private CampoNumericoNaoNegativo valorRecebidoDolar = valor(CAMPO_VALOR_RECEBIDO_DOLAR);
	private CampoNumericoNaoNegativo valorRecebidoReal = valor(CAMPO_VALOR_RECEBIDO_REAL);
	private CampoNumericoNaoNegativo custoCorretagemDolar = valor(CAMPO_CUSTO_CORRETAGEM_DOLAR);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoDolar = valor(CAMPO_VALOR_LIQUIDO_ALIENACAO_DOLAR);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoReal = valor(CAMPO_VALOR_LIQUIDO_ALIENACAO_REAL);
	/**
	 * The instalment split by origin: the reais part in dollars and in reais, the foreign-currency
	 * part only in dollars. These three use literal labels instead of inherited constants.
	 */
	private CampoNumericoNaoNegativo valorAlienacaoOrigemNacionalDolar = valor("Valor da Parcela em Reais (US$)");
	private CampoNumericoNaoNegativo valorAlienacaoOrigemNacionalReal = valor("Valor da Parcela em Reais (R$)");
	private CampoNumericoNaoNegativo valorAlienacaoOrigemMEDolar = valor("Valor da Parcela em Moeda Estrangeira (US$)");
	/**
	 * Proportional acquisition cost for this instalment per origin, the reais part in reais and
	 * the foreign-currency part in dollars; the Torna pair holds the same split when the cost is
	 * the part proportional to the torna.
	 */
	private CampoNumericoNaoNegativo custoAquisicaoProporcionalOrigemNacionalReal = valor(CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_NACIONAL_REAL);
	private CampoNumericoNaoNegativo custoAquisicaoProporcionalOrigemMEDolar = valor(CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_ME_DOLAR);
	private CampoNumericoNaoNegativo custoAquisicaoTornaProporcionalOrigemNacionalReal = valor(CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_NACIONAL_REAL);
	private CampoNumericoNaoNegativo custoAquisicaoTornaProporcionalOrigemMEDolar = valor(CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_ME_DOLAR);
	/**
	 * First gain of the instalment: the reais part in reais, the foreign-currency part both in
	 * dollars and in reais, and the total in reais.
	 */
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalOrigemNacionalReal = valor(CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_NACIONAL_REAL);
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalOrigemMEDolar = valor(CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_DOLAR);
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalOrigemMEReal = valor(CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_REAL);
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalTotalReal = valor(CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_TOTAL_REAL);
	/**
	 * Gains left after each reduction stage per origin, all in reais: stage 2 after Lei 7.713, 3
	 * after FR1, 4 after FR2, 5 after the remaining exemptions; only stage 5 also has a total
	 * field.
	 */
	private CampoNumericoNaoNegativo ganhoCapital2ProporcionalMN = valor("Ganho após Lei 7.713 em Reais (R$)");
	private CampoNumericoNaoNegativo ganhoCapital2ProporcionalME = valor("Ganho após Lei 7.713 em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo ganhoCapital3ProporcionalMN = valor("Ganho após FR1 em Reais (R$)");
	private CampoNumericoNaoNegativo ganhoCapital3ProporcionalME = valor("Ganho após FR1 em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo ganhoCapital4ProporcionalMN = valor("Ganho após FR2 em Reais (R$)");
	private CampoNumericoNaoNegativo ganhoCapital4ProporcionalME = valor("Ganho após FR2 em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo ganhoCapital5ProporcionalMN = valor(CAMPO_GANHO_5_PROPORCIONAL_MN);
	private CampoNumericoNaoNegativo ganhoCapital5ProporcionalME = valor(CAMPO_GANHO_5_PROPORCIONAL_ME);
	private CampoNumericoNaoNegativo ganhoCapital5ProporcionalTotalReal = valor(CAMPO_GANHO_CAPITAL_5_PROPORCIONAL_TOTAL_REAL);
	/**
	 * Tax paid abroad that can be offset, labelled by an inherited constant.
	 */
	private CampoNumericoNaoNegativo impostoPagoExterior = valor(CAMPO_IMPOSTO_PAGO_EXTERIOR_PASSIVEL_COMPENSACAO);
	/**
	 * Amounts the user declares as applied in another property, for the reais part, the
	 * foreign-currency part and both together; they are distinct from the computed reduction
	 * values further down and do not enter the sums.
	 */
	private CampoNumericoNaoNegativo valorInformadoReducaoAplicacaoOutroImovelMN = valor("Valor Aplicado em Outro Imóvel em Reais (R$)");
	private CampoNumericoNaoNegativo valorInformadoReducaoAplicacaoOutroImovelME = valor("Valor Aplicado em Outro Imóvel em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo valorInformadoReducaoAplicacaoOutroImovelAmbas = valor("Valor Aplicado em Outro Imóvel nas Duas Moedas (R$)");
	/**
	 * Built with the constructor directly, with the same 11 and 4 arguments that ApuracaoBem uses
	 * for its dollar quotes, rather than through the valor helper used for amounts.
	 */
	private CampoNumericoNaoNegativo cotacaoDolar = new CampoNumericoNaoNegativo(this, "Cotação do Dólar", 11, 4);
	/**
	 * Percentage and resulting value for each reduction, in the order Lei 7.713, FR1, FR2, small
	 * value, single property and application in another property, each split into MN and ME. Only
	 * the value fields enter the sums below, and no code in this class derives a value from its
	 * percentage, so whoever fills one must fill the other.
	 */
	private CampoNumericoNaoNegativo percentualReducaoLei7713MN = percentual("Percentual de Redução Lei 7.713 em Reais");
	private CampoNumericoNaoNegativo valorReducaoLei7713MN = valor("Redução Lei 7.713 em Reais (R$)");
	private CampoNumericoNaoNegativo percentualReducaoLei7713ME = percentual("Percentual de Redução Lei 7.713 em Moeda Estrangeira");
	private CampoNumericoNaoNegativo valorReducaoLei7713ME = valor("Redução Lei 7.713 em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR1MN = percentual("Percentual de Redução FR1 em Reais");
	private CampoNumericoNaoNegativo valorReducaoLei11196FR1MN = valor("Redução FR1 em Reais (R$)");
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR1ME = percentual("Percentual de Redução FR1 em Moeda Estrangeira");
	private CampoNumericoNaoNegativo valorReducaoLei11196FR1ME = valor("Redução FR1 em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR2MN = percentual("Percentual de Redução FR2 em Reais");
	private CampoNumericoNaoNegativo valorReducaoLei11196FR2MN = valor("Redução FR2 em Reais (R$)");
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR2ME = percentual("Percentual de Redução FR2 em Moeda Estrangeira");
	private CampoNumericoNaoNegativo valorReducaoLei11196FR2ME = valor("Redução FR2 em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo percentualReducaoBemPequenoValorMN = percentual("Percentual de Redução Pequeno Valor em Reais");
	private CampoNumericoNaoNegativo valorReducaoBemPequenoValorMN = valor("Redução Pequeno Valor em Reais (R$)");
	private CampoNumericoNaoNegativo percentualReducaoBemPequenoValorME = percentual("Percentual de Redução Pequeno Valor em Moeda Estrangeira");
	private CampoNumericoNaoNegativo valorReducaoBemPequenoValorME = valor("Redução Pequeno Valor em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo percentualReducaoUnicoImovelMN = percentual("Percentual de Redução Único Imóvel em Reais");
	private CampoNumericoNaoNegativo valorReducaoUnicoImovelMN = valor("Redução Único Imóvel em Reais (R$)");
	private CampoNumericoNaoNegativo percentualReducaoUnicoImovelME = percentual("Percentual de Redução Único Imóvel em Moeda Estrangeira");
	private CampoNumericoNaoNegativo valorReducaoUnicoImovelME = valor("Redução Único Imóvel em Moeda Estrangeira (R$)");
	private CampoNumericoNaoNegativo percentualReducaoAplicacaoOutroImovelMN = percentual("Percentual de Redução Aplicação em Outro Imóvel em Reais");
	private CampoNumericoNaoNegativo valorReducaoAplicacaoOutroImovelMN = valor("Redução Aplicação em Outro Imóvel em Reais (R$)");
	private CampoNumericoNaoNegativo percentualReducaoAplicacaoOutroImovelME = percentual("Percentual de Redução Aplicação em Outro Imóvel em Moeda Estrangeira");
	private CampoNumericoNaoNegativo valorReducaoAplicacaoOutroImovelME = valor("Redução Aplicação em Outro Imóvel em Moeda Estrangeira (R$)");

	@Override
	public ParcelaAlienacaoBem obterCopia() {
		// The cast holds only when the inherited copy has this runtime class; otherwise it throws
		// ClassCastException. The override only narrows the return type so callers get the
		// subclass without casting.
		return (ParcelaAlienacaoBem) super.obterCopia();
	}

	/** Soma das reduções da parcela na parte em moeda estrangeira. */
	public Campo obterSomatorioReducoesME() {
		// Adds the six ME reduction values in stage order, leaving out percentages and declared
		// application amounts. For example values 270, 0, 0, 50, 0 and 0 give 320. The sum is
		// built afresh on each call and does not follow later edits.
		return soma(valorReducaoLei7713ME, valorReducaoLei11196FR1ME, valorReducaoLei11196FR2ME, valorReducaoBemPequenoValorME, valorReducaoUnicoImovelME, valorReducaoAplicacaoOutroImovelME);
	}

	/** Soma das reduções da parcela na parte em reais. */
	public Campo obterSomatorioReducoesMN() {
		// Same six reductions for the reais part; the two origins are summed apart, so a total
		// over both needs both calls.
		return soma(valorReducaoLei7713MN, valorReducaoLei11196FR1MN, valorReducaoLei11196FR2MN, valorReducaoBemPequenoValorMN, valorReducaoUnicoImovelMN, valorReducaoAplicacaoOutroImovelMN);
	}

	/**
	 * Static and package-private so other classes of the alienacao package can reuse it; any Campo
	 * may be passed, not only non-negative ones.
	 */
	static Campo soma(Campo... campos) {
		// The accumulator is a new Campo on every call, separate from the parcel's fields; with no
		// arguments this fresh Campo is returned untouched.
		Campo total = new Campo();
		// Folds each field into the running total in argument order with the '+' operation.
		for (Campo c : campos) total.aplicarOperacao('+', c);
		return total;
	}

	/**
	 * Each getter returns the live field, so writing through it changes this instalment's state;
	 * there are no setters, and no code in this class replaces a field after construction.
	 */
	public CampoNumericoNaoNegativo getValorRecebidoDolar() { return valorRecebidoDolar; }
	public CampoNumericoNaoNegativo getValorRecebidoReal() { return valorRecebidoReal; }
	public CampoNumericoNaoNegativo getCustoCorretagemDolar() { return custoCorretagemDolar; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoDolar() { return valorLiquidoAlienacaoDolar; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoReal() { return valorLiquidoAlienacaoReal; }
	public CampoNumericoNaoNegativo getValorAlienacaoOrigemNacionalDolar() { return valorAlienacaoOrigemNacionalDolar; }
	public CampoNumericoNaoNegativo getValorAlienacaoOrigemNacionalReal() { return valorAlienacaoOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getValorAlienacaoOrigemMEDolar() { return valorAlienacaoOrigemMEDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoProporcionalOrigemNacionalReal() { return custoAquisicaoProporcionalOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoProporcionalOrigemMEDolar() { return custoAquisicaoProporcionalOrigemMEDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaProporcionalOrigemNacionalReal() { return custoAquisicaoTornaProporcionalOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaProporcionalOrigemMEDolar() { return custoAquisicaoTornaProporcionalOrigemMEDolar; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalOrigemNacionalReal() { return ganhoCapital1ProporcionalOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalOrigemMEDolar() { return ganhoCapital1ProporcionalOrigemMEDolar; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalOrigemMEReal() { return ganhoCapital1ProporcionalOrigemMEReal; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalTotalReal() { return ganhoCapital1ProporcionalTotalReal; }
	public CampoNumericoNaoNegativo getGanhoCapital2ProporcionalMN() { return ganhoCapital2ProporcionalMN; }
	public CampoNumericoNaoNegativo getGanhoCapital2ProporcionalME() { return ganhoCapital2ProporcionalME; }
	public CampoNumericoNaoNegativo getGanhoCapital3ProporcionalMN() { return ganhoCapital3ProporcionalMN; }
	public CampoNumericoNaoNegativo getGanhoCapital3ProporcionalME() { return ganhoCapital3ProporcionalME; }
	public CampoNumericoNaoNegativo getGanhoCapital4ProporcionalMN() { return ganhoCapital4ProporcionalMN; }
	public CampoNumericoNaoNegativo getGanhoCapital4ProporcionalME() { return ganhoCapital4ProporcionalME; }
	public CampoNumericoNaoNegativo getGanhoCapital5ProporcionalMN() { return ganhoCapital5ProporcionalMN; }
	public CampoNumericoNaoNegativo getGanhoCapital5ProporcionalME() { return ganhoCapital5ProporcionalME; }
	public CampoNumericoNaoNegativo getGanhoCapital5ProporcionalTotalReal() { return ganhoCapital5ProporcionalTotalReal; }
	public CampoNumericoNaoNegativo getImpostoPagoExterior() { return impostoPagoExterior; }
	public CampoNumericoNaoNegativo getValorInformadoReducaoAplicacaoOutroImovelMN() { return valorInformadoReducaoAplicacaoOutroImovelMN; }
	public CampoNumericoNaoNegativo getValorInformadoReducaoAplicacaoOutroImovelME() { return valorInformadoReducaoAplicacaoOutroImovelME; }
	public CampoNumericoNaoNegativo getValorInformadoReducaoAplicacaoOutroImovelAmbas() { return valorInformadoReducaoAplicacaoOutroImovelAmbas; }
	public CampoNumericoNaoNegativo getCotacaoDolar() { return cotacaoDolar; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei7713MN() { return percentualReducaoLei7713MN; }
	public CampoNumericoNaoNegativo getValorReducaoLei7713MN() { return valorReducaoLei7713MN; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei7713ME() { return percentualReducaoLei7713ME; }
	public CampoNumericoNaoNegativo getValorReducaoLei7713ME() { return valorReducaoLei7713ME; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR1MN() { return percentualReducaoLei11196FR1MN; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR1MN() { return valorReducaoLei11196FR1MN; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR1ME() { return percentualReducaoLei11196FR1ME; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR1ME() { return valorReducaoLei11196FR1ME; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR2MN() { return percentualReducaoLei11196FR2MN; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR2MN() { return valorReducaoLei11196FR2MN; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR2ME() { return percentualReducaoLei11196FR2ME; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR2ME() { return valorReducaoLei11196FR2ME; }
	public CampoNumericoNaoNegativo getPercentualReducaoBemPequenoValorMN() { return percentualReducaoBemPequenoValorMN; }
	public CampoNumericoNaoNegativo getValorReducaoBemPequenoValorMN() { return valorReducaoBemPequenoValorMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoBemPequenoValorME() { return percentualReducaoBemPequenoValorME; }
	public CampoNumericoNaoNegativo getValorReducaoBemPequenoValorME() { return valorReducaoBemPequenoValorME; }
	public CampoNumericoNaoNegativo getPercentualReducaoUnicoImovelMN() { return percentualReducaoUnicoImovelMN; }
	public CampoNumericoNaoNegativo getValorReducaoUnicoImovelMN() { return valorReducaoUnicoImovelMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoUnicoImovelME() { return percentualReducaoUnicoImovelME; }
	public CampoNumericoNaoNegativo getValorReducaoUnicoImovelME() { return valorReducaoUnicoImovelME; }
	public CampoNumericoNaoNegativo getPercentualReducaoAplicacaoOutroImovelMN() { return percentualReducaoAplicacaoOutroImovelMN; }
	public CampoNumericoNaoNegativo getValorReducaoAplicacaoOutroImovelMN() { return valorReducaoAplicacaoOutroImovelMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoAplicacaoOutroImovelME() { return percentualReducaoAplicacaoOutroImovelME; }
	public CampoNumericoNaoNegativo getValorReducaoAplicacaoOutroImovelME() { return valorReducaoAplicacaoOutroImovelME; }
}
