/*
 * Extends the basic sale result with dollar figures for a property bought abroad, kept consistent
 * by observers that the constructor registers on the source fields. Entering a dollar sale value
 * or brokerage recomputes the net dollar value and splits both by the MN and ME cost percentages;
 * the per-origin nets follow, the reais-origin net is converted with its quote, and the ME dollar
 * gain with the ME quote. The two origin gains are not observed but set through public calcular
 * methods, which the subclass overloads with a torna argument.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Apuração de bem (imóvel ou móvel), também em dólar para o bem adquirido no exterior: o valor em
 * dólar é repartido entre a origem em reais e em moeda estrangeira pelos percentuais do custo de
 * aquisição, e o ganho de cada origem é convertido para reais pela cotação.
 */
public class ApuracaoBem extends Apuracao {

	/**
	 * Dollar inputs; the net dollar value is derived by an observer, not entered.
	 */
	private CampoNumericoNaoNegativo valorAlienacaoDolar = new CampoNumericoNaoNegativo(this, "Valor de Alienação (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoCorretagemDolar = new CampoNumericoNaoNegativo(this, "Custo de Corretagem (US$)", 11, 2);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoDolar = new CampoNumericoNaoNegativo(this, "Valor Líquido de Alienação (US$)", 11, 2);
	/**
	 * One quote per origin, with 11 and 4 as size arguments against 11 and 2 for amounts.
	 */
	private CampoNumericoNaoNegativo cotacaoDolarOrigemNacional = new CampoNumericoNaoNegativo(this, "Cotação do Dólar - Origem em Reais", 11, 4);
	private CampoNumericoNaoNegativo cotacaoDolarOrigemME = new CampoNumericoNaoNegativo(this, "Cotação do Dólar - Origem em Moeda Estrangeira", 11, 4);
	/**
	 * Shares of the acquisition cost by origin, with arguments 3 and 9; both split calculators
	 * read them.
	 */
	private CampoNumericoNaoNegativo percentualCustoAquisicaoOrigemMN = new CampoNumericoNaoNegativo(this, "Percentual do Custo em Reais", 3, 9);
	private CampoNumericoNaoNegativo percentualCustoAquisicaoOrigemME = new CampoNumericoNaoNegativo(this, "Percentual do Custo em Moeda Estrangeira", 3, 9);
	private CampoNumericoNaoNegativo valorAlienacaoOrigemNacionalDolar = new CampoNumericoNaoNegativo(this, "Valor de Alienação - Origem em Reais (US$)", 11, 2);
	private CampoNumericoNaoNegativo valorAlienacaoOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Valor de Alienação - Origem em Moeda Estrangeira (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoCorretagemOrigemNacionalDolar = new CampoNumericoNaoNegativo(this, "Custo de Corretagem - Origem em Reais (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoCorretagemOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Custo de Corretagem - Origem em Moeda Estrangeira (US$)", 11, 2);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoOrigemNacionalDolar = new CampoNumericoNaoNegativo(this, "Valor Líquido - Origem em Reais (US$)", 11, 2);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Valor Líquido - Origem em Moeda Estrangeira (US$)", 11, 2);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoOrigemNacionalReal = new CampoNumericoNaoNegativo(this, "Valor Líquido - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemNacionalReal = new CampoNumericoNaoNegativo(this, "Custo de Aquisição - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Custo de Aquisição - Origem em Moeda Estrangeira (US$)", 11, 2);
	/**
	 * Gain 1 per origin: reais in reais, ME in dollars and, after applying the ME quote, in reais.
	 */
	private CampoNumericoNaoNegativo ganhoCapital1OrigemNacionalReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital1OrigemMEDolar = new CampoNumericoNaoNegativo(this, "Ganho de Capital - Origem em Moeda Estrangeira (US$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital1OrigemMEReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapitalTotalExterior = new CampoNumericoNaoNegativo(this, "Ganho de Capital Total (R$)", 11, 2);

	/**
	 * Each observer rewrites one derived field whenever any field listed after it changes, so
	 * derived fields are not meant to be entered directly. Several listed fields are written by
	 * other observers here, so one edit runs down the chain as each assignment notifies.
	 */
	public ApuracaoBem() {
		observar(new Observador() {
			@Override
			public void notifica(Object origem, String campo, Object anterior, Object atual) {
				// Net sale value in reais from the fields inherited from Apuracao, reached through
				// getters because those fields are private to the superclass.
				getValorLiquidoAlienacao().atribuir(getValorAlienacao().calcularOperacao('-', getCustoCorretagem()));
			}
		}, getValorAlienacao(), getCustoCorretagem());
		observar(new Observador() {
			@Override
			public void notifica(Object origem, String campo, Object anterior, Object atual) {
				// Same subtraction for the dollar totals, which the origin split then reads.
				valorLiquidoAlienacaoDolar.atribuir(valorAlienacaoDolar.calcularOperacao('-', custoCorretagemDolar));
			}
		}, valorAlienacaoDolar, custoCorretagemDolar);
		// Both split calculators listen to both percentages, so changing either share reapportions
		// sale value and brokerage together.
		observar(new CalculoValorAlienacaoOrigemDolar(this), valorAlienacaoDolar, percentualCustoAquisicaoOrigemMN, percentualCustoAquisicaoOrigemME);
		observar(new CalculoCustoCorretagemOrigemDolar(this), custoCorretagemDolar, percentualCustoAquisicaoOrigemMN, percentualCustoAquisicaoOrigemME);
		// Per-origin nets in dollars, each fed by the split fields that the two calculators above
		// write.
		observar(new CalculoValorLiquidoAlienacaoOrigemNacionalDolar(this), valorAlienacaoOrigemNacionalDolar, custoCorretagemOrigemNacionalDolar);
		observar(new CalculoValorLiquidoAlienacaoOrigemMEDolar(this), valorAlienacaoOrigemMEDolar, custoCorretagemOrigemMEDolar);
		// Only the reais-origin net is converted to reais here; the ME side stays in dollars until
		// its gain is converted with its own quote by the observer below.
		observar(new CalculoValorLiquidoAlienacaoOrigemNacionalReal(this), valorLiquidoAlienacaoOrigemNacionalDolar, cotacaoDolarOrigemNacional);
		observar(new CalculoGanhoCapital1OrigemMEReal(this), ganhoCapital1OrigemMEDolar, cotacaoDolarOrigemME);
	}

	/**
	 * Registers one observer on each given field; an empty list registers nothing. Static and
	 * package-private so the subclass wires its calculators the same way.
	 */
	static void observar(Observador observador, Informacao... campos) {
		for (Informacao campo : campos) {
			campo.addObservador(observador);
		}
	}

	/** Ganho da origem em moeda estrangeira, em dólar: valor líquido menos custo (nunca negativo). */
	public void calcularGanhoCapital1OrigemMEDolar(CampoNumericoNaoNegativo valorLiquido, CampoNumericoNaoNegativo custo) {
		// Not called within this class; the caller chooses which net and cost to pass. Its result
		// is the field the ME conversion observer watches, so writing it also refreshes the ME
		// gain in reais.
		ganhoCapital1OrigemMEDolar.atribuir(valorLiquido.calcularOperacao('-', custo));
	}

	/** Ganho da origem em reais, em reais: valor líquido menos custo (nunca negativo). */
	public void calcularGanhoCapital1OrigemMNReal(CampoNumericoNaoNegativo valorLiquido, CampoNumericoNaoNegativo custo) {
		// Writes the reais-origin gain, already in reais, so no conversion step follows it.
		ganhoCapital1OrigemNacionalReal.atribuir(valorLiquido.calcularOperacao('-', custo));
	}

	/**
	 * Getters return the live fields, so writes through them trigger the observers above.
	 * ganhoCapitalTotalExterior is not written anywhere in this class.
	 */
	public CampoNumericoNaoNegativo getValorAlienacaoDolar() { return valorAlienacaoDolar; }
	public CampoNumericoNaoNegativo getCustoCorretagemDolar() { return custoCorretagemDolar; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoDolar() { return valorLiquidoAlienacaoDolar; }
	public CampoNumericoNaoNegativo getCotacaoDolarOrigemNacional() { return cotacaoDolarOrigemNacional; }
	public CampoNumericoNaoNegativo getCotacaoDolarOrigemME() { return cotacaoDolarOrigemME; }
	public CampoNumericoNaoNegativo getPercentualCustoAquisicaoOrigemMN() { return percentualCustoAquisicaoOrigemMN; }
	public CampoNumericoNaoNegativo getPercentualCustoAquisicaoOrigemME() { return percentualCustoAquisicaoOrigemME; }
	public CampoNumericoNaoNegativo getValorAlienacaoOrigemNacionalDolar() { return valorAlienacaoOrigemNacionalDolar; }
	public CampoNumericoNaoNegativo getValorAlienacaoOrigemMEDolar() { return valorAlienacaoOrigemMEDolar; }
	public CampoNumericoNaoNegativo getCustoCorretagemOrigemNacionalDolar() { return custoCorretagemOrigemNacionalDolar; }
	public CampoNumericoNaoNegativo getCustoCorretagemOrigemMEDolar() { return custoCorretagemOrigemMEDolar; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoOrigemNacionalDolar() { return valorLiquidoAlienacaoOrigemNacionalDolar; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoOrigemMEDolar() { return valorLiquidoAlienacaoOrigemMEDolar; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoOrigemNacionalReal() { return valorLiquidoAlienacaoOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemNacionalReal() { return custoAquisicaoOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemMEDolar() { return custoAquisicaoOrigemMEDolar; }
	public CampoNumericoNaoNegativo getGanhoCapital1OrigemNacionalReal() { return ganhoCapital1OrigemNacionalReal; }
	public CampoNumericoNaoNegativo getGanhoCapital1OrigemMEDolar() { return ganhoCapital1OrigemMEDolar; }
	public CampoNumericoNaoNegativo getGanhoCapital1OrigemMEReal() { return ganhoCapital1OrigemMEReal; }
	public CampoNumericoNaoNegativo getGanhoCapitalTotalExterior() { return ganhoCapitalTotalExterior; }
}
