/*
 * Models one installment of an asset's acquisition cost: year and month, installment value, a cost
 * coefficient, three reduction percentages and three reduction values, each tagged with an export
 * name. The constructor bounds the year and month and attaches not-null and month validators. The
 * asset's acquisition and sale dates arrive later through setters. Each setter adds a
 * date-ordering validator to ano the first time it stores a date. These two dates are transient
 * and carry no export tag.
 */
package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorMes;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.itemDadosCustoAquisicao.ValidadorDataItemCustoAquisicaoMaiorQueDataAquisicao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.itemDadosCustoAquisicao.ValidadorDataItemCustoAquisicaoMenorQueDataAlienacao;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.ValidadorIf;

public class ItemDadosCustoAquisicao extends ObjetoNegocio {

	// Identifica a parcela de custo
	@AtributoExportavelIRPF(nomeDestino = "ano")
	private Inteiro ano = new Inteiro(this, "Ano");

	@AtributoExportavelIRPF(nomeDestino = "mes")
	private Inteiro mes = new Inteiro(this, "Mês");

	@AtributoExportavelIRPF(nomeDestino = "valorParcela")
	private ValorBigDecimal valorParcela = new ValorBigDecimal(this,
			"Valor da Parcela de Custo");

	/**
	 * Built with the extra arguments 3 and 6, as are the three percentage fields below. The other
	 * value fields use the two-argument form.
	 */
	@AtributoExportavelIRPF(nomeDestino = "coeficienteCusto")
	private ValorBigDecimal coeficienteCusto = new ValorBigDecimal(this,
			"Coeficiente do Custo", 3, 6);

	/**
	 * Exported under valorGanhoBrutoParcela, not under its own field name.
	 */
	@AtributoExportavelIRPF(nomeDestino = "valorGanhoBrutoParcela")
	private ValorBigDecimal valorPassivelReducaoResultado1 = new ValorBigDecimal(
			this, "");

	@AtributoExportavelIRPF(nomeDestino = "percentualReducaoFR1")
	private ValorBigDecimal percentualReducaoFR1 = new ValorBigDecimal(this, "", 3, 6);

	@AtributoExportavelIRPF(nomeDestino = "percentualReducaoFR2")
	private ValorBigDecimal percentualReducaoFR2 = new ValorBigDecimal(this, "", 3, 6);

	@AtributoExportavelIRPF(nomeDestino = "percentualReducao7713")
	private ValorBigDecimal percentualReducao7713 = new ValorBigDecimal(this, "", 3, 6);

	// Valores de Red.
	@AtributoExportavelIRPF(nomeDestino = "valorReducaoFR1")
	private ValorBigDecimal valorReducaoFR1 = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "valorReducaoFR2")
	private ValorBigDecimal valorReducaoFR2 = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "valorReducao7713")
	private ValorBigDecimal valorReducao7713 = new ValorBigDecimal(this, "");

	/**
	 * Transient, so Java serialization leaves them out and they come back null.
	 */
	private transient Data dataAquisicaoBem;
	private transient Data dataAlienacaoBem;

	/**
	 * Integer.parseInt throws NumberFormatException if EXERCICIO is not a plain integer. The year
	 * gets only an upper bound, while the month is held to 1 through 12.
	 */
	public ItemDadosCustoAquisicao() {
		super();
		this.ano.setLimiteMaximo(Integer
				.parseInt(ConstantesGlobais.EXERCICIO));
		this.mes.setLimiteMaximo(12);
		this.mes.setLimiteMinimo(1);

		this.adicionarObservadores();
		this.adicionarValidadores();
	}

	/**
	 * Empty, so no observers are attached to any field.
	 */
	private void adicionarObservadores() {
	}

	/**
	 * mes gets two validators, the not-null check and ValidadorMes. ano and valorParcela get only
	 * the not-null check, and no other field gets a validator here.
	 */
	public void adicionarValidadores() {
		this.getAno().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		this.getMes().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		this.getValorParcela().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		this.getMes().addValidador(new ValidadorMes((byte) 3));

	}

	/**
	 * The guard tests the stored field, so once a non-null date is kept, later calls are ignored.
	 * If null is passed, the field stays null but a validator holding null is still added, and the
	 * next call adds a second one. The validator reads both ano and mes, yet it is registered on
	 * ano only.
	 */
	public void setDataAquisicaoBem(Data pDataAquisicaoBem) {
		if (this.dataAquisicaoBem == null) {
			this.dataAquisicaoBem = pDataAquisicaoBem;

			ValidadorIf lValidador = new ValidadorDataItemCustoAquisicaoMaiorQueDataAquisicao(
					this.getAno(),
					this.getMes(),
					this.dataAquisicaoBem,
					"Data do Custo de Aquisição\" da ficha \"Apuração do custo de Aquisição");
			this.getAno().addValidador(lValidador);
		}
	}

	/**
	 * Uses the same first-call guard as setDataAquisicaoBem, here for the sale date, and this
	 * validator is also registered on ano only.
	 */
	public void setDataAlienacaoBem(Data pDataAlienacaoBem) {
		if (this.dataAlienacaoBem == null) {
			this.dataAlienacaoBem = pDataAlienacaoBem;

			ValidadorIf lValidador = new ValidadorDataItemCustoAquisicaoMenorQueDataAlienacao(
					this.getAno(), this.getMes(), this.dataAlienacaoBem,
					"Data do Item de Custo de Aquisição");
			this.getAno().addValidador(lValidador);
		}
	}

	public Inteiro getAno() {
		return this.ano;
	}

	public Inteiro getMes() {
		return this.mes;
	}

	public ValorBigDecimal getCoeficienteCusto() {
		return this.coeficienteCusto;
	}

	public ValorBigDecimal getPercentualReducao7713() {
		return this.percentualReducao7713;
	}

	public ValorBigDecimal getPercentualReducaoFR1() {
		return this.percentualReducaoFR1;
	}

	public ValorBigDecimal getPercentualReducaoFR2() {
		return this.percentualReducaoFR2;
	}

	public ValorBigDecimal getValorPassivelReducaoResultado1() {
		return this.valorPassivelReducaoResultado1;
	}

	public ValorBigDecimal getValorParcela() {
		return this.valorParcela;
	}

	public ValorBigDecimal getValorReducao7713() {
		return this.valorReducao7713;
	}

	public ValorBigDecimal getValorReducaoFR1() {
		return this.valorReducaoFR1;
	}

	public ValorBigDecimal getValorReducaoFR2() {
		return this.valorReducaoFR2;
	}

	public Data getDataAquisicaoBem() {
		return this.dataAquisicaoBem;
	}

	public Data getDataAlienacaoBem() {
		return this.dataAlienacaoBem;
	}

	/**
	 * Replacing ano or mes leaves the constructor's limits and the validators added so far on the
	 * old objects.
	 */
	public void setAno(Inteiro ano) {
		this.ano = ano;
	}

	public void setMes(Inteiro mes) {
		this.mes = mes;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Mes: ").append(this.mes).append(", Ano: ").append(this.ano)
				.append(", Valor: ").append(this.valorParcela);
		return sb.toString();
	}
	
}
