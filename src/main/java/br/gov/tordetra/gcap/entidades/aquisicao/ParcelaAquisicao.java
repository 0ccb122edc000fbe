/*
 * One installment of a property's acquisition or renovation cost: date, index code, month and year
 * text, the amount in reais, the dollar rate, the national part in dollars and reais, the foreign
 * part in dollars, the dollar total and three shares. A single observer watches the national
 * dollar part, the foreign dollar part and the rate, and on any change it recomputes both derived
 * fields. The reais amount is not linked to the dollar fields here, and the three shares are
 * written by the owning collection.
 */
package br.gov.tordetra.gcap.entidades.aquisicao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

/**
 * Parcela do custo de aquisição (ou de reforma) de um imóvel, com a parte paga em reais e em
 * moeda estrangeira, convertidas em dólar, e a fração que representa do custo total.
 */
public class ParcelaAquisicao extends ObjetoNegocio {

	private Data data = new Data(this, "Data");
	/**
	 * Created with no table of valid codes, unlike the coded fields of Aquisicao.
	 */
	private Codigo indice = new Codigo(this, "Índice", null);
	private Alfa mesAux = new Alfa(this, "mesAux");
	private Alfa anoAux = new Alfa(this, "anoAux");
	private CampoNumericoNaoNegativo custoAquisicao = new CampoNumericoNaoNegativo(this, "Valor (R$)", 11, 2);
	private CampoNumericoNaoNegativo cotacaoDolar = new CampoNumericoNaoNegativo(this, "Cotação do Dólar", 11, 4);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemNacionalDolar = new CampoNumericoNaoNegativo(this, "Valor em Reais (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemNacionalReal = new CampoNumericoNaoNegativo(this, "Valor em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Valor em Moeda Estrangeira (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoTotalDolar = new CampoNumericoNaoNegativo(this, "Valor Total (US$)", 11, 2);
	/**
	 * Set by ColecaoParcelaAquisicao.calcularTotais; nothing in this class computes them.
	 */
	private CampoNumericoNaoNegativo percentualCustoTotal = new CampoNumericoNaoNegativo(this, "Percentual do Custo Total", 3, 6);
	private CampoNumericoNaoNegativo percentualCustoTotalReal = new CampoNumericoNaoNegativo(this, "Percentual do Custo Total em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualCustoTotalDolar = new CampoNumericoNaoNegativo(this, "Percentual do Custo Total em Dólar", 3, 6);

	public ParcelaAquisicao() {
		// Total em dólar = parte em reais + parte em moeda estrangeira; parte em reais em R$ =
		// dólar x cotação.
		Observador conversoes = new Observador() {
			@Override
			public void notifica(Object origem, String campo, Object anterior, Object atual) {
				// Both outputs are recomputed whichever input changed: 200.00 US$ national plus
				// 50.00 US$ foreign gives 250.00 US$, and at a rate of 5.0000 the national part is
				// 1,000.00 R$. These writes reach the collection's observers on those two fields.
				custoAquisicaoTotalDolar.atribuir(custoAquisicaoOrigemNacionalDolar.calcularOperacao('+', custoAquisicaoOrigemMEDolar));
				custoAquisicaoOrigemNacionalReal.atribuir(custoAquisicaoOrigemNacionalDolar.calcularOperacao('*', cotacaoDolar));
			}
		};
		// Only the three inputs are watched; the two outputs are not, so assigning them inside the
		// observer does not call it again.
		custoAquisicaoOrigemNacionalDolar.addObservador(conversoes);
		custoAquisicaoOrigemMEDolar.addObservador(conversoes);
		cotacaoDolar.addObservador(conversoes);
	}

	public Data getData() { return data; }
	public Codigo getIndice() { return indice; }
	public Alfa getMesAux() { return mesAux; }
	public Alfa getAnoAux() { return anoAux; }
	public CampoNumericoNaoNegativo getCustoAquisicao() { return custoAquisicao; }
	public CampoNumericoNaoNegativo getCotacaoDolar() { return cotacaoDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemNacionalDolar() { return custoAquisicaoOrigemNacionalDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemNacionalReal() { return custoAquisicaoOrigemNacionalReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoOrigemMEDolar() { return custoAquisicaoOrigemMEDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTotalDolar() { return custoAquisicaoTotalDolar; }
	public CampoNumericoNaoNegativo getPercentualCustoTotal() { return percentualCustoTotal; }
	public CampoNumericoNaoNegativo getPercentualCustoTotalReal() { return percentualCustoTotalReal; }
	public CampoNumericoNaoNegativo getPercentualCustoTotalDolar() { return percentualCustoTotalDolar; }
}
