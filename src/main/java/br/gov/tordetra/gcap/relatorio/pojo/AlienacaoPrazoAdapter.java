/*
 * Presents one received-instalment row of an ItemDadosCPGC to a report, with two caller-supplied
 * percentages shown unchanged on every row. Each getter returns an empty string when the month is
 * empty or "13"; otherwise it returns the formatted field. getMes also returns "Total" for month
 * "14", while the other getters still show that row's own values.
 */
package br.gov.tordetra.gcap.relatorio.pojo;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;

public class AlienacaoPrazoAdapter {

	private ItemDadosCPGC cPGC;
	private ValorBigDecimal percentualDiferimento;
	private ValorBigDecimal percentualAliquotaMedia;

	public AlienacaoPrazoAdapter(ItemDadosCPGC pCPGC, ValorBigDecimal pPercentualDiferimento,
			ValorBigDecimal pPercentualAliquotaMedia) {

		cPGC = pCPGC;
		percentualDiferimento = pPercentualDiferimento;
		percentualAliquotaMedia = pPercentualAliquotaMedia;
	}

	/**
	 * Checked in order: an empty month or "13" gives "", "14" gives "Total", and any other month
	 * is returned as formatted.
	 */
	public String getMes() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} else if (cPGC.getMesRecebimento().isVazio() || "14".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "Total";
		}
		return cPGC.getMesRecebimento().getConteudoFormatado();
	}

	public String getValorRecebido() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return cPGC.getValorRecebido().getConteudoFormatado();
	}

	public String getGanhoCapital() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return cPGC.getGanhoCapital().getConteudoFormatado();
	}

	/**
	 * Shows the deferral percentage passed to the constructor, not a value read from the row.
	 */
	public String getGanhoCapitalPercentual() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return percentualDiferimento.getConteudoFormatado();
	}

	public String getImpostoDevido() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return cPGC.getImpostoDevido().getConteudoFormatado();
	}

	public String getImpostoRetido() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return cPGC.getImpostoRendaFonte().getConteudoFormatado();
	}

	public String getImpostoDevidoAposComp() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return cPGC.getImpostoAposComp().getConteudoFormatado();
	}

	public String getImpostoPago() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return cPGC.getImpostoPago().getConteudoFormatado();
	}

	/**
	 * Shows the average rate percentage from the constructor, the same for every row built with
	 * it.
	 */
	public String getAliquotaPercentual() {
		if (cPGC.getMesRecebimento().isVazio() || "13".equals(cPGC.getMesRecebimento().getConteudoFormatado())) {
			return "";
		} 
		return percentualAliquotaMedia.getConteudoFormatado();
	}
}
