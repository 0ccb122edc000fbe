/*
 * Holds the acquisition data of one asset as fields owned by this object: date, origin of the
 * funds, currency, cost in reais, dollar rate, and dollar costs split by national and foreign
 * origin, with the national part in reais and each part's percentage. One AquisicaoOrigemObserver
 * is attached to both the origin code and the dollar total, so a change to either reaches it. The
 * two calcular methods take fields from the caller and write into this object's own dollar-total
 * and national-reais fields.
 */
package br.gov.tordetra.gcap.entidades.aquisicao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import classes.AquisicaoOrigemObserver;
import classes.TabelasBasicas;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

/**
 * Aquisição de um bem: data, custo e, para bem adquirido no exterior, a origem dos rendimentos
 * (moeda nacional, estrangeira ou ambas) com o custo em dólar de cada parte.
 */
public class Aquisicao extends ObjetoNegocio {

	/**
	 * The int and String constants carry the same three origin codes (1 reais, 2 foreign currency,
	 * 3 both) and must be changed together; each DESCRICAO constant is the text for the code with
	 * the same suffix.
	 */
	public static final int CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL = 1;
	public static final int CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA = 2;
	public static final int CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA = 3;
	public static final String STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL = "1";
	public static final String STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA = "2";
	public static final String STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA = "3";
	public static final String DESCRICAO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL = "Rendimentos auferidos originalmente em reais";
	public static final String DESCRICAO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA = "Rendimentos auferidos originalmente em moeda estrangeira";
	public static final String DESCRICAO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA = "Rendimentos auferidos originalmente em reais e em moeda estrangeira";

	private Data dataAquisicao = new Data(this, "Data de Aquisição");
	private Codigo origemRendimentos = new Codigo(this, "Origem dos Rendimentos", TabelasBasicas.getOrigemRendimentos());
	private Codigo moedaEstrangeira = new Codigo(this, "Moeda Estrangeira", TabelasBasicas.getMoedas());
	private Logico residenteBrasilAplicacaoExterior = new Logico(this, "Residente no Brasil com aplicação no exterior");
	private CampoNumericoNaoNegativo custoAquisicao = new CampoNumericoNaoNegativo(this, "Custo de Aquisição (R$)", 11, 2);
	/**
	 * The rate takes 4 as its last argument, against 2 for the money amounts, so it keeps more
	 * decimals than the costs it multiplies.
	 */
	private CampoNumericoNaoNegativo cotacaoDolarDataAquisicao = new CampoNumericoNaoNegativo(this, "Cotação do Dólar na Data de Aquisição", 11, 4);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemNacionalDolar = new CampoNumericoNaoNegativo(this, "Custo de Aquisição em Reais (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemNacionalReal = new CampoNumericoNaoNegativo(this, "Custo de Aquisição em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Custo de Aquisição em Moeda Estrangeira (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoTotalDolar = new CampoNumericoNaoNegativo(this, "Custo de Aquisição Total (US$)", 11, 2);
	/**
	 * These percentages take 9 as last argument, while the percentages in the installment
	 * collection take 6.
	 */
	private CampoNumericoNaoNegativo percentualCustoAquisicaoOrigemNacional = new CampoNumericoNaoNegativo(this, "Percentual do Custo em Reais", 3, 9);
	private CampoNumericoNaoNegativo percentualCustoAquisicaoOrigemME = new CampoNumericoNaoNegativo(this, "Percentual do Custo em Moeda Estrangeira", 3, 9);

	public Aquisicao() {
		// Os percentuais seguem a origem e os custos; o custo total em dólar e o custo em reais da
		// parte nacional são mantidos pelos observadores que a alienação do bem registra.
		AquisicaoOrigemObserver percentuais = new AquisicaoOrigemObserver(this);
		// Both registrations use the one instance built above, so an origin change and a
		// dollar-total change run the same recalculation.
		origemRendimentos.addObservador(percentuais);
		custoAquisicaoTotalDolar.addObservador(percentuais);
	}

	/**
	 * Sums the two fields passed in, not this object's own national and foreign dollar fields, so
	 * the caller decides which values count: 1,000.00 + 250.00 gives a total of 1,250.00 US$.
	 * Because the total is observed, this call also reaches the percentage observer.
	 */
	public void calcularCustoAquisicaoTotalDolar(CampoNumericoNaoNegativo origemNacionalDolar, CampoNumericoNaoNegativo origemMEDolar) {
		custoAquisicaoTotalDolar.atribuir(origemNacionalDolar.calcularOperacao('+', origemMEDolar));
	}

	/**
	 * Converts a national-origin dollar amount to reais with the given rate: 200.00 US$ at 5.1234
	 * gives 1,024.68 R$. Both factors come from the caller.
	 */
	public void calcularCustoAquisicaoReal(CampoNumericoNaoNegativo origemNacionalDolar, CampoNumericoNaoNegativo cotacaoDolar) {
		custoAquisicaoOrigemNacionalReal.atribuir(origemNacionalDolar.calcularOperacao('*', cotacaoDolar));
	}

	/**
	 * Getters hand out the field objects themselves, so callers change this acquisition in place
	 * and the observers on those fields are notified.
	 */
	public Data getDataAquisicao() { return dataAquisicao; }
	public Codigo getOrigemRendimentos() { return origemRendimentos; }
	public Codigo getMoedaEstrangeira() { return moedaEstrangeira; }
	public Logico getResidenteBrasilAplicacaoExterior() { return residenteBrasilAplicacaoExterior; }
	public CampoNumericoNaoNegativo getCustoAquisicao() { return custoAquisicao; }
	public CampoNumericoNaoNegativo getCotacaoDolarDataAquisicao() { return cotacaoDolarDataAquisicao; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemNacionalDolar() { return custoAquisicaoOrigemNacionalDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemNacionalReal() { return custoAquisicaoOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemMEDolar() { return custoAquisicaoOrigemMEDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTotalDolar() { return custoAquisicaoTotalDolar; }
	public CampoNumericoNaoNegativo getPercentualCustoAquisicaoOrigemNacional() { return percentualCustoAquisicaoOrigemNacional; }
	public CampoNumericoNaoNegativo getPercentualCustoAquisicaoOrigemME() { return percentualCustoAquisicaoOrigemME; }
}
