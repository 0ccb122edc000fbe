package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.calculo.ObservadorAjusteDataRecebimentoParcelaParticipacaoSocietaria;
import classes.AlienacaoParcelaFullSummaryObserver;
import classes.UltimaParcelaObserver;
import classes.ValidadorParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import classes.AnoExercicio;

import java.util.Comparator;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Parcelas recebidas numa alienação a prazo, em ordem de data, com os totais que os
 * totalizadores (AlienacaoParcelaFullSummaryObserver, AlienacaoBemObserver) mantêm e a data da
 * última parcela. As parcelas de bem são ParcelaAlienacaoBem (ColecaoParcelaAlienacaoBem).
 */
public class ColecaoParcelaAlienacao<T extends ParcelaAlienacao> extends Colecao<T> {

	/**
	 * Every total comes from total(): 11 digits with 2 decimals, named after the parcel field it
	 * sums.
	 */
	private CampoNumericoNaoNegativo valorRecebidoTotal = total(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO);
	private CampoNumericoNaoNegativo custoCorretagemTotal = total(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM);
	private CampoNumericoNaoNegativo valorLiquidoAlienacaoTotal = total(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO);
	private CampoNumericoNaoNegativo custoAquisicaoProporcionalTotal = total(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL);
	private CampoNumericoNaoNegativo ganho1ProporcionalTotal = total(ParcelaAlienacao.CAMPO_GANHO_1_PROPORCIONAL);
	private CampoNumericoNaoNegativo impostoDevidoTotal = total(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO);
	private CampoNumericoNaoNegativo impostoDevido2Total = total(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO_APOS_COMPENSACAO);
	private CampoNumericoNaoNegativo impostoPagoTotal = total(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO);
	private CampoNumericoNaoNegativo irrfLei110332004Total = total(ParcelaAlienacao.CAMPO_IR_FONTE_LEI_11033_2004);
	private Data dataRecebimentoUltimaParcela = new Data(this, "Data de Recebimento da Última Parcela");

	public ColecaoParcelaAlienacao(Alienacao alienacao) {
		super(ParcelaAlienacao.class.getName());
		// A data da última parcela acompanha inclusões, exclusões e mudanças de data ou da marca.
		Observador ultima = new Observador() {
			@Override
			public void notifica(Object origem, String evento, Object anterior, Object atual) {
				// Only on insertion does this listener attach itself to the new parcel's date and
				// last-parcel flag, so later edits to those fields also reach it. Every event then
				// falls through to the recomputation below.
				if ("ObjetoInserido".equals(evento)) {
					ParcelaAlienacao parcela = (ParcelaAlienacao) atual;
					parcela.getDataRecebimento().addObservador(this);
					parcela.getUltimaParcela().addObservador(this);
					parcela.getDataRecebimento().addValidador(new ValidadorParcelaAlienacao(alienacao, parcela));
					// The calculation observers here are only for participações; bem parcels get
					// theirs in ColecaoParcelaAlienacaoBem.objetoInserido.
					if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
						parcela.getDataRecebimento().addObservador(new ObservadorAjusteDataRecebimentoParcelaParticipacaoSocietaria((AlienacaoParticipacaoSocietaria) alienacao, parcela));
						// Valores informados na parcela refazem o cálculo dela (as de bem: ColecaoParcelaAlienacaoBem) e os totais,
						// como recalcularImpostoBrasil e o totalizador completo na participação.
						Observador calculo = new Observador() {
							@Override
							public void notifica(Object o, String campo, Object antes, Object depois) {
								alienacao.calcularParcelaBrasil(parcela);
								// Each value change recomputes every total from scratch, not only
								// the changed parcel's share.
								new AlienacaoParcelaFullSummaryObserver(ColecaoParcelaAlienacao.this).recalcularTodos();
							}
						};
						parcela.getValorRecebido().addObservador(calculo);
						parcela.getCustoCorretagem().addObservador(calculo);
						parcela.getIrrfLei110332004().addObservador(calculo);
						// O IR na fonte da parcela se informa como o da alienação: só em ações (definirIrrfLei110332004Editavel).
						parcela.getIrrfLei110332004().setReadOnly(alienacao.getCalculoImposto().getIRRFLei110332004().isReadOnly());
					}
				}
				// The date is rebuilt on every event. If several parcels are marked last, the one
				// latest in list order wins; if none is marked, an empty date is set, clearing the
				// previous value.
				Data data = new Data();
				for (ParcelaAlienacao p : itens()) if (p.isUltimaParcela()) data.setConteudo(p.getDataRecebimento());
				dataRecebimentoUltimaParcela.setConteudo(data);
			}
		};
		addObservador(ultima);
		// A resposta "recebeu a última parcela" da alienação (bem ou participação) segue essa data.
		UltimaParcelaObserver ultimaParcela = new UltimaParcelaObserver(alienacao);
		addObservador(ultimaParcela);
		// The same observer listens to the collection and to the computed date, so the answer
		// follows both.
		dataRecebimentoUltimaParcela.addObservador(ultimaParcela);
	}

	protected CampoNumericoNaoNegativo total(String nome) {
		// For example, total("X") gives a field named "Total - X".
		return new CampoNumericoNaoNegativo(this, "Total - " + nome, 11, 2);
	}

	/** Outra parcela, além da que se informa (já na coleção), está marcada como última. */
	public boolean jaTemUltimaParcela() {
		// The parcel being informed is already counted, so more than one mark means another parcel
		// has it; zero or one gives false.
		int marcadas = 0;
		for (ParcelaAlienacao p : itens()) if (p.isUltimaParcela()) marcadas++;
		return marcadas > 1;
	}

	/** Há parcela, diferente da dada, recebida depois da marcada como última. */
	public boolean existeParcelaAposUltima(ParcelaAlienacao parcela) {
		for (ParcelaAlienacao p : itens())
			if (p != parcela && parcelaPosteriorUltima(p.getDataRecebimento())) return true;
		return false;
	}

	public boolean parcelaPosteriorUltima(Data data) {
		// With no last-parcel date, no parcel counts as later; equal dates do not count either.
		return !dataRecebimentoUltimaParcela.isVazio() && data.maisNova(dataRecebimentoUltimaParcela);
	}

	public boolean existeParcelaNaMesmaData(ParcelaAlienacao parcela) {
		for (ParcelaAlienacao p : itens()) if (p != parcela && p.getDataRecebimento().igual(parcela.getDataRecebimento())) return true;
		return false;
	}

	/** Recoloca a parcela na ordem das datas de recebimento. */
	public void ajustarPosicaoParcela(ParcelaAlienacao parcela) {
		// The whole list is re-sorted, not just the given parcel. The key is text: year, month and
		// day joined. Incomplete dates get "99999999" and go to the end. List.sort is stable, so
		// equal keys keep their order.
		itens().sort(Comparator.comparing((T p) -> p.getDataRecebimento().naoFormatado().length() == 8
				? p.getDataRecebimento().getAno() + p.getDataRecebimento().getMes() + p.getDataRecebimento().getDia() : "99999999"));
	}

	/** Parcela recebida no ano do exercício. */
	protected static boolean noExercicio(ParcelaAlienacao p) {
		return AnoExercicio.getAno().equals(p.getDataRecebimento().getAno());
	}

	/** Soma do campo dado das parcelas recebidas (noExercicio) ou não (fora) no exercício. */
	protected Campo somar(java.util.function.Function<T, Informacao> campo, boolean noExercicio) {
		Campo soma = new Campo();
		// Each parcel falls into exactly one of the two sums, so the in-exercise and outside sums
		// add up to all parcels.
		for (T p : itens()) if (noExercicio(p) == noExercicio) soma.aplicarOperacao('+', campo.apply(p));
		return soma;
	}

	public Campo obterImpostoPagoTotalNoExercicio() { return somar(ParcelaAlienacao::getImpostoPago, true); }
	public Campo obterTotalSomatorioImpostoDevidoNoExercicio() { return somar(ParcelaAlienacao::getImpostoDevido, true); }
	public Campo obterTotalSomatorioImpostoDevido2NoExercicio() { return somar(ParcelaAlienacao::getImpostoDevido2, true); }

	public CampoNumericoNaoNegativo getValorRecebidoTotal() { return valorRecebidoTotal; }
	public CampoNumericoNaoNegativo getCustoCorretagemTotal() { return custoCorretagemTotal; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacaoTotal() { return valorLiquidoAlienacaoTotal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoProporcionalTotal() { return custoAquisicaoProporcionalTotal; }
	public CampoNumericoNaoNegativo getGanho1ProporcionalTotal() { return ganho1ProporcionalTotal; }
	/**
	 * This is the same field as getGanho1ProporcionalTotal, not a separate total.
	 */
	public CampoNumericoNaoNegativo getGanhoProporcionalTotal() { return ganho1ProporcionalTotal; }
	public CampoNumericoNaoNegativo getImpostoDevidoTotal() { return impostoDevidoTotal; }
	public CampoNumericoNaoNegativo getImpostoDevido2Total() { return impostoDevido2Total; }
	public CampoNumericoNaoNegativo getImpostoPagoTotal() { return impostoPagoTotal; }
	public CampoNumericoNaoNegativo getIrrfLei110332004Total() { return irrfLei110332004Total; }
	public Data getDataRecebimentoUltimaParcela() { return dataRecebimentoUltimaParcela; }
}
