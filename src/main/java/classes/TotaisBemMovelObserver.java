/*
 * Keeps the total fields of a collection of movable-property disposals in step with its items. The
 * collection calls notifica with an event name: insert and remove events rerun all nine totalizing
 * methods, while an event named after a Consolidacao field reruns only the method for that field.
 * Each method walks the collection's items, sums one value from each item's Consolidacao into a
 * fresh CampoNumericoNaoNegativo, and assigns the sum to the matching total field on the
 * collection. Three of the sums are split by isAlienacaoBrasil, so they write a domestic total and
 * a foreign total.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;

import java.lang.ref.WeakReference;
import java.util.List;

import serpro.ppgd.negocio.Observador;

/**
 * Mantém atualizados os totais da coleção de alienações de bens móveis.
 * 
 * @see br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemMovel
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class TotaisBemMovelObserver extends Observador {

	/**
	 * Coleção a ser monitorada pelo observador.
	 */
	private WeakReference<ColecaoAlienacaoBemMovel> colecao;

	public TotaisBemMovelObserver(final ColecaoAlienacaoBemMovel colecao) {
		super();
		// Only a weak reference is kept, so this observer does not keep the collection reachable;
		// every totalizing method dereferences it again with get() and needs the collection to be
		// still alive when a notification arrives.
		this.colecao = new WeakReference<ColecaoAlienacaoBemMovel>(colecao);
	}

	/**
	 * Método acionado quando acontece a notificação de inserção, remoção ou mudança no conteúdo do objeto monitorado pelo <code>Observador</code>.
	 * Recalcula os totais afetados pelo evento.
	 * 
	 * @param origem
	 *            Objeto que originou a notificação.
	 * 
	 * @param nomeEvento
	 *            String identificadora do evento de notificação.
	 * 
	 * @param informacaoOrigem
	 *            Informação cujo conteúdo ocasionou a notificação.
	 * 
	 * @param parametro
	 *            Parâmetro adicional da notificação.
	 * 
	 */
	public final void notifica(final Object origem, final String nomeEvento, final Object informacaoOrigem, final Object parametro) {
		// A null event name is skipped here, and any name not listed below matches no branch, so
		// unrelated notifications leave the totals untouched.
		if (nomeEvento != null) {
			if (nomeEvento.equals("ObjetoInserido")) {
				// Adding or removing an item changes every sum, so all totals are rebuilt rather
				// than one.
				atualizarTotais();
			} else if (nomeEvento.equals("ObjetoRemovido")) {
				atualizarTotais();
			} else if (nomeEvento.equals(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_ANTERIORES)) {
				// A field-name event means one value inside one item changed, so only the total
				// fed by that field is recomputed; for example, a change to CAMPO_VALOR_IRF reruns
				// totalizarValorIRF and leaves the other eight totals as they were.
				totalizarImpostoDiferidoAnosAnteriores();
			} else if (nomeEvento.equals(Consolidacao.CAMPO_REFERENTE_ALIENACAO_ANO_ATUAL)) {
				totalizarImpostoReferenteAlienacaoAnoAtual();
			} else if (nomeEvento.equals(Consolidacao.CAMPO_IMPOSTO_TOTAL)) {
				totalizarImpostoTotal();
			} else if (nomeEvento.equals(Consolidacao.CAMPO_VALOR_IRF)) {
				totalizarValorIRF();
			} else if (nomeEvento.equals(Consolidacao.CAMPO_IMPOSTO_DEVIDO_ANO_ATUAL)) {
				totalizarImpostoDevidoAnoAtual();
			} else if (nomeEvento.equals(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_POSTERIORES)) {
				totalizarImpostoDiferidoAnosPosteriores();

			} else if (nomeEvento.equals(Consolidacao.CAMPO_TOTAL_IMPOSTO_PAGO)) {
				totalizarImpostoPago();

			} else if (nomeEvento.equals(Consolidacao.CAMPO_REND_ISENTOS_NAO_TRIBUTAVEIS)) {
				totalizarRendIsentosNaoTributaveis();

			} else if (nomeEvento.equals(Consolidacao.CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA)) {
				totalizarRendSujeitosTributacao();

			}

		}

	}

	/**
	 * Atualiza todos os Totais.
	 */
	private void atualizarTotais() {
		// Calls each totalizer once; each reads the items and writes only its own total fields, so
		// none of them uses another's result.
		totalizarImpostoDiferidoAnosAnteriores();
		totalizarImpostoReferenteAlienacaoAnoAtual();
		totalizarImpostoTotal();
		totalizarValorIRF();
		totalizarImpostoDevidoAnoAtual();
		totalizarImpostoDiferidoAnosPosteriores();
		totalizarImpostoPago();
		totalizarRendIsentosNaoTributaveis();
		totalizarRendSujeitosTributacao();
	}

	/**
	 * Totaliza o imposto diferido de anos anteriores.
	 */
	private void totalizarImpostoDiferidoAnosAnteriores() {
		// Starting from a new field on each call makes the total a full recount, so a removed or
		// edited item needs no undo step; with an empty collection the new field is assigned as
		// created.
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		// itens() is cast through the raw List to a typed list without a check, which is why the
		// class suppresses the unchecked and rawtypes warnings; every item must be an
		// AlienacaoBemMovel, or iteration throws ClassCastException.
		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores());
		}
		// The sum goes to the collection's total field, so the items' Consolidacao values are only
		// read, never written.
		colecao.get().getTotalImpostoDiferidoAnosAnteriores().atribuir(total);
	}

	/**
	 * Totaliza o imposto referente a alienacao ano atual.
	 */
	private void totalizarImpostoReferenteAlienacaoAnoAtual() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
		}

		colecao.get().getTotalImpostoReferenteAlienacaoAnoAtual().atribuir(total);
	}

	/**
	 * Totaliza o imposto total.
	 */
	private void totalizarImpostoTotal() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoTotal());
		}

		colecao.get().getTotalImpostoTotal().atribuir(total);
	}

	/**
	 * Totaliza o valor IRF.
	 */
	private void totalizarValorIRF() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getValorIRF());
		}

		colecao.get().getTotalValorIRF().atribuir(total);
	}

	/**
	 * Totaliza o imposto devido no ano atual.
	 */
	private void totalizarImpostoDevidoAnoAtual() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoDevidoAnoAtual());
		}

		colecao.get().getTotalImpostoDevidoAnoAtual().atribuir(total);
	}

	/**
	 * Totaliza o imposto diferido para anos posteriores.
	 */
	private void totalizarImpostoDiferidoAnosPosteriores() { 
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoDiferidoAnosPosteriores());
		}

		colecao.get().getTotalImpostoDiferidoAnosPosteriores().atribuir(total);

	}

	/**
	 * Totaliza o imposto pago total, separando Brasil e exterior.
	 */
	private void totalizarImpostoPago() {
		// Two accumulators are filled in one pass; each item adds to exactly one of them, so the
		// Brasil and Exterior totals together cover every item once.
		CampoNumericoNaoNegativo totalBrasil = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo totalExterior = new CampoNumericoNaoNegativo();

		AlienacaoBemMovel alienacao;
		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			alienacao = alienacaoBemMovel;
			// isAlienacaoBrasil picks the side. With three items of which the first two return
			// true, the first two values go to totalBrasil and the third goes to totalExterior.
			if (alienacao.isAlienacaoBrasil()) {
				totalBrasil.aplicarOperacao('+', alienacao.getConsolidacao().getTotalImpostoPago());
			} else {
				totalExterior.aplicarOperacao('+', alienacao.getConsolidacao().getTotalImpostoPago());
			}
		}

		// Both split totals are written after the loop even when one side received no items, so a
		// side that loses its last item is reset rather than left holding an old sum.
		colecao.get().getTotalImpostoPagoBrasil().atribuir(totalBrasil);
		colecao.get().getTotalImpostoPagoExterior().atribuir(totalExterior);

	}

	/**
	 * Totaliza da coluna Rendimentos Isentos e Não tributáveis.
	 */
	private void totalizarRendIsentosNaoTributaveis() {
		// Uses the same Brasil/Exterior split as totalizarImpostoPago, applied to the exempt and
		// non-taxable income of each Consolidacao.
		CampoNumericoNaoNegativo totalBrasil = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo totalExterior = new CampoNumericoNaoNegativo();

		AlienacaoBemMovel alienacao;
		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			alienacao = alienacaoBemMovel;
			if (alienacao.isAlienacaoBrasil()) {
				totalBrasil.aplicarOperacao('+', alienacao.getConsolidacao().getTotalRendIsentosNaoTributaveis());
			} else {
				totalExterior.aplicarOperacao('+', alienacao.getConsolidacao().getTotalRendIsentosNaoTributaveis());
			}
		}

		colecao.get().getTotalRendIsentosNaoTributaveisBrasil().atribuir(totalBrasil);
		colecao.get().getTotalRendIsentosNaoTributaveisExterior().atribuir(totalExterior);
	}

	/**
	 * Totaliza Rendimento Sujeito a Tributação Exclusiva.
	 */
	private void totalizarRendSujeitosTributacao() {
		// Uses the same split again, for income under exclusive taxation; the
		// CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA event reaches this method through notifica.
		CampoNumericoNaoNegativo totalBrasil = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo totalExterior = new CampoNumericoNaoNegativo();

		AlienacaoBemMovel alienacao;
		for (AlienacaoBemMovel alienacaoBemMovel : (List<AlienacaoBemMovel>) (List) colecao.get().itens()) {
			alienacao = alienacaoBemMovel;
			if (alienacao.isAlienacaoBrasil()) {
				totalBrasil.aplicarOperacao('+', alienacao.getConsolidacao().getTotalRendSujeitosTributacao());
			} else {
				totalExterior.aplicarOperacao('+', alienacao.getConsolidacao().getTotalRendSujeitosTributacao());
			}
		}

		colecao.get().getTotalRendSujeitosTributacaoBrasil().atribuir(totalBrasil);
		colecao.get().getTotalRendSujeitosTributacaoExterior().atribuir(totalExterior);
	}

}
