/*
 * Wraps a consolidation item for a report, fixing its title once at construction and exposing each
 * tax amount as formatted text. When built from an ItemDados it takes that item's consolidation.
 * When built from a consolidation directly it gets the general title.
 */
package br.gov.tordetra.gcap.relatorio.pojo;

import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

public class Consolidacao {

	private ItemDadosConsolidacao itemDadosConsolidacao;
	private String titulo;

	/**
	 * The getters dereference the consolidation returned here, so pBem must supply one.
	 */
	public Consolidacao(ItemDados pBem) {
		itemDadosConsolidacao = pBem.getConsolidacao();
		configuraTitulo(pBem);
	}

	public Consolidacao(ItemDadosConsolidacao itemDadosConsolidacao) {
		this.itemDadosConsolidacao = itemDadosConsolidacao;
		configuraTituloGeral();
	}

	private void configuraTituloGeral() {
		titulo = "CONSOLIDAÇÃO GERAL";
	}

	/**
	 * The title depends only on the runtime type: an ItemDadosPSocietarias or subclass gets the
	 * participations title, and every other item gets the asset title.
	 */
	private void configuraTitulo(ItemDados pBem) {
		if (pBem instanceof ItemDadosPSocietarias) {
			titulo = "CONSOLIDAÇÃO DAS PARTICIPAÇÕES SOCIETÁRIAS";
		} else {
			titulo = "CONSOLIDAÇÃO DO BEM";
		}
	}

	public String getTitulo() {
		return titulo;
	}

	/**
	 * Each getter reads the stored consolidation on every call, so amounts changed after
	 * construction show up, while the title stays fixed.
	 */
	public String getPagarDiferidoAnosAnteriores() {

		return itemDadosConsolidacao.getImpostoAPagarDiferidoDeAnosAnteriores().getConteudoFormatado();
	}

	public String getPagarReferenteExercicio() {

		return itemDadosConsolidacao.getImpostoAPagarReferenteAlienacaoExercicio().getConteudoFormatado();
	}

	public String getPagarTotal() {

		return itemDadosConsolidacao.getImpostoAPagarTotal().getConteudoFormatado();
	}

	public String getPagarDevidoReferenteExercicio() {

		return itemDadosConsolidacao.getImpostoAPagarDevidoReferenteAoExercicio().getConteudoFormatado();
	}

	public String getPagarDiferidoAnosPosteriores() {

		return itemDadosConsolidacao.getImpostoAPagarDiferidoParaAnosPosteriores().getConteudoFormatado();
	}

	public String getPagoTotal() {

		return itemDadosConsolidacao.getImpostoPagoTotal().getConteudoFormatado();
	}

	public String getIsentoTotal() {

		return itemDadosConsolidacao.getRendimentosIsentosNaoTributaveisTotal().getConteudoFormatado();
	}

	public String getIRNaFonte() {

		return itemDadosConsolidacao.getIRNaFonte().getConteudoFormatado();
	}

	public String getExclusivaTotal() {

		return itemDadosConsolidacao.getRendimentosSujeitosTributacaoExclusiva().getConteudoFormatado();
	}

}
