/*
 * Derives the summary tax figures for one sale of a movable or immovable asset and keeps them in
 * nine read-only non-negative numeric fields. The public entry points calcularConsolidacaoImovel
 * and calcularConsolidacaoMovel choose a branch by three tests: sale location, cash versus
 * installments and, for installments, whether the sale year equals the exercise year. Each branch
 * writes into the object returned by the asset's getConsolidacao, which need not be the instance
 * running the method. Helper methods sum exemption and taxable-gain amounts by the acquisition's
 * currency-origin code. Two fields notify observers registered at construction.
 */
package br.gov.tordetra.gcap.entidades.consolidacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import classes.AnoExercicio;

import java.util.List;

import serpro.ppgd.negocio.ObjetoFicha;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Implements ObjetoFicha, and both of its methods return null.
 */
public class Consolidacao extends ObjetoNegocio implements ObjetoFicha {

	/**
	 * Each constant is both the label and the name given to one field below. They are public
	 * static but not final, so reassigning one after class load changes only fields created
	 * afterwards.
	 */
	public static String CAMPO_IMPOSTO_DIFERIDO_ANOS_ANTERIORES = "Diferido de anos anteriores - (R$)";
	/**
	 * The exercise year is concatenated when the class initialises. This label and
	 * CAMPO_IMPOSTO_DEVIDO_ANO_ATUAL therefore keep the year AnoExercicio returned at that moment.
	 */
	public static String CAMPO_REFERENTE_ALIENACAO_ANO_ATUAL = "Referente \u00e0\u00a0 aliena\u00e7\u00e3o em " + AnoExercicio.obterAno() + " - (R$)";
	public static String CAMPO_IMPOSTO_TOTAL = "Total - (R$)";
	public static String CAMPO_VALOR_IRF = "IR na fonte (Lei 11.033/2004) - (R$)";
	public static String CAMPO_IMPOSTO_DEVIDO_ANO_ATUAL = "Devido em " + AnoExercicio.obterAno() + " -  (R$)";
	public static String CAMPO_IMPOSTO_DIFERIDO_ANOS_POSTERIORES = "Diferido para anos posteriores - (R$)";
	public static String CAMPO_TOTAL_IMPOSTO_PAGO = "Imposto Pago - Total-(R$)";
	public static String CAMPO_REND_ISENTOS_NAO_TRIBUTAVEIS = "Rendimentos Isentos e N\u00e3o Tributaveis - Total - (R$)";
	public static String CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA = "Rendimentos Sujeitos a\u00a0 Tributa\u00e7\u00e3o Definitiva - Total -(R$)";

	/**
	 * The first three fields have package access and the rest are private. Each field is owned by
	 * this instance, starts read-only and is exposed through a getter.
	 */
	CampoNumericoNaoNegativo impostoDiferidoAnosAnteriores = new CampoNumericoNaoNegativo(this, CAMPO_IMPOSTO_DIFERIDO_ANOS_ANTERIORES);
	CampoNumericoNaoNegativo impostoReferenteAlienacaoAnoAtual = new CampoNumericoNaoNegativo(this, CAMPO_REFERENTE_ALIENACAO_ANO_ATUAL);
	CampoNumericoNaoNegativo impostoTotal = new CampoNumericoNaoNegativo(this, CAMPO_IMPOSTO_TOTAL);
	private CampoNumericoNaoNegativo valorIRF = new CampoNumericoNaoNegativo(this, CAMPO_VALOR_IRF);
	private CampoNumericoNaoNegativo impostoDevidoAnoAtual = new CampoNumericoNaoNegativo(this, CAMPO_IMPOSTO_DEVIDO_ANO_ATUAL);
	private CampoNumericoNaoNegativo impostoDiferidoAnosPosteriores = new CampoNumericoNaoNegativo(this, CAMPO_IMPOSTO_DIFERIDO_ANOS_POSTERIORES);
	private CampoNumericoNaoNegativo totalImpostoPago = new CampoNumericoNaoNegativo(this, CAMPO_TOTAL_IMPOSTO_PAGO);
	private CampoNumericoNaoNegativo totalRendIsentosNaoTributaveis = new CampoNumericoNaoNegativo(this, CAMPO_REND_ISENTOS_NAO_TRIBUTAVEIS);
	private CampoNumericoNaoNegativo totalRendSujeitosTributacao = new CampoNumericoNaoNegativo(this, CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA);

	public Consolidacao() {
		super();
		// All nine fields start read-only because they are computed. Only the prior-year
		// installment branches in Brazil make impostoDiferidoAnosAnteriores editable, and the
		// other Brazil branches set it back to read-only.
		this.impostoDiferidoAnosAnteriores.setReadOnly(true);
		this.impostoReferenteAlienacaoAnoAtual.setReadOnly(true);
		this.impostoTotal.setReadOnly(true);
		this.valorIRF.setReadOnly(true);
		this.impostoDevidoAnoAtual.setReadOnly(true);
		this.impostoDiferidoAnosPosteriores.setReadOnly(true);
		this.totalImpostoPago.setReadOnly(true);
		this.totalRendIsentosNaoTributaveis.setReadOnly(true);
		this.totalRendSujeitosTributacao.setReadOnly(true);

		// Observers are registered once per instance, here. resetConsolidacao clears the values
		// but leaves these registrations in place.
		adicionarObservadoresConsolidacao();
	}

	private void adicionarObservadoresConsolidacao() {
		// impostoDiferidoAnosAnteriores is the one field that can become editable, and a change to
		// it notifies a ConsolidacaoImpostoTotalObserver bound to this instance.
		this.impostoDiferidoAnosAnteriores.addObservador(new ConsolidacaoImpostoTotalObserver(this));
		// impostoReferenteAlienacaoAnoAtual gets its own secondary observer. What each observer
		// recomputes is defined in that observer's class.
		this.impostoReferenteAlienacaoAnoAtual.addObservador(new ConsolidacaoImpostoTotalSecundarioObserver(this));
	}

	/**
	 * Não usa ficha
	 */
	public String getClasseFicha() {
		return null;
	}

	/**
	 * Atributo usado apenas para montar ficha, não usado nesta classe.
	 */
	public String getNomeAba() {
		return null;
	}

	public CampoNumericoNaoNegativo getImpostoDiferidoAnosAnteriores() {
		return this.impostoDiferidoAnosAnteriores;
	}

	public CampoNumericoNaoNegativo getImpostoReferenteAlienacaoAnoAtual() {
		return this.impostoReferenteAlienacaoAnoAtual;
	}

	public CampoNumericoNaoNegativo getImpostoTotal() {
		return this.impostoTotal;
	}

	public CampoNumericoNaoNegativo getValorIRF() {
		return this.valorIRF;
	}

	public CampoNumericoNaoNegativo getImpostoDevidoAnoAtual() {
		return this.impostoDevidoAnoAtual;
	}

	public CampoNumericoNaoNegativo getImpostoDiferidoAnosPosteriores() {
		return this.impostoDiferidoAnosPosteriores;
	}

	public CampoNumericoNaoNegativo getTotalImpostoPago() {
		return this.totalImpostoPago;
	}

	public CampoNumericoNaoNegativo getTotalRendIsentosNaoTributaveis() {
		return this.totalRendIsentosNaoTributaveis;
	}

	public CampoNumericoNaoNegativo getTotalRendSujeitosTributacao() {
		return this.totalRendSujeitosTributacao;
	}

	public void resetConsolidacao() {
		// Only calls clear on the nine fields of this instance. Read-only flags set by the
		// calculation branches stay as they are.
		this.impostoDiferidoAnosAnteriores.clear();
		this.impostoReferenteAlienacaoAnoAtual.clear();
		this.impostoTotal.clear();
		this.valorIRF.clear();
		this.impostoDevidoAnoAtual.clear();
		this.impostoDiferidoAnosPosteriores.clear();
		this.totalImpostoPago.clear();
		this.totalRendIsentosNaoTributaveis.clear();
		this.totalRendSujeitosTributacao.clear();
	}

	/**
	 * Checks the sale in this order: Brazil or abroad, then cash or installments, then for
	 * installments the validity and year of the sale date. An installment sale whose date fails
	 * validation gets its consolidation cleared instead of computed. A sale that is neither cash
	 * nor installment leaves the consolidation untouched. Example: an installment sale in Brazil
	 * whose year differs from AnoExercicio.obterAno() goes to
	 * calcularConsolidacaoImovelBrasilAPrazoExercicioAnterior.
	 */
	public void calcularConsolidacaoImovel(AlienacaoBemImovel bemImovel) {
		if (bemImovel.isAlienacaoBrasil()) {
			if (bemImovel.isAlienacaoAVista()) {
				this.calcularConsolidacaoImovelBrasilAVista(bemImovel);
				return;
			} else if (bemImovel.isAlienacaoAPrazo()) {
				// The date must pass validation before its year is read, so getAno is never
				// compared on a date whose most severe validation result is invalid.
				if (bemImovel.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()) {
					// Only equality with the exercise year selects the current-year branch. Any
					// other year, earlier or later, goes to the prior-year branch.
					if (AnoExercicio.obterAno().equals(bemImovel.getDataAlienacao().getAno())) {
						this.calcularConsolidacaoImovelBrasilAPrazo(bemImovel);
						return;
					} else {
						this.calcularConsolidacaoImovelBrasilAPrazoExercicioAnterior(bemImovel);
						return;
					}
				} else {
					// Se está inválido, limpa a consolidação
					bemImovel.getConsolidacao().clear();
				}
			}
		} else /* se não é Brasil, será Exterior da mesma forma */
		{
			// The exterior path repeats the Brazil dispatch branch for branch, including the
			// clearing on an invalid date.
			if (bemImovel.isAlienacaoAVista()) {
				this.calcularConsolidacaoImovelExteriorAVista(bemImovel);
				return;
			} else if (bemImovel.isAlienacaoAPrazo()) {
				if (bemImovel.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()) {
					if (AnoExercicio.obterAno().equals(bemImovel.getDataAlienacao().getAno())) {
						this.calcularConsolidacaoImovelExteriorAPrazo(bemImovel);
						return;
					} else {
						this.calcularConsolidacaoImovelExteriorAPrazoExercicioAnterior(bemImovel);
						return;
					}
				} else {
					// Se está inválido, limpa a consolidação
					bemImovel.getConsolidacao().clear();
				}
			}
		}
	}

	private void calcularConsolidacaoImovelBrasilAVista(AlienacaoBemImovel bemImovel) {
		// Locks and empties the prior-year deferred field, which a prior-year installment run may
		// have left editable.
		bemImovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().setReadOnly(true);
		bemImovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().clear();

		// An exempt sale clears the whole object before writing anything, so the exempt amount is
		// the last value written and the only one set.
		if (bemImovel.isIsento()) {
			bemImovel.getConsolidacao().clear();
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(this.valorIsencaoDevidoReducoesBrasil(bemImovel));
		} else {
			// A taxable sale still records gain 1 minus gain 5 as exempt income, so a partly
			// exempt gain shows up here as well.
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(this.valorIsencaoDevidoReducoesBrasil(bemImovel));
			// For a cash sale the whole tax falls in this year. The same amount therefore fills
			// the sale-year, total and due-this-year fields: an impostoDevido2 of 1,500 puts 1,500
			// in all three.
			bemImovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().atribuir(bemImovel.getCalculoImposto().getImpostoDevido2());
			bemImovel.getConsolidacao().getImpostoTotal().atribuir(bemImovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
			bemImovel.getConsolidacao().getImpostoDevidoAnoAtual().atribuir(bemImovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
			bemImovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().clear(); // ZERADO
			bemImovel.getConsolidacao().getTotalImpostoPago().atribuir(bemImovel.getCalculoImposto().getImpostoPago());
			// Exclusive income is the total gain minus the tax paid stored just above, so that
			// assignment must run first. Example: a gain of 20,000 and tax paid of 3,000 give
			// 17,000.
			bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(
					bemImovel.getCalculoImposto().getGanhoCapitalTotal().calcular('-', bemImovel.getConsolidacao().getTotalImpostoPago()));
		}
	}



	private void calcularConsolidacaoImovelBrasilAPrazo(AlienacaoBemImovel bemImovel) {
		// Same lock-and-empty step as the cash branch, for the same reason.
		bemImovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().setReadOnly(true);
		bemImovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().clear();

		if (bemImovel.isIsento()) {
			// As in the cash branch, an exempt installment sale clears the object and keeps only
			// the exempt income, though tax paid is added after the if.
			bemImovel.getConsolidacao().clear();
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(this.valorIsencaoDevidoReducoesBrasil(bemImovel));
		} else {
			// Total tax is the full tax on the sale, while due-this-year sums only the tax on
			// installments of the exercise. The difference between them is what may be deferred.
			bemImovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().atribuir(bemImovel.getCalculoImposto().getImpostoDevido2());
			bemImovel.getConsolidacao().getImpostoTotal().atribuir(bemImovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
			bemImovel.getConsolidacao().getImpostoDevidoAnoAtual().atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioImpostoDevidoNoExercicio());
			// A filled last-installment receipt date means nothing is still to be received, so
			// nothing is deferred. Otherwise the deferred amount is the total minus the amount due
			// this year, for example 9,000 − 3,000 = 6,000.
			if (bemImovel.getDataRecebimentoUltimaParcela().isVazio()) {
				bemImovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().atribuir(
						bemImovel.getConsolidacao().getImpostoTotal().calcular('-', bemImovel.getConsolidacao().getImpostoDevidoAnoAtual()));
			} else {
				bemImovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().clear();
			}
			// Rendimento Isento e Não Tributável
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(this.valorIsencaoDevidoReducoesBrasil(bemImovel));
			// Subtracts the tax paid over all installments from the total gain, not only the tax
			// paid in the exercise.
			bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(
					bemImovel.getCalculoImposto().getGanhoCapitalTotal().calcular('-', bemImovel.getColecaoParcelaAlienacao().getImpostoPagoTotal()));
		}

		// Runs after the if for both exempt and taxable sales, so an exempt installment sale still
		// reports the tax paid on its installments.
		bemImovel.getConsolidacao().getTotalImpostoPago().atribuir(bemImovel.getColecaoParcelaAlienacao().getImpostoPagoTotal());
	}

	/**
	 * Imóvel com alienação no Brasil a prazo, ocorrida em ano anterior ao da apuração.
	 */
	private void calcularConsolidacaoImovelBrasilAPrazoExercicioAnterior(AlienacaoBemImovel bemImovel) {
		// Nothing in this class ever assigns this field, so for a sale from an earlier year it is
		// opened for input. Every other Brazil branch makes it read-only again and empties it.
		bemImovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().setReadOnly(false);

		bemImovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().clear();
		// Total tax is whatever value the editable field holds, and the deferred amount depends on
		// it. A typed 8,000 with 2,000 due this year leaves 6,000 deferred while the last
		// installment is unreceived.
		bemImovel.getConsolidacao().getImpostoTotal().atribuir(bemImovel.getConsolidacao().getImpostoDiferidoAnosAnteriores());
		bemImovel.getConsolidacao().getImpostoDevidoAnoAtual().atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioImpostoDevidoNoExercicio());
		if (bemImovel.getDataRecebimentoUltimaParcela().isVazio()) {
			bemImovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().atribuir(
					bemImovel.getConsolidacao().getImpostoTotal().calcular('-', bemImovel.getConsolidacao().getImpostoDevidoAnoAtual()));
		} else {
			bemImovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().clear();
		}
		bemImovel.getConsolidacao().getTotalImpostoPago().atribuir(bemImovel.getColecaoParcelaAlienacao().getImpostoPagoTotal());
		// Both income totals are cleared, so a sale from an earlier year reports tax figures only.
		bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().clear();
		bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();
	}

	/**
	 * TELA DE CONSOLIDACAO IMOVEL EXTERIOR A VISTA
	 */
	private void calcularConsolidacaoImovelExteriorAVista(AlienacaoBemImovel bemImovel) {
		// Owner-less scratch fields hold the intermediate sums, so the consolidation is cleared
		// only after every value is ready.
		CampoNumericoNaoNegativo impostoPago = new CampoNumericoNaoNegativo(null, "impostoPago", 11, 2);
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo(null, "rendIsentos", 11, 2);
		CampoNumericoNaoNegativo rendExclusivos = new CampoNumericoNaoNegativo(null, "rendExclusivos", 11, 2);

		// Tax paid is the domestic tax paid plus the foreign tax eligible for offset.
		impostoPago.atribuir(bemImovel.getCalculoImposto().getImpostoPago());
		impostoPago.operar('+', bemImovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao());

		rendIsentos.atribuir(this.valorIsencaoDevidoReducoesExterior(bemImovel));
		// The acquisition's currency-origin code picks gain 5 in national currency, in foreign
		// currency, or both added together. A code that matches none of the three leaves
		// rendExclusivos empty before the subtractions.
		if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL)) {
			rendExclusivos.atribuir(bemImovel.getApuracao().getGanhoCapital5OrigemMNReal());
		} else if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA)) {
			rendExclusivos.atribuir(bemImovel.getApuracao().getGanhoCapital5OrigemMEReal());
		} else if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(
				Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA)) {
			rendExclusivos.atribuir(bemImovel.getApuracao().getGanhoCapital5OrigemMNReal());
			rendExclusivos.operar('+', bemImovel.getApuracao().getGanhoCapital5OrigemMEReal());
		}
		// Both the domestic tax paid and the foreign tax in reais come off exclusive income, for
		// example 10,000 − 1,200 − 800 = 8,000.
		rendExclusivos.operar('-', bemImovel.getCalculoImposto().getImpostoPago());
		rendExclusivos.operar('-', bemImovel.getValorImpostoExteriorReal());

		// The clear comes before the three writes. Exempt income is recomputed through
		// valorIsencaoDevidoReducoesExterior for the last write.
		bemImovel.getConsolidacao().clear();
		bemImovel.getConsolidacao().getTotalImpostoPago().atribuir(impostoPago);
		bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(rendExclusivos);
		bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(this.valorIsencaoDevidoReducoesExterior(bemImovel));
	}

	/**
	 * TELA DE CONSOLIDACAO IMOVEL EXTERIOR A PRAZO
	 */
	private void calcularConsolidacaoImovelExteriorAPrazo(AlienacaoBemImovel bemImovel) {
		CampoNumericoNaoNegativo impostoPago = new CampoNumericoNaoNegativo(null, "impostoPago", 11, 2);
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo(null, "rendIsentos", 11, 2);
		CampoNumericoNaoNegativo rendExclusivos = new CampoNumericoNaoNegativo(null, "rendExclusivos", 11, 2);
		CampoNumericoNaoNegativo ganhoCapital1 = new CampoNumericoNaoNegativo(null, "ganhoCapital1", 11, 2);

		// Both flags are read once. In every choice below, lucro reduzido is tested before the
		// change of classification and takes precedence over it.
		boolean mudouEnquadramento = bemImovel.mudouEnquadramento();
		boolean alienacaoComLucroReduzido = bemImovel.isAlienacaoComLucroReduzido();

		// Tax paid covers the installments of the exercise plus the foreign tax in reais, and it
		// is subtracted from exclusive income further down.
		impostoPago.atribuir(bemImovel.getColecaoParcelaAlienacao().obterImpostoPagoTotalNoExercicio());
		impostoPago.operar('+', bemImovel.getValorImpostoExteriorReal());

		// Busca rend isentos do exercício...
		if (alienacaoComLucroReduzido) {
			// With lucro reduzido, exempt income comes from the final apuração instead of from the
			// installments of the exercise.
			rendIsentos.atribuir(obterRendIsentosApuracaoFinalImovelExterior(bemImovel));
		} else if (mudouEnquadramento) {
			rendIsentos.atribuir(obterRendIsentosNoExercicioParaImovelExteriorComMudancaEnquadramento(bemImovel));
		} else {
			rendIsentos.atribuir(this.valorReducoesPrazoExteriorNoExercicio(bemImovel));
		}

		// Gain 1 of the exercise installments, national plus foreign, is the yardstick for the
		// all-exempt test below.
		ganhoCapital1.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MNNoExercicio());
		ganhoCapital1.operar('+', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MENoExercicio());

		// Se o ganho de capital é igual aos rendimentos isentos
		// então toda a alienação no exercício foi considerada isenta
		if (ganhoCapital1.comparar("=", rendIsentos)) {
			rendExclusivos.clear();
		}
		// Se é rendExclusivos na apuração final
		else if (alienacaoComLucroReduzido) {
			// The final-apuração taxable income is used in full here, minus the tax paid in the
			// exercise.
			rendExclusivos.atribuir(obterRendSujeitosTributacaoApuracaoFinalImovelExterior(bemImovel));
			rendExclusivos.operar('-', impostoPago);
		} else if (mudouEnquadramento) {
			// The change-of-classification helper already subtracts the exercise tax paid and the
			// foreign tax, which is why no subtraction follows in this branch.
			rendExclusivos.atribuir(this.obterRendExclusivosNoExercicioParaImovelExteriorComMudancaEnquadramento(bemImovel));
		} else {
			// Otherwise gain 5 of the exercise installments is summed by currency origin. The
			// exercise tax paid, foreign tax included, is then subtracted.
			if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL)) {
				rendExclusivos.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MNNoExercicio());
			} else if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA)) {
				rendExclusivos.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MENoExercicio());
			} else if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(
					Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA)) {
				rendExclusivos.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MNNoExercicio());
				rendExclusivos.operar('+', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MENoExercicio());
			}
			rendExclusivos.operar('-', impostoPago);
		}

		bemImovel.getConsolidacao().clear();
		bemImovel.getConsolidacao().getTotalImpostoPago().atribuir(impostoPago);

		// A loss clears both income totals but keeps the tax paid written just above.
		if (bemImovel.isPrejuizo()) {
			bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().clear();
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();
		} else {
			bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(rendExclusivos);
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(rendIsentos);
		}
	}

	private void calcularConsolidacaoImovelExteriorAPrazoExercicioAnterior(AlienacaoBemImovel bemImovel) {
		CampoNumericoNaoNegativo impostoPago = new CampoNumericoNaoNegativo(null, "impostoPago", 11, 2);
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo(null, "rendIsentos", 11, 2);
		CampoNumericoNaoNegativo rendExclusivos = new CampoNumericoNaoNegativo(null, "rendExclusivos", 11, 2);
		CampoNumericoNaoNegativo ganhoCapital1 = new CampoNumericoNaoNegativo(null, "ganhoCapital1", 11, 2);

		boolean mudouEnquadramento = bemImovel.mudouEnquadramento();
		boolean alienacaoComLucroReduzido = bemImovel.isAlienacaoComLucroReduzido();
		// Unlike the current-year branch, no foreign tax is added, so tax paid is only what was
		// paid on installments of the exercise.
		impostoPago.atribuir(bemImovel.getColecaoParcelaAlienacao().obterImpostoPagoTotalNoExercicio());

		// Busca rend isentos do exercício...
		if (alienacaoComLucroReduzido) {
			rendIsentos.atribuir(obterRendIsentosApuracaoFinalImovelExterior(bemImovel));

			// Tem o valor recebido FORA da apuração
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(bemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
				// The final-apuração exemption covers the whole sale, so the reductions on
				// installments received outside the exercise are removed according to the origin
				// code. Example: 10,000 − 4,000 = 6,000.
				rendIsentos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMNForaDoExercicio());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(bemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendIsentos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMEForaDoExercicio());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(bemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendIsentos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMNForaDoExercicio());
				rendIsentos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMEForaDoExercicio());
			}
		} else if (mudouEnquadramento) {
			rendIsentos.atribuir(obterRendIsentosNoExercicioParaImovelExteriorComMudancaEnquadramento(bemImovel));
		} else {
			rendIsentos.atribuir(this.valorReducoesPrazoExteriorNoExercicio(bemImovel));
		}

		ganhoCapital1.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MNNoExercicio());
		ganhoCapital1.operar('+', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MENoExercicio());

		// SE O GANHO DE CAPITAL É IGUAL, TODA A ALIENAÇÃO NO EXERCÍCIO FOI CONSIDERADA ISENTA...
		if (ganhoCapital1.comparar("=", rendIsentos)) {
			rendExclusivos.clear();
		}
		// SE É RENDEXCLUSIVOS NA APURAÇÃO FINAL...
		else if (alienacaoComLucroReduzido) {
			// Likewise, the final-apuração taxable income loses gain 5 of installments outside the
			// exercise and then the tax paid in the exercise.
			rendExclusivos.atribuir(obterRendSujeitosTributacaoApuracaoFinalImovelExterior(bemImovel));

			// Tem o valor recebido FORA do exercício
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(bemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendExclusivos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MNForaDoExercicio());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(bemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendExclusivos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MEForaDoExercicio());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(bemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendExclusivos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MNForaDoExercicio());
				rendExclusivos.operar('-', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MEForaDoExercicio());
			}

			rendExclusivos.operar('-', impostoPago);
		} else if (mudouEnquadramento) {
			// The helper subtracts the tax paid itself, as in the current-year branch.
			rendExclusivos.atribuir(this.obterRendExclusivosNoExercicioParaImovelExteriorComMudancaEnquadramento(bemImovel));
		} else {
			if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL)) {
				rendExclusivos.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MNNoExercicio());
			} else if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA)) {
				rendExclusivos.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MENoExercicio());
			} else if (bemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(
					Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA)) {
				rendExclusivos.atribuir(bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MNNoExercicio());
				rendExclusivos.operar('+', bemImovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital5MENoExercicio());
			}
			rendExclusivos.operar('-', impostoPago);
		}

		bemImovel.getConsolidacao().clear();
		bemImovel.getConsolidacao().getTotalImpostoPago().atribuir(impostoPago);

		// A loss clears both income totals and keeps only the tax paid.
		if (bemImovel.isPrejuizo()) {
			bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().clear();
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();
		} else {
			bemImovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(rendExclusivos);
			bemImovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(rendIsentos);
		}
	}

	/**
	 * For installments received in the exercise year, adds the Lei 7713 and Lei 11196 FR1 and FR2
	 * reductions. It also adds either proportional gain 4, for the small-value or single-property
	 * classifications, or the ValorReducaoAplicacaoOutroImovel amount. Installments with an empty
	 * receipt date or another year are skipped, and a code matching none of the three origins
	 * returns an empty field.
	 */
	private CampoNumericoNaoNegativo obterRendIsentosNoExercicioParaImovelExteriorComMudancaEnquadramento(AlienacaoBemImovel imovel) {
		// The classification is read once before the loop, so every installment is treated under
		// the current one.
		int enquadramento = imovel.obterEnquadramentoAtual();
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo();
		// The raw cast of itens() relies on every element being a ParcelaAlienacaoBem.
		for (ParcelaAlienacaoBem parcelaAlienacaoBem : (List<ParcelaAlienacaoBem>) (List) imovel.getColecaoParcelaAlienacao().itens()) {
			// isVazio is checked first, so an empty receipt date never reaches the year
			// comparison.
			if (!parcelaAlienacaoBem.getDataRecebimento().isVazio() && AnoExercicio.obterAno().equals(parcelaAlienacaoBem.getDataRecebimento().getAno())) {
				if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei7713MN());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR1MN());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR2MN());
					if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
						rendIsentos.operar('+', parcelaAlienacaoBem.getGanhoCapital4ProporcionalMN());
					} else {
						rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoAplicacaoOutroImovelMN());
					}
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei7713ME());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR1ME());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR2ME());
					if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
						rendIsentos.operar('+', parcelaAlienacaoBem.getGanhoCapital4ProporcionalME());
					} else {
						rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoAplicacaoOutroImovelME());
					}
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					// Mixed origin adds the national set and then the foreign set of amounts for
					// the same installment.
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei7713MN());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR1MN());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR2MN());
					if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
						rendIsentos.operar('+', parcelaAlienacaoBem.getGanhoCapital4ProporcionalMN());
					} else {
						rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoAplicacaoOutroImovelMN());
					}
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei7713ME());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR1ME());
					rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoLei11196FR2ME());
					if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
						rendIsentos.operar('+', parcelaAlienacaoBem.getGanhoCapital4ProporcionalME());
					} else {
						rendIsentos.operar('+', parcelaAlienacaoBem.getValorReducaoAplicacaoOutroImovelME());
					}
				}
			}
		}
		return rendIsentos;
	}

	/**
	 * Splits the final-apuração gain 5 in proportion to what was received in the exercise. The
	 * result is received in the exercise × gain ÷ received overall, minus the exercise tax paid
	 * and the foreign tax in reais. Example: 30 received this year out of 100, with a gain of
	 * 1,000, gives 300, and tax of 50 leaves 250. When the gain is empty, the field is returned
	 * empty.
	 */
	private CampoNumericoNaoNegativo obterRendExclusivosNoExercicioParaImovelExteriorComMudancaEnquadramento(AlienacaoBemImovel imovel) {
		CampoNumericoNaoNegativo rendExclusivos = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo somaRecebido = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo somaRecebidoExercicio = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo valorRecebido = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo ganhoCapitalApuracao = new CampoNumericoNaoNegativo();

		// RECUPERA VALOR PROPORCIONAL DE RECEBIMENTOS

		for (ParcelaAlienacaoBem parcelaAlienacaoBem : (List<ParcelaAlienacaoBem>) (List) imovel.getColecaoParcelaAlienacao().itens()) {
			valorRecebido.atribuir(parcelaAlienacaoBem.getValorRecebidoDolar());
			valorRecebido.operar('+', parcelaAlienacaoBem.getValorRecebidoDolar());
			somaRecebido.append('+', valorRecebido.naoFormatado());
			if (!parcelaAlienacaoBem.getDataRecebimento().isVazio() && AnoExercicio.obterAno().equals(parcelaAlienacaoBem.getDataRecebimento().getAno())) {
				somaRecebidoExercicio.append('+', valorRecebido.naoFormatado());
			}
		}

		// National and foreign gain 5 in reais are added together regardless of the origin code.
		ganhoCapitalApuracao.atribuir(imovel.getApuracaoFinal().getGanhoCapital5OrigemMNReal());
		ganhoCapitalApuracao.operar('+', imovel.getApuracaoFinal().getGanhoCapital5OrigemMEReal());

		if (!ganhoCapitalApuracao.isVazio()) {
			rendExclusivos.atribuir(somaRecebidoExercicio);
			rendExclusivos.append('*', ganhoCapitalApuracao.naoFormatado());
			// rendExclusivos deve ser calculado na base do Real
			rendExclusivos.append('/', somaRecebido.naoFormatado());
			rendExclusivos.operar('-', imovel.getColecaoParcelaAlienacao().obterImpostoPagoTotalNoExercicio());
			rendExclusivos.operar('-', imovel.getValorImpostoExteriorReal());
		}

		return rendExclusivos;
	}

	/**
	 * Sums the final-apuração reductions for the origin code, choosing gain 4 for the small-value
	 * or single-property classifications and the other-property reduction otherwise. Mixed origin
	 * adds both currencies, and an unmatched code returns an empty field.
	 */
	public CampoNumericoNaoNegativo obterRendIsentosApuracaoFinalImovelExterior(AlienacaoBemImovel imovel) {
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo();
		int enquadramento = imovel.obterEnquadramentoAtual();
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei7713OrigemMN());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR1OrigemMN());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR2OrigemMN());
			if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getGanhoCapital4OrigemMNReal());
			} else {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoAplicacaoOutroImovelOrigemMN());
			}
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei7713OrigemME());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR1OrigemME());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR2OrigemME());
			if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getGanhoCapital4OrigemMEReal());
			} else {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoAplicacaoOutroImovelOrigemME());
			}
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei7713OrigemMN());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR1OrigemMN());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR2OrigemMN());
			if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getGanhoCapital4OrigemMNReal());
			} else {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoAplicacaoOutroImovelOrigemMN());
			}
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei7713OrigemME());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR1OrigemME());
			rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoLei11196FR2OrigemME());
			if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getGanhoCapital4OrigemMEReal());
			} else {
				rendIsentos.operar('+', imovel.getApuracaoFinal().getValorReducaoAplicacaoOutroImovelOrigemME());
			}
		}
		return rendIsentos;
	}

	/**
	 * Returns final-apuração gain 5 in reais for the origin code, with national and foreign added
	 * together for mixed origin. An unmatched code returns an empty field.
	 */
	public CampoNumericoNaoNegativo obterRendSujeitosTributacaoApuracaoFinalImovelExterior(AlienacaoBemImovel imovel) {
		CampoNumericoNaoNegativo rendSujeitos = new CampoNumericoNaoNegativo();

		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
			rendSujeitos.atribuir(imovel.getApuracaoFinal().getGanhoCapital5OrigemMNReal());
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
			rendSujeitos.atribuir(imovel.getApuracaoFinal().getGanhoCapital5OrigemMEReal());
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado())) {
			rendSujeitos.atribuir(imovel.getApuracaoFinal().getGanhoCapital5OrigemMNReal());
			rendSujeitos.operar('+', imovel.getApuracaoFinal().getGanhoCapital5OrigemMEReal());
		}

		return rendSujeitos;
	}

	/**
	 * Returns final-apuração gain 1 for the origin code only when the sale is exempt, and an empty
	 * field otherwise. obterRendSujeitosTributacaoApuracaoFinalMovelExterior tests the opposite
	 * condition, so for a given sale at least one of the two is empty.
	 */
	public CampoNumericoNaoNegativo obterRendIsentosApuracaoFinalMovelExterior(AlienacaoBemMovel movel) {
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo();

		if (movel.isIsento()) {
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(movel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendIsentos.atribuir(movel.getApuracaoFinal().getGanhoCapital1OrigemNacionalReal());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(movel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendIsentos.atribuir(movel.getApuracaoFinal().getGanhoCapital1OrigemMEReal());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(movel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendIsentos.atribuir(movel.getApuracaoFinal().getGanhoCapital1OrigemNacionalReal());
				rendIsentos.operar('+', movel.getApuracaoFinal().getGanhoCapital1OrigemMEReal());
			}
		}
		return rendIsentos;
	}

	public CampoNumericoNaoNegativo obterRendSujeitosTributacaoApuracaoFinalMovelExterior(AlienacaoBemMovel movel) {
		CampoNumericoNaoNegativo rendSujeitos = new CampoNumericoNaoNegativo();

		// Mirrors the exempt version, filled only when the sale is not exempt.
		if (!movel.isIsento()) {
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(movel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendSujeitos.atribuir(movel.getApuracaoFinal().getGanhoCapital1OrigemNacionalReal());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(movel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendSujeitos.atribuir(movel.getApuracaoFinal().getGanhoCapital1OrigemMEReal());
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(movel.obterCodigoOrigemRendimentos().naoFormatado())) {
				rendSujeitos.atribuir(movel.getApuracaoFinal().getGanhoCapital1OrigemNacionalReal());
				rendSujeitos.operar('+', movel.getApuracaoFinal().getGanhoCapital1OrigemMEReal());
			}
		}

		return rendSujeitos;
	}

	/**
	 * Utilizado para alienação no BRASIL
	 */
	private CampoNumericoNaoNegativo valorIsencaoDevidoReducoesBrasil(AlienacaoBemImovel imovel) {
		// The Brazil exempt amount is gain 1 minus gain 5, for example 50,000 − 20,000 = 30,000.
		CampoNumericoNaoNegativo valor = new CampoNumericoNaoNegativo();
		valor.clear();
		valor.operar('+', imovel.getApuracao().getGanhoCapital1());
		valor.operar('-', imovel.getApuracao().getGanhoCapital5());

		return valor;
	}

	/**
	 * Utilizado para alienação no EXTERIOR
	 */
	private CampoNumericoNaoNegativo valorIsencaoDevidoReducoesExterior(AlienacaoBemImovel imovel) {
		// Takes the same difference as the Brazil version, in reais and by currency origin. Mixed
		// origin adds both gain 1 values and subtracts both gain 5 values. An unmatched code
		// returns the cleared field.
		CampoNumericoNaoNegativo valor = new CampoNumericoNaoNegativo();
		valor.clear();

		if (imovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL)) {
			valor.operar('+', imovel.getApuracao().getGanhoCapital1OrigemNacionalReal());
			valor.operar('-', imovel.getApuracao().getGanhoCapital5OrigemMNReal());
		} else if (imovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA)) {
			valor.operar('+', imovel.getApuracao().getGanhoCapital1OrigemMEReal());
			valor.operar('-', imovel.getApuracao().getGanhoCapital5OrigemMEReal());
		} else if (imovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(
				Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA)) {
			valor.operar('+', imovel.getApuracao().getGanhoCapital1OrigemNacionalReal());
			valor.operar('+', imovel.getApuracao().getGanhoCapital1OrigemMEReal());
			valor.operar('-', imovel.getApuracao().getGanhoCapital5OrigemMNReal());
			valor.operar('-', imovel.getApuracao().getGanhoCapital5OrigemMEReal());
		}

		return valor;
	}

	/**
	 * Usado somente a PRAZO EXTERIOR
	 */
	private CampoNumericoNaoNegativo valorReducoesPrazoExteriorNoExercicio(AlienacaoBem bem) {
		// The cast relies on the argument being an AlienacaoBemImovel. Its only callers are the
		// two exterior installment branches for immovables.
		AlienacaoBemImovel imovel = (AlienacaoBemImovel) bem;

		CampoNumericoNaoNegativo valor = new CampoNumericoNaoNegativo();
		valor.clear();

		// An exempt sale reports all of gain 1 of the exercise installments before the origin code
		// is consulted. Otherwise only the exercise reductions are summed by origin.
		if (imovel.isIsento()) {
			valor.atribuir(bem.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MNNoExercicio());
			valor.operar('+', bem.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MENoExercicio());
		} else if (imovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL)) {
			valor.atribuir(imovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMNNoExercicio());
		} else if (imovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA)) {
			valor.atribuir(imovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMENoExercicio());
		} else if (imovel.getBemImovel().getAquisicao().getOrigemRendimentos().formatado().equals(
				Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA)) {
			valor.atribuir(imovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMNNoExercicio());
			valor.operar('+', imovel.getColecaoParcelaAlienacao().obterTotalSomatorioReducoesMENoExercicio());
		}

		return valor;
	}

	/**
	 * Same dispatch as calcularConsolidacaoImovel, including clearing the consolidation when an
	 * installment date is invalid.
	 */
	public void calcularConsolidacaoMovel(AlienacaoBemMovel bemMovel) {
		if (bemMovel.isAlienacaoBrasil()) {
			if (bemMovel.isAlienacaoAVista()) {
				this.calcularConsolidacaoMovelBrasilAVista(bemMovel);
				return;
			} else if (bemMovel.isAlienacaoAPrazo()) {
				if (bemMovel.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()) {
					if (AnoExercicio.obterAno().equals(bemMovel.getDataAlienacao().getAno())) {
						this.calcularConsolidacaoMovelBrasilAPrazo(bemMovel);
						return;
					} else {
						this.calcularConsolidacaoMovelBrasilAPrazoExercicioAnterior(bemMovel);
						return;
					}
				} else {
					// Se está inválido, limpa a consolidação
					bemMovel.getConsolidacao().clear();
				}
			}
		} else /* se não é Brasil, será Exterior da mesma forma */
		{
			if (bemMovel.isAlienacaoAVista()) {
				this.calcularConsolidacaoMovelExteriorAVista(bemMovel);
				return;
			} else if (bemMovel.isAlienacaoAPrazo()) {
				if (bemMovel.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()) {
					if (AnoExercicio.obterAno().equals(bemMovel.getDataAlienacao().getAno())) {
						this.calcularConsolidacaoMovelExteriorAPrazo(bemMovel);
						return;
					} else // Alienação anterior AE
					{
						this.calcularConsolidacaoMovelExteriorAPrazoExercicioAnterior(bemMovel);
						return;
					}
				} else {
					// Se está inválido, limpa a consolidação
					bemMovel.getConsolidacao().clear();
				}
			}
		}
	}

	private void calcularConsolidacaoMovelBrasilAVista(AlienacaoBemMovel bemMovel) {
		// Locks and empties the prior-year deferred field, as in the immovable branches.
		bemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().setReadOnly(true);
		bemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().clear();
		// verifica se é bem de pequeno valor ou não...
		if (bemMovel.isBemPequenoValor()) {
			bemMovel.getConsolidacao().clear();
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(bemMovel.getCalculoImposto().getGanhoCapitalTotal());
		} else {
			// Exempt income is cleared explicitly because the object itself is not cleared in this
			// branch.
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();
			// As for immovables, the tax for a cash sale fills the sale-year, total and
			// due-this-year fields alike.
			bemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().atribuir(bemMovel.getCalculoImposto().getImpostoDevido2());
			bemMovel.getConsolidacao().getImpostoTotal().atribuir(bemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
			bemMovel.getConsolidacao().getImpostoDevidoAnoAtual().atribuir(bemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
			bemMovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().clear();
			bemMovel.getConsolidacao().getTotalImpostoPago().atribuir(bemMovel.getCalculoImposto().getImpostoPago());
			// Exclusive income is the gain minus the tax paid assigned on the previous line, so
			// these two lines keep their order.
			bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(
					bemMovel.getCalculoImposto().getGanhoCapitalTotal().calcular('-', bemMovel.getConsolidacao().getTotalImpostoPago()));
		}
	}

	private void calcularConsolidacaoMovelBrasilAPrazo(AlienacaoBemMovel bemMovel) {
		bemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().setReadOnly(true);
		bemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().clear();
		// verifica se é bem de pequeno valor ou não...
		if (bemMovel.isBemPequenoValor()) {
			bemMovel.getConsolidacao().clear();
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(bemMovel.getCalculoImposto().getGanhoCapitalTotal());
		} else {
			// The total is the full tax on the sale, and due-this-year covers only the
			// installments of the exercise.
			bemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().atribuir(bemMovel.getCalculoImposto().getImpostoDevido2());
			bemMovel.getConsolidacao().getImpostoTotal().atribuir(bemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
			bemMovel.getConsolidacao().getImpostoDevidoAnoAtual().atribuir(bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioImpostoDevidoNoExercicio());
			// Deferred is total minus due this year, but only while the last installment's receipt
			// date is empty.
			if (bemMovel.getDataRecebimentoUltimaParcela().isVazio()) {
				bemMovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().atribuir(
						bemMovel.getConsolidacao().getImpostoTotal().calcular('-', bemMovel.getConsolidacao().getImpostoDevidoAnoAtual()));
			} else {
				bemMovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().clear();
			}
			// Unlike the immovable version, a taxable movable reports no exempt income.
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();
			bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(
					bemMovel.getCalculoImposto().getGanhoCapitalTotal().calcular('-', bemMovel.getColecaoParcelaAlienacao().getImpostoPagoTotal()));
		}
		// Written for both branches after the if, so a small-value sale still shows the tax paid
		// on its installments.
		bemMovel.getConsolidacao().getTotalImpostoPago().atribuir(bemMovel.getColecaoParcelaAlienacao().getImpostoPagoTotal());
	}

	private void calcularConsolidacaoMovelBrasilAPrazoExercicioAnterior(AlienacaoBemMovel bemMovel) {
		// Opened for input because nothing in this class fills it, and the total below is taken
		// from it.
		bemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().setReadOnly(false);
		bemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().clear();
		bemMovel.getConsolidacao().getImpostoTotal().atribuir(bemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores());
		bemMovel.getConsolidacao().getImpostoDevidoAnoAtual().atribuir(bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioImpostoDevidoNoExercicio());
		if (bemMovel.getDataRecebimentoUltimaParcela().isVazio()) {
			bemMovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().atribuir(
					bemMovel.getConsolidacao().getImpostoTotal().calcular('-', bemMovel.getConsolidacao().getImpostoDevidoAnoAtual()));
		} else {
			bemMovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().clear();
		}
		bemMovel.getConsolidacao().getTotalImpostoPago().atribuir(bemMovel.getColecaoParcelaAlienacao().getImpostoPagoTotal());
		// Both income totals are cleared, so this branch reports tax figures only.
		bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().clear();
		bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();
	}

	private void calcularConsolidacaoMovelExteriorAVista(AlienacaoBemMovel bemMovel) {
		CampoNumericoNaoNegativo impostoPago = new CampoNumericoNaoNegativo(null, "impostoPago", 11, 2);
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo(null, "rendIsentos", 11, 2);
		CampoNumericoNaoNegativo rendExclusivos = new CampoNumericoNaoNegativo(null, "rendExclusivos", 11, 2);

		// Tax paid is the domestic tax paid plus the foreign tax eligible for offset.
		impostoPago.atribuir(bemMovel.getCalculoImposto().getImpostoPago());
		impostoPago.operar('+', bemMovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao());

		rendIsentos.clear();
		// verifica se é bem de pequeno valor ou não...
		if (bemMovel.isBemPequenoValor()) {
			rendIsentos.atribuir(bemMovel.getCalculoImposto().getGanhoCapitalTotal());
		} else {
			rendExclusivos.atribuir(bemMovel.getCalculoImposto().getGanhoCapitalTotal());
			rendExclusivos.operar('-', bemMovel.getCalculoImposto().getImpostoPago());
			rendExclusivos.operar('-', bemMovel.getValorImpostoExteriorReal());
		}

		// The clear happens only after the scratch values are computed, then the three totals are
		// written.
		bemMovel.getConsolidacao().clear();
		bemMovel.getConsolidacao().getTotalImpostoPago().atribuir(impostoPago);
		bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(rendExclusivos);
		bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(rendIsentos);
	}


	private void calcularConsolidacaoMovelExteriorAPrazo(AlienacaoBemMovel bemMovel) {
		CampoNumericoNaoNegativo impostoPago = new CampoNumericoNaoNegativo(null, "impostoPago", 11, 2);
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo(null, "rendIsentos", 11, 2);
		CampoNumericoNaoNegativo rendExclusivos = new CampoNumericoNaoNegativo(null, "rendExclusivos", 11, 2);

		// Read once and used in both size branches.
		boolean alienacaoComLucroReduzido = bemMovel.isAlienacaoComLucroReduzido();
		// Tax paid covers the exercise installments plus foreign tax, and it is later subtracted
		// from exclusive income only.
		impostoPago.atribuir(bemMovel.getColecaoParcelaAlienacao().obterImpostoPagoTotalNoExercicio());
		impostoPago.operar('+', bemMovel.getValorImpostoExteriorReal());

		rendIsentos.clear();
		rendExclusivos.clear();
		// verifica se é bem de pequeno valor ou não...
		if (bemMovel.isBemPequenoValor()) {
			if (alienacaoComLucroReduzido) {
				rendIsentos.atribuir(obterRendIsentosApuracaoFinalMovelExterior(bemMovel));
			} else {
				rendIsentos.atribuir(bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalNacionalRealTotalNoExercicio());
				rendIsentos.operar('+', bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalMERealTotalNoExercicio());
			}
		} else {
			if (alienacaoComLucroReduzido) {
				rendExclusivos.atribuir(obterRendSujeitosTributacaoApuracaoFinalMovelExterior(bemMovel));
			} else {
				rendExclusivos.atribuir(bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalNacionalRealTotalNoExercicio());
				rendExclusivos.operar('+',bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalMERealTotalNoExercicio());
			}
			// Exempt income is not reduced by tax; only exclusive income is.
			rendExclusivos.operar('-', impostoPago);
		}

		bemMovel.getConsolidacao().clear();
		bemMovel.getConsolidacao().getTotalImpostoPago().atribuir(impostoPago);

		// A loss clears both income totals while keeping the tax paid.
		if (bemMovel.isPrejuizo()) {
			bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().clear();
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();

		} else {
			bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(rendExclusivos);
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(rendIsentos);
		}
	}

	private void calcularConsolidacaoMovelExteriorAPrazoExercicioAnterior(AlienacaoBemMovel bemMovel) {
		CampoNumericoNaoNegativo impostoPago = new CampoNumericoNaoNegativo(null, "impostoPago", 11, 2);
		CampoNumericoNaoNegativo rendIsentos = new CampoNumericoNaoNegativo(null, "rendIsentos", 11, 2);
		CampoNumericoNaoNegativo rendExclusivos = new CampoNumericoNaoNegativo(null, "rendExclusivos", 11, 2);

		boolean alienacaoComLucroReduzido = bemMovel.isAlienacaoComLucroReduzido();
		// No foreign tax is added, matching the immovable prior-year branch.
		impostoPago.atribuir(bemMovel.getColecaoParcelaAlienacao().obterImpostoPagoTotalNoExercicio());

		rendIsentos.clear();
		rendExclusivos.clear();
		// verifica se é bem de pequeno valor ou não...
		if (bemMovel.isBemPequenoValor()) {
			if (alienacaoComLucroReduzido) {
				rendIsentos.atribuir(obterRendIsentosApuracaoFinalMovelExterior(bemMovel));

				if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(bemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					// The final-apuração exempt gain is reduced by gain 1 of installments outside
					// the exercise, chosen by origin code.
					rendIsentos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MNForaDoExercicio());
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(bemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					rendIsentos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MEForaDoExercicio());
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(bemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					rendIsentos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MNForaDoExercicio());
					rendIsentos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MEForaDoExercicio());
				}
			} else {
				rendIsentos.atribuir(bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalNacionalRealTotalNoExercicio());
				rendIsentos.operar('+', bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalMERealTotalNoExercicio());
			}
		} else {
			if (alienacaoComLucroReduzido) {
				// The taxable amount from the final apuração is reduced by gain 1 of installments
				// outside the exercise, then by the tax paid in the exercise.
				rendExclusivos.atribuir(obterRendSujeitosTributacaoApuracaoFinalMovelExterior(bemMovel));

				if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(bemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					rendExclusivos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MNForaDoExercicio());
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(bemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					rendExclusivos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MEForaDoExercicio());
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(bemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
					rendExclusivos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MNForaDoExercicio());
					rendExclusivos.operar('-', bemMovel.getColecaoParcelaAlienacao().obterTotalSomatorioGanhoCapital1MEForaDoExercicio());
				}
			} else {
				// Without lucro reduzido, the exercise's proportional gains are used, as in the
				// current-year branch.
				rendExclusivos.atribuir(bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalNacionalRealTotalNoExercicio());
				rendExclusivos.operar('+', bemMovel.getColecaoParcelaAlienacao().obterGanhoCapitalProporcionalMERealTotalNoExercicio());
			}
			rendExclusivos.operar('-', impostoPago);
		}

		bemMovel.getConsolidacao().clear();
		bemMovel.getConsolidacao().getTotalImpostoPago().atribuir(impostoPago);

		// A loss clears both income totals after the tax paid has been written.
		if (bemMovel.isPrejuizo()) {
			bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().clear();
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().clear();
		} else {
			bemMovel.getConsolidacao().getTotalRendSujeitosTributacao().atribuir(rendExclusivos);
			bemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().atribuir(rendIsentos);
		}
	}
}
