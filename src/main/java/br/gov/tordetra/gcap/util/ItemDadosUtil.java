package br.gov.tordetra.gcap.util;

import java.util.Comparator;

import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import serpro.ppgd.negocio.ObjetoNegocio;

/** Helpers of the bens: order of the acquisition-cost parcels, and clearing what was typed on the tax screen. */
public final class ItemDadosUtil {

	private ItemDadosUtil() {
	}

	/** Puts the acquisition-cost parcels in order of year and month. */
	public static void ordenarColecaoItemDadosCustoAquisicao(ColecaoCustoAquisicao pColecao) {
		// Every element must be an ItemDadosCustoAquisicao, or the cast throws ClassCastException.
		// List.sort is stable, so parcels with the same year and month keep their order.
		pColecao.recuperarLista().sort(Comparator.comparingInt((ObjetoNegocio o) -> ((ItemDadosCustoAquisicao) o).getAno().getConteudoInteiro())
				.thenComparingInt(o -> ((ItemDadosCustoAquisicao) o).getMes().getConteudoInteiro()));
	}

	/** Clears the tax paid, and for a sale on instalments what was typed for its parcels. */
	public static void limparTelaCalculoImposto(ItemDados pBem) {
		pBem.getImpostoPago().clear();
		// Only sales on instalments have parcel values to clear.
		if (pBem.isAlienacaoPrazo()) {
			limparTelaCalculoImpostoPrazo(pBem);
		}
	}

	/** Clears the values received, the tax paid and withheld typed for each parcel. */
	public static void limparTelaCalculoImpostoPrazo(ItemDados pBem) {
		for (ObjetoNegocio lObjeto : pBem.getColCPGC().recuperarLista()) {
			// Every element of getColCPGC must be an ItemDadosCPGC, or the cast throws.
			ItemDadosCPGC lParcela = (ItemDadosCPGC) lObjeto;
			lParcela.getValorRecebido().clear();
			lParcela.getImpostoPago().clear();
			lParcela.getImpostoRendaFonte().clear();
		}
	}
}
