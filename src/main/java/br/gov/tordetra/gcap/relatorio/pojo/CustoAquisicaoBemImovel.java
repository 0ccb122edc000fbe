/*
 * Exposes one acquisition cost instalment of an immovable asset to a report template. Each getter
 * returns one field of the wrapped item as formatted text.
 */
package br.gov.tordetra.gcap.relatorio.pojo;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;

public class CustoAquisicaoBemImovel {

	private ItemDadosCustoAquisicao itemDadosCustoAquisicao;

	public CustoAquisicaoBemImovel(ItemDadosCustoAquisicao pItemDadosCustoAquisicao) {

		this.itemDadosCustoAquisicao = pItemDadosCustoAquisicao;
	}

	/**
	 * Year and month are returned as separate formatted strings.
	 */
	public String getAno() {
		return itemDadosCustoAquisicao.getAno().getConteudoFormatado();
	}

	public String getMes() {
		return itemDadosCustoAquisicao.getMes().getConteudoFormatado();
	}

	public String getValorParcela() {
		return itemDadosCustoAquisicao.getValorParcela().getConteudoFormatado();
	}

	public String getCoeficienteCusto() {
		return itemDadosCustoAquisicao.getCoeficienteCusto().getConteudoFormatado();
	}

	/**
	 * The gross gain column is read from getValorPassivelReducaoResultado1, not from a field of
	 * the same name.
	 */
	public String getValorGanhoBrutoParcela() {
		return itemDadosCustoAquisicao.getValorPassivelReducaoResultado1().getConteudoFormatado();
	}
	
	/**
	 * The reduction percentages and value are passed through as formatted, with no calculation
	 * here.
	 */
	public String getPercentualReducao7713() {
		return itemDadosCustoAquisicao.getPercentualReducao7713().getConteudoFormatado();
	}

	public String getValorReducao7713() {
		return itemDadosCustoAquisicao.getValorReducao7713().getConteudoFormatado();
	}
	
	public String getPercentualReducaoFR1() {
		return itemDadosCustoAquisicao.getPercentualReducaoFR1().getConteudoFormatado();
	}
	
	public String getPercentualReducaoFR2() {
		return itemDadosCustoAquisicao.getPercentualReducaoFR2().getConteudoFormatado();
	}


}
