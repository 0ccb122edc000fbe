/*
 * Keeps an item's CPGC parcels. It can copy them, keeping each parcel's descriptive and computed
 * values but resetting the amounts received and paid, and it gives two totals of the amounts
 * received.
 */
package br.gov.tordetra.gcap.negocio.entidades.colecoes;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosAbstract;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;

import java.math.BigDecimal;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Coleção de CPGC, incluindo método para cópia
 */
public class ColecaoCPGC extends ColecaoAb {

	public ColecaoCPGC(ItemDadosAbstract itemDadosAbstract) {
		super(ItemDadosCPGC.class.getName());
	}

	@SuppressWarnings("unchecked")
	public ColecaoCPGC obterCopia(ItemDados item) {
		ColecaoCPGC novaColecao = new ColecaoCPGC(item);
		List<ObjetoNegocio> itens = this.recuperarLista();
		for (ObjetoNegocio objetoNegocio : itens) {
			ItemDadosCPGC velhoCPGC = (ItemDadosCPGC) objetoNegocio;
			ItemDadosCPGC novoCPGC = new ItemDadosCPGC();

			novoCPGC.setPercentDiferimentoEditavel(velhoCPGC.isPercentDiferimentoEditavel());
			novoCPGC.setPercentualAliquotaEfetivaEditavel(velhoCPGC.isPercentualAliquotaEfetivaEditavel());
			novoCPGC.setFicha(velhoCPGC.getFicha());
			novoCPGC.setAtivo(velhoCPGC.isAtivo());
			novoCPGC.setEditavel(velhoCPGC.isEditavel());
			// Parcel date, tax paid and amount received start over in the copy; gain, tax after
			// compensation, due tax, source tax and month come from the old parcel.
			novoCPGC.getDataParcela().setConteudo(new Data());
			novoCPGC.getGanhoCapital().setConteudo(velhoCPGC.getGanhoCapital());
			novoCPGC.getImpostoAposComp().setConteudo(velhoCPGC.getImpostoAposComp());
			novoCPGC.getImpostoDevido().setConteudo(velhoCPGC.getImpostoDevido());
			novoCPGC.getImpostoPago().setConteudo(new ValorBigDecimal(0L));
			novoCPGC.getImpostoRendaFonte().setConteudo(velhoCPGC.getImpostoRendaFonte());
			novoCPGC.getMesRecebimento().setConteudo(velhoCPGC.getMesRecebimento());
			novoCPGC.getValorRecebido().setConteudo(new ValorBigDecimal(0L));
			novaColecao.recuperarLista().add(novoCPGC);
		}
		return novaColecao;
	}

	/**
	 * Counts only parcels whose impostoPago is filled in. A parcel of 100,00 with tax paid and one
	 * of 50,00 without give 100,00.
	 */
	public ValorBigDecimal getTotalRecebidoParcelas() {
		ValorBigDecimal lTotalRecebido = new ValorBigDecimal();
		for (Object obj : this.recuperarLista()) {
			ItemDadosCPGC objCPGC = (ItemDadosCPGC) obj;
			if (!objCPGC.getImpostoPago().isVazio()) {
				lTotalRecebido.somar(objCPGC.getValorRecebido().getConteudoBigDecimal());
			}
		}
		return lTotalRecebido;
	}

	/**
	 * Sums every parcel whether or not tax was paid, so the same two parcels give 150,00.
	 */
	public BigDecimal getTotalRecebido() {
		ValorBigDecimal lTotalRecebido = new ValorBigDecimal();
		for (ObjetoNegocio obj : this.recuperarLista()) {
			ItemDadosCPGC objCPGC = (ItemDadosCPGC) obj;
			lTotalRecebido.somar(objCPGC.getValorRecebido().getConteudoBigDecimal());
		}
		return lTotalRecebido.getConteudoBigDecimal();
	}

}
