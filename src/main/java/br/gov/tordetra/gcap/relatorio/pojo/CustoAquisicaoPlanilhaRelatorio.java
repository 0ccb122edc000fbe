/*
 * Turns one worksheet movement into report columns, splitting its quantity and value between entry
 * and exit columns by movement type.
 */
package br.gov.tordetra.gcap.relatorio.pojo;

import br.gov.tordetra.gcap.negocio.entidades.psocietarias.CustoAquisicaoPlanilha;

public class CustoAquisicaoPlanilhaRelatorio {

	private CustoAquisicaoPlanilha custoAquisicaoPlanilha;

	public CustoAquisicaoPlanilhaRelatorio(CustoAquisicaoPlanilha pItemDadosCustoAquisicao) {

		this.custoAquisicaoPlanilha = pItemDadosCustoAquisicao;
	}

	public String getHistorico() {
		return custoAquisicaoPlanilha.getTipoHistorico().getDescricaoDefault();
	}

	public String getData() {
		return custoAquisicaoPlanilha.getData().getConteudoFormatado();
	}

	/**
	 * Purchases and initial balances fill the entry columns; any other movement gets the literal
	 * "0,00".
	 */
	public String getQuantidadeEntrada() {
		if (this.custoAquisicaoPlanilha.isCompra() || this.custoAquisicaoPlanilha.isSaldoInicial()) {
			return this.custoAquisicaoPlanilha.getQuantidade().getConteudoFormatado();
		}
		return "0,00";
	}

	public String getCustoEntrada() {
		if (this.custoAquisicaoPlanilha.isCompra() || this.custoAquisicaoPlanilha.isSaldoInicial()) {
			return this.custoAquisicaoPlanilha.getValor().getConteudoFormatado();
		}
		return "0,00";
	}

	/**
	 * Only sales fill the exit columns; other movement types show "0,00".
	 */
	public String getQuantidadeSaida() {
		if (this.custoAquisicaoPlanilha.isVenda()) {
			return this.custoAquisicaoPlanilha.getQuantidade().getConteudoFormatado();
		}
		return "0,00";
	}

	public String getCustoSaida() {
		if (this.custoAquisicaoPlanilha.isVenda()) {
			return this.custoAquisicaoPlanilha.getValor().getConteudoFormatado();
		}
		return "0,00";
	}

	/**
	 * The balance columns are shown for every movement type.
	 */
	public String getQuantidadeSaldo() {
		return this.custoAquisicaoPlanilha.getQuantidadeSaldo().getConteudoFormatado();
	}
	
	public String getValorAcumuladoSaldo() {
		return this.custoAquisicaoPlanilha.getValorSaldo().getConteudoFormatado();
	}
	
	/**
	 * converteQtdCasasDecimais(6) is called on the average cost each time this runs, asking for
	 * six decimal places before the formatted content is read.
	 */
	public String getCustoMedioSaldo() {
		this.custoAquisicaoPlanilha.getCustoMedio().converteQtdCasasDecimais(6);
		return this.custoAquisicaoPlanilha.getCustoMedio().getConteudoFormatado();
	}

}
