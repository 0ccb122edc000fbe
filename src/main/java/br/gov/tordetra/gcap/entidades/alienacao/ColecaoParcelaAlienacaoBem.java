/*
 * Holds the installments of a deferred-payment asset sale. On top of the generic installment
 * collection it adds dollar and real totals, plus sums of gains and reductions by national (MN) or
 * foreign (ME) currency origin. The owning sale goes to the parent constructor and is kept here
 * only through a weak reference. Each inserted installment gets observers that recompute its gains
 * and taxes when entered values change, react to its receipt date, and check the foreign tax paid.
 * The sum methods split installments by whether their receipt year is the exercise year.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.calculo.ObservadorAjusteDataRecebimentoParcela;
import br.gov.tordetra.gcap.validador.ValidadorImpostoPagoExteriorMaiorQueImpostoDevido;
import classes.ValidadorDataReaplicacao180Dias;
import classes.ValidadorImpostoExteriorMaiorDevido;
import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Parcelas da alienação a prazo de um bem: além dos totais comuns, os totais em dólar e por
 * origem dos rendimentos (MN/ME), e as somas das parcelas recebidas no exercício ou fora dele.
 */
public class ColecaoParcelaAlienacaoBem extends ColecaoParcelaAlienacao<ParcelaAlienacaoBem> {

	/** A alienação dona das parcelas, sem mantê-la viva. */
	final WeakReference<Alienacao> weakAlienacao;

	/**
	 * Each total is named "Total - " plus the matching ParcelaAlienacao constant, so the one at
	 * CAMPO_VALOR_RECEBIDO_DOLAR is "Total - Valor Recebido (US$)". These initializers run only
	 * after the parent constructor returns, so the fields are still null while that constructor
	 * runs.
	 */
	private CampoNumericoNaoNegativo custoAquisicaoProporcionalOrigemMEDolarTotal = total(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_ME_DOLAR);
	private CampoNumericoNaoNegativo custoAquisicaoProporcionalOrigemNacionalRealTotal = total(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_NACIONAL_REAL);
	private CampoNumericoNaoNegativo custoAquisicaoTornaProporcionalTotal = total(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL);
	private CampoNumericoNaoNegativo custoAquisicaoTornaProporcionalOrigemMEDolarTotal = total(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_ME_DOLAR);
	private CampoNumericoNaoNegativo custoAquisicaoTornaProporcionalOrigemNacionalRealTotal = total(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_NACIONAL_REAL);
	private CampoNumericoNaoNegativo custoCorretagemDolarTotal = total(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM_DOLAR);
	private CampoNumericoNaoNegativo ganho5ProporcionalTotal = total(ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL);
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalMEDolarTotal = total(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_DOLAR);
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalMERealTotal = total(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_REAL);
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalNacionalRealTotal = total(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_NACIONAL_REAL);
	private CampoNumericoNaoNegativo ganhoCapital1ProporcionalRealTotal = total(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_TOTAL_REAL);
	private CampoNumericoNaoNegativo ganhoCapital5ProporcionalMERealTotal = total(ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL_ME);
	private CampoNumericoNaoNegativo ganhoCapital5ProporcionalNacionalRealTotal = total(ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL_MN);
	private CampoNumericoNaoNegativo ganhoCapital5ProporcionalRealTotal = total(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_5_PROPORCIONAL_TOTAL_REAL);
	private CampoNumericoNaoNegativo impostoPagoExteriorTotal = total(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO_EXTERIOR_PASSIVEL_COMPENSACAO);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoDolarTotal = total(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO_DOLAR);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoRealTotal = total(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO_REAL);
	private CampoNumericoNaoNegativo valorRecebidoDolarTotal = total(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO_DOLAR);
	private CampoNumericoNaoNegativo valorRecebidoRealTotal = total(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO_REAL);

	/**
	 * The parent constructor already wires the last-installment date and its observers for this
	 * sale, and this constructor adds only what is specific to assets.
	 */
	public ColecaoParcelaAlienacaoBem(AlienacaoBem alienacao) {
		super(alienacao);
		// Every later use calls get() and relies on the sale still being reachable.
		weakAlienacao = new WeakReference<Alienacao>(alienacao);
		addObservador(new BemGrandeValorObservador(this));
	}

	/**
	 * Makes the new items this collection creates asset installments rather than plain
	 * ParcelaAlienacao objects.
	 */
	@Override
	public ParcelaAlienacaoBem instanciaNovoObjeto() {
		return new ParcelaAlienacaoBem();
	}

	/**
	 * Runs once per inserted installment, and every observer and validator below is a new instance
	 * bound to this installment alone.
	 */
	@Override
	public void objetoInserido(ParcelaAlienacaoBem bem) {
		// The stage-1 proportional gains in reals from both currency origins get the same kind of
		// observer, and the two stage-5 gains below do the same.
		bem.getGanhoCapital1ProporcionalOrigemNacionalReal().addObservador(new GanhoProporcionalRealObservador(this, bem));
		bem.getGanhoCapital1ProporcionalOrigemMEReal().addObservador(new GanhoProporcionalRealObservador(this, bem));
		bem.getGanhoCapital5ProporcionalMN().addObservador(new GanhoCapital5ProporcionalObservador(this, bem));
		bem.getGanhoCapital5ProporcionalME().addObservador(new GanhoCapital5ProporcionalObservador(this, bem));
		// Valores informados na parcela refazem o cálculo dela (no exterior, o de todas as parcelas).
		Observador calculo = new Observador() {
			@Override
			public void notifica(Object origem, String campo, Object anterior, Object atual) {
				// The owner is read again at each notification, not captured at insertion. A
				// Brazil sale recomputes only the changed installment. A foreign sale recomputes
				// all of its installments, so changing the dollar rate of one foreign installment
				// reruns calcularParcelasExterior over the whole list.
				AlienacaoBem dono = (AlienacaoBem) weakAlienacao.get();
				if (dono.isAlienacaoBrasil()) dono.calcularParcelaBrasil(bem);
				else dono.calcularParcelasExterior();
			}
		};
		// A single observer instance watches the five entered inputs: received value and brokerage
		// cost in reals, the same two in dollars, and the dollar rate.
		for (Informacao i : new Informacao[] { bem.getValorRecebido(), bem.getCustoCorretagem(), bem.getValorRecebidoDolar(), bem.getCustoCorretagemDolar(), bem.getCotacaoDolar() })
			i.addObservador(calculo);
		AlienacaoBem dono = (AlienacaoBem) weakAlienacao.get();
		bem.getDataRecebimento().addObservador(new ObservadorAjusteDataRecebimentoParcela(dono, bem));
		// Only a property sale (AlienacaoBemImovel) gets the 180-day reinvestment date check on
		// each installment.
		if (dono instanceof AlienacaoBemImovel) bem.getDataRecebimento().addValidador(new ValidadorDataReaplicacao180Dias((AlienacaoBemImovel) dono, bem));
		// Two separate validators check the foreign tax paid: one uses the owning sale and the
		// installment, the other only the installment.
		bem.getImpostoPagoExterior().addValidador(new ValidadorImpostoExteriorMaiorDevido(dono, bem));
		bem.getImpostoPagoExterior().addValidador(new ValidadorImpostoPagoExteriorMaiorQueImpostoDevido(bem));
		// One shared observer on both tax due and foreign tax paid, so a change to either one
		// triggers the same adjustment.
		ImpostoAjusteObservador ajuste = new ImpostoAjusteObservador(this, bem);
		bem.getImpostoDevido().addObservador(ajuste);
		bem.getImpostoPagoExterior().addObservador(ajuste);
	}

	/**
	 * Each pair below sums one field over the installments whose receipt year equals the exercise
	 * year (true) or differs from it (false). Every installment falls into exactly one side, so
	 * NoExercicio plus ForaDoExercicio covers the whole list once.
	 */
	public Campo obterTotalSomatorioGanhoCapital1MNNoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital1ProporcionalOrigemNacionalReal, true); }
	public Campo obterTotalSomatorioGanhoCapital1MNForaDoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital1ProporcionalOrigemNacionalReal, false); }
	public Campo obterTotalSomatorioGanhoCapital1MENoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital1ProporcionalOrigemMEReal, true); }
	public Campo obterTotalSomatorioGanhoCapital1MEForaDoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital1ProporcionalOrigemMEReal, false); }
	public Campo obterGanhoCapitalProporcionalNacionalRealTotalNoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital1ProporcionalOrigemNacionalReal, true); }
	public Campo obterGanhoCapitalProporcionalMERealTotalNoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital1ProporcionalOrigemMEReal, true); }
	public Campo obterTotalSomatorioGanhoCapital5MNNoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital5ProporcionalMN, true); }
	public Campo obterTotalSomatorioGanhoCapital5MNForaDoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital5ProporcionalMN, false); }
	public Campo obterTotalSomatorioGanhoCapital5MENoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital5ProporcionalME, true); }
	public Campo obterTotalSomatorioGanhoCapital5MEForaDoExercicio() { return somar(ParcelaAlienacaoBem::getGanhoCapital5ProporcionalME, false); }
	/**
	 * Reductions come from a per-installment sum method, not a stored field, so these totals are
	 * recomputed on each call.
	 */
	public Campo obterTotalSomatorioReducoesMNNoExercicio() { return somar(ParcelaAlienacaoBem::obterSomatorioReducoesMN, true); }
	public Campo obterTotalSomatorioReducoesMNForaDoExercicio() { return somar(ParcelaAlienacaoBem::obterSomatorioReducoesMN, false); }
	public Campo obterTotalSomatorioReducoesMENoExercicio() { return somar(ParcelaAlienacaoBem::obterSomatorioReducoesME, true); }
	public Campo obterTotalSomatorioReducoesMEForaDoExercicio() { return somar(ParcelaAlienacaoBem::obterSomatorioReducoesME, false); }

	/**
	 * The owner must be an AlienacaoBemImovel or the cast fails. true asks the sale to update the
	 * MN reductions of its installments and false the ME ones.
	 */
	public void atualizarReducoesMN() { ((AlienacaoBemImovel) weakAlienacao.get()).atualizarReducoesParcelas(true); }
	public void atualizarReducoesME() { ((AlienacaoBemImovel) weakAlienacao.get()).atualizarReducoesParcelas(false); }

	/**
	 * Adds the in-exercise and out-of-exercise sums, which gives the reductions over all
	 * installments.
	 */
	public Campo obterTotalSomatorioReducoesME() { return ParcelaAlienacaoBem.soma(obterTotalSomatorioReducoesMENoExercicio(), obterTotalSomatorioReducoesMEForaDoExercicio()); }
	public Campo obterTotalSomatorioReducoesMN() { return ParcelaAlienacaoBem.soma(obterTotalSomatorioReducoesMNNoExercicio(), obterTotalSomatorioReducoesMNForaDoExercicio()); }

	/**
	 * The getters return the live total fields that observers write into.
	 */
	public CampoNumericoNaoNegativo getCustoAquisicaoProporcionalOrigemMEDolarTotal() { return custoAquisicaoProporcionalOrigemMEDolarTotal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoProporcionalOrigemNacionalRealTotal() { return custoAquisicaoProporcionalOrigemNacionalRealTotal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaProporcionalTotal() { return custoAquisicaoTornaProporcionalTotal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaProporcionalOrigemMEDolarTotal() { return custoAquisicaoTornaProporcionalOrigemMEDolarTotal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal() { return custoAquisicaoTornaProporcionalOrigemNacionalRealTotal; }
	public CampoNumericoNaoNegativo getCustoCorretagemDolarTotal() { return custoCorretagemDolarTotal; }
	public CampoNumericoNaoNegativo getGanho5ProporcionalTotal() { return ganho5ProporcionalTotal; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalMEDolarTotal() { return ganhoCapital1ProporcionalMEDolarTotal; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalMERealTotal() { return ganhoCapital1ProporcionalMERealTotal; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalNacionalRealTotal() { return ganhoCapital1ProporcionalNacionalRealTotal; }
	public CampoNumericoNaoNegativo getGanhoCapital1ProporcionalRealTotal() { return ganhoCapital1ProporcionalRealTotal; }
	public CampoNumericoNaoNegativo getGanhoCapital5ProporcionalMERealTotal() { return ganhoCapital5ProporcionalMERealTotal; }
	public CampoNumericoNaoNegativo getGanhoCapital5ProporcionalNacionalRealTotal() { return ganhoCapital5ProporcionalNacionalRealTotal; }
	public CampoNumericoNaoNegativo getGanhoCapital5ProporcionalRealTotal() { return ganhoCapital5ProporcionalRealTotal; }
	public CampoNumericoNaoNegativo getImpostoPagoExteriorTotal() { return impostoPagoExteriorTotal; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoDolarTotal() { return valorLiquidoAlienacaoDolarTotal; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoRealTotal() { return valorLiquidoAlienacaoRealTotal; }
	public CampoNumericoNaoNegativo getValorRecebidoDolarTotal() { return valorRecebidoDolarTotal; }
	public CampoNumericoNaoNegativo getValorRecebidoRealTotal() { return valorRecebidoRealTotal; }
}
