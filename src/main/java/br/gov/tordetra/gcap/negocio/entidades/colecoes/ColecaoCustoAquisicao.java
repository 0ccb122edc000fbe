/*
 * Holds acquisition cost items and can copy them into a new collection. Each item is rebuilt with
 * its ficha and active state, then the year, month, coefficient, installment value and every
 * reduction percentage and value are copied across.
 */
package br.gov.tordetra.gcap.negocio.entidades.colecoes;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;

import java.util.List;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Lista dos custos de aquisições
 */
public class ColecaoCustoAquisicao extends ColecaoAb {

	public ColecaoCustoAquisicao() {
		super(ItemDadosCustoAquisicao.class.getName());
	}

	@SuppressWarnings("unchecked")
	public ColecaoCustoAquisicao obterCopia() {
		ColecaoCustoAquisicao novaColecao = new ColecaoCustoAquisicao();
		List<ObjetoNegocio> itens = this.recuperarLista();
		// Copies are added in the same order as the source list.
		for (ObjetoNegocio objetoNegocio : itens) {
			ItemDadosCustoAquisicao velhoItemDadosCustoAquisicao = (ItemDadosCustoAquisicao) objetoNegocio;
			ItemDadosCustoAquisicao novoItemDadosCustoAquisicao = new ItemDadosCustoAquisicao();

			novoItemDadosCustoAquisicao.setFicha(velhoItemDadosCustoAquisicao.getFicha());
			novoItemDadosCustoAquisicao.setAtivo(velhoItemDadosCustoAquisicao.isAtivo());
			novoItemDadosCustoAquisicao.getAno().setConteudo(velhoItemDadosCustoAquisicao.getAno());
			novoItemDadosCustoAquisicao.getCoeficienteCusto().setConteudo(velhoItemDadosCustoAquisicao.getCoeficienteCusto());
			// The asset dates are copied only when the new item has those fields; where a getter
			// returns null, the step is skipped instead of failing on null.
			if (novoItemDadosCustoAquisicao.getDataAlienacaoBem() != null) {
				novoItemDadosCustoAquisicao.getDataAlienacaoBem().setConteudo(velhoItemDadosCustoAquisicao.getDataAlienacaoBem());
			}
			if (novoItemDadosCustoAquisicao.getDataAquisicaoBem() != null) {
				novoItemDadosCustoAquisicao.getDataAquisicaoBem().setConteudo(velhoItemDadosCustoAquisicao.getDataAquisicaoBem());
			}
			novoItemDadosCustoAquisicao.getMes().setConteudo(velhoItemDadosCustoAquisicao.getMes());
			novoItemDadosCustoAquisicao.getPercentualReducao7713().setConteudo(velhoItemDadosCustoAquisicao.getPercentualReducao7713());
			novoItemDadosCustoAquisicao.getPercentualReducaoFR1().setConteudo(velhoItemDadosCustoAquisicao.getPercentualReducaoFR1());
			novoItemDadosCustoAquisicao.getPercentualReducaoFR2().setConteudo(velhoItemDadosCustoAquisicao.getPercentualReducaoFR2());
			novoItemDadosCustoAquisicao.getValorParcela().setConteudo(velhoItemDadosCustoAquisicao.getValorParcela());
			novoItemDadosCustoAquisicao.getValorReducao7713().setConteudo(velhoItemDadosCustoAquisicao.getValorReducao7713());
			novoItemDadosCustoAquisicao.getValorReducaoFR1().setConteudo(velhoItemDadosCustoAquisicao.getValorReducaoFR1());
			novoItemDadosCustoAquisicao.getValorReducaoFR2().setConteudo(velhoItemDadosCustoAquisicao.getValorReducaoFR2());
			novaColecao.recuperarLista().add(novoItemDadosCustoAquisicao);
		}
		return novaColecao;
	}

	@Override
	public String toString() {
		// Delegates to the list, so the text shows each item's own toString in list order.
		return this.recuperarLista().toString();
	}

}
