/*
 * Keeps a list of cost installments together with totals over them and the split of the dollar
 * total between national and foreign origin. ParcelasTotaisObserver instances sit on the
 * collection and on four cost fields of each inserted installment, and calcularTotais does the
 * arithmetic: sums, per-installment shares, then the collection fields. The static modoEdicao flag
 * is shared by every instance; while it is set, calcularTotais does nothing, so totals stay stale
 * until it is cleared and calcularTotais runs again.
 */
package br.gov.tordetra.gcap.entidades.aquisicao;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Colecao;

/**
 * Parcelas do custo de aquisição de um imóvel com os totais por moeda e a fração de cada parcela
 * no total, recalculados (ParcelasTotaisObserver) a cada inclusão, exclusão ou alteração.
 */
public class ColecaoParcelaAquisicao extends Colecao<ParcelaAquisicao> {

	/** Durante a importação os totais só são recalculados ao final. */
	private static boolean modoEdicao;

	private CampoNumericoNaoNegativo totalCustoAquisicao = new CampoNumericoNaoNegativo(this, "Total (R$)", 11, 2);
	private CampoNumericoNaoNegativo totalCustoAquisicaoOrigemMNDolar = new CampoNumericoNaoNegativo(this, "Total em Reais (US$)", 11, 2);
	private CampoNumericoNaoNegativo totalCustoAquisicaoOrigemMNReal = new CampoNumericoNaoNegativo(this, "Total em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo totalCustoAquisicaoOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Total em Moeda Estrangeira (US$)", 11, 2);
	private CampoNumericoNaoNegativo totalCustoAquisicaoDolar = new CampoNumericoNaoNegativo(this, "Total (US$)", 11, 2);
	private CampoNumericoNaoNegativo percentualCustoAquisicaoOrigemNacional = new CampoNumericoNaoNegativo(this, "Percentual em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualCustoAquisicaoOrigemME = new CampoNumericoNaoNegativo(this, "Percentual em Moeda Estrangeira", 3, 6);

	public ColecaoParcelaAquisicao() {
		super(ParcelaAquisicao.class.getName());
		addObservador(new ParcelasTotaisObserver(this));
	}

	public static void setModoEdicao(boolean modo) {
		modoEdicao = modo;
	}

	/** Inclui uma parcela vazia, que a tela de edição preenche. */
	public void novaParcelaEdicao() {
		add(new ParcelaAquisicao());
	}

	@Override
	public void objetoInserido(ParcelaAquisicao parcela) {
		// One new observer per installment, shared by four of its fields. The national-origin
		// dollar field is not watched directly; its changes arrive through the installment's own
		// observer, which rewrites the total-dollar and national-reais fields watched here.
		ParcelasTotaisObserver observador = new ParcelasTotaisObserver(this);
		parcela.getCustoAquisicao().addObservador(observador);
		parcela.getCustoAquisicaoOrigemNacionalReal().addObservador(observador);
		parcela.getCustoAquisicaoOrigemMEDolar().addObservador(observador);
		parcela.getCustoAquisicaoTotalDolar().addObservador(observador);
	}

	public void calcularTotais() {
		if (modoEdicao) return;
		// Five accumulators, one per cost field, filled in a single pass over the items.
		Campo total = new Campo(), mnDolar = new Campo(), mnReal = new Campo(), meDolar = new Campo(), dolar = new Campo();
		for (ParcelaAquisicao p : itens()) {
			total.aplicarOperacao('+', p.getCustoAquisicao());
			mnDolar.aplicarOperacao('+', p.getCustoAquisicaoOrigemNacionalDolar());
			mnReal.aplicarOperacao('+', p.getCustoAquisicaoOrigemNacionalReal());
			meDolar.aplicarOperacao('+', p.getCustoAquisicaoOrigemMEDolar());
			dolar.aplicarOperacao('+', p.getCustoAquisicaoTotalDolar());
		}
		// Fração de cada parcela no total, em %: parcela x 100 / total (em reais, a da origem nacional; em dólar, a da
		// moeda estrangeira). Vem antes dos totais, cujos observadores refazem as reduções pesadas por essas frações.
		for (ParcelaAquisicao p : itens()) {
			// Installments of 300.00 and 100.00 R$ give a total of 400.00 and shares of 75 and 25.
			p.getPercentualCustoTotal().atribuir(percentual(p.getCustoAquisicao(), total));
			p.getPercentualCustoTotalReal().atribuir(percentual(p.getCustoAquisicaoOrigemNacionalReal(), mnReal));
			p.getPercentualCustoTotalDolar().atribuir(percentual(p.getCustoAquisicaoOrigemMEDolar(), meDolar));
		}
		totalCustoAquisicao.atribuir(total);
		totalCustoAquisicaoOrigemMNDolar.atribuir(mnDolar);
		totalCustoAquisicaoOrigemMNReal.atribuir(mnReal);
		totalCustoAquisicaoOrigemMEDolar.atribuir(meDolar);
		totalCustoAquisicaoDolar.atribuir(dolar);
		// The origin split is measured on dollar totals: 300.00 US$ national out of 1,200.00 US$
		// gives 25, and the foreign 900.00 gives 75.
		percentualCustoAquisicaoOrigemNacional.atribuir(percentual(mnDolar, dolar));
		percentualCustoAquisicaoOrigemME.atribuir(percentual(meDolar, dolar));
	}

	/**
	 * Builds the share in a standalone field with 9 decimals, no owner and no label, multiplying
	 * by 100 before dividing so fewer digits are lost: 1 of 3 gives 33.333333333, which is then
	 * stored in fields built with 6 as last argument.
	 */
	private static Campo percentual(Campo parte, Campo total) {
		Campo r = new Campo(null, "", 11, 9);
		r.atribuir(parte);
		r.aplicarOperacao('*', "100");
		r.aplicarOperacao('/', total);
		return r;
	}

	public CampoNumericoNaoNegativo getTotalCustoAquisicao() { return totalCustoAquisicao; }
	public CampoNumericoNaoNegativo getTotalCustoAquisicaoOrigemMNDolar() { return totalCustoAquisicaoOrigemMNDolar; }
	public CampoNumericoNaoNegativo getTotalCustoAquisicaoOrigemMNReal() { return totalCustoAquisicaoOrigemMNReal; }
	public CampoNumericoNaoNegativo getTotalCustoAquisicaoOrigemMEDolar() { return totalCustoAquisicaoOrigemMEDolar; }
	public CampoNumericoNaoNegativo getTotalCustoAquisicaoDolar() { return totalCustoAquisicaoDolar; }
	public CampoNumericoNaoNegativo getPercentualCustoAquisicaoOrigemNacional() { return percentualCustoAquisicaoOrigemNacional; }
	public CampoNumericoNaoNegativo getPercentualCustoAquisicaoOrigemME() { return percentualCustoAquisicaoOrigemME; }
}
