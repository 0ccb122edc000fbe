/*
 * Keeps the total fields of a collection of equity-interest disposals in step with its items. It
 * uses the same dispatch as the movable-property observer: insert and remove events rerun all nine
 * totalizing methods, and an event named after a Consolidacao field reruns only the method for
 * that field. Each method sums one Consolidacao value from every item into a fresh
 * CampoNumericoNaoNegativo and assigns it to a total field on the collection. No total here is
 * split by country, so each method writes exactly one field.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;

import java.lang.ref.WeakReference;
import java.util.List;

import serpro.ppgd.negocio.Observador;

/**
 * Mantém atualizados os totais da coleção de alienações de participações societárias.
 * 
 * @see br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoParticipacaoSocietaria
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class TotaisParticipacaoSocietariaObserver extends Observador {

	// Held weakly so the observer does not keep the collection alive; each totalizing method calls
	// get() anew and needs the collection to be still reachable.
	private WeakReference<ColecaoAlienacaoParticipacaoSocietaria> colecao;

	public TotaisParticipacaoSocietariaObserver(final ColecaoAlienacaoParticipacaoSocietaria colecao) {
		super();
		this.colecao = new WeakReference<ColecaoAlienacaoParticipacaoSocietaria>(colecao);
	}

	// Event names are matched with equals along a fixed chain; a null name, or one not listed,
	// causes no work.
	public final void notifica(final Object origem, final String nomeEvento, final Object informacaoOrigem, final Object parametro) {
		if (nomeEvento != null) {
			if (nomeEvento.equals("ObjetoInserido")) {
				// Insertions and removals change every sum, so all nine totals are rebuilt.
				atualizarTotais();
			} else if (nomeEvento.equals("ObjetoRemovido")) {
				atualizarTotais();
			} else if (nomeEvento.equals(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_ANTERIORES)) {
				// A change to one item's deferred tax from earlier years affects only that sum, so
				// only that total is recomputed.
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
	 * Atualiza todos os Totais da coleção.
	 */
	private void atualizarTotais() {
		// Each call reads every item and writes only its own total field, so running all nine
		// gives a full recount of the collection.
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
		// A new accumulator on each call makes the result independent of the previous total; with
		// no items, the fresh field is assigned as created.
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		// The unchecked cast through the raw List requires every item in itens() to be an
		// AlienacaoParticipacaoSocietaria, or iteration throws ClassCastException.
		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoDiferidoAnosAnteriores());
		}
		colecao.get().getTotalImpostoDiferidoAnosAnteriores().atribuir(total);
	}

	/**
	 * Totaliza o imposto referente a alienacao ano atual.
	 */
	private void totalizarImpostoReferenteAlienacaoAnoAtual() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
		}

		colecao.get().getTotalImpostoReferenteAlienacaoAnoAtual().atribuir(total);
	}

	/**
	 * Totaliza o imposto total.
	 */
	private void totalizarImpostoTotal() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoTotal());
		}

		colecao.get().getTotalImpostoTotal().atribuir(total);
	}

	/**
	 * Totaliza o valor IRF.
	 */
	private void totalizarValorIRF() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getValorIRF());
		}

		colecao.get().getTotalValorIRF().atribuir(total);
	}

	/**
	 * Totaliza o imposto devido no ano atual.
	 */
	private void totalizarImpostoDevidoAnoAtual() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoDevidoAnoAtual());
		}

		colecao.get().getTotalImpostoDevidoAnoAtual().atribuir(total);
	}

	/**
	 * Totaliza o imposto diferido para anos posteriores.
	 */
	private void totalizarImpostoDiferidoAnosPosteriores() {
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getImpostoDiferidoAnosPosteriores());
		}

		colecao.get().getTotalImpostoDiferidoAnosPosteriores().atribuir(total);

	}

	/**
	 * Totaliza o imposto pago total.
	 */
	private void totalizarImpostoPago() {
		// Paid tax is summed over all items into one accumulator, with no Brasil/Exterior split,
		// and written to getTotalImpostoPago.
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getTotalImpostoPago());
		}

		colecao.get().getTotalImpostoPago().atribuir(total);

	}

	/**
	 * Totaliza da coluna Rendimentos Isentos e Não tributáveis.
	 */
	private void totalizarRendIsentosNaoTributaveis() {
		// Holds a single total of exempt and non-taxable income over all items, refreshed on
		// insert, on remove, or on a CAMPO_REND_ISENTOS_NAO_TRIBUTAVEIS event.
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getTotalRendIsentosNaoTributaveis());
		}
		colecao.get().getTotalRendIsentosNaoTributaveis().atribuir(total);
	}

	/**
	 * Totaliza Rendimento Sujeito a Tributação Exclusiva.
	 */
	private void totalizarRendSujeitosTributacao() {
		// Summed over every item regardless of where the disposal took place, then assigned to
		// getTotalRendSujeitosTributacao.
		CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo();

		for (AlienacaoParticipacaoSocietaria alienacaoBemMovel : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens()) {
			total.aplicarOperacao('+', alienacaoBemMovel.getConsolidacao().getTotalRendSujeitosTributacao());
		}
		colecao.get().getTotalRendSujeitosTributacao().atribuir(total);
	}
}
