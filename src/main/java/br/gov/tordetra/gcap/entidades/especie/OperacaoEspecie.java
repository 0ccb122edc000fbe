/*
 * One purchase or sale of foreign currency in cash. The user enters type, date, quantity, value,
 * dollar rate and buyer. Stock, balance, average cost, sale cost and gain are read-only and are
 * written by the owning collection. The date is always required and must fall within the tax year,
 * while the dollar rate is required only for sales.
 */
package br.gov.tordetra.gcap.entidades.especie;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import classes.ValidadorDataDentroExercicio;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.NI;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Compra ("1") ou venda ("2") de moeda estrangeira em espécie; estoque, saldo, custo médio, custo
 * da alienação e ganho são calculados pela ColecaoOperacaoEspecie.
 */
public class OperacaoEspecie extends ObjetoNegocio {

	/**
	 * "1" marks a purchase and "2" a sale; the dollar-rate check below tests only for "2".
	 */
	private Alfa tipo = new Alfa(this, "Tipo de operação");
	private Data data = new Data(this, "Data");
	private CampoNumericoNaoNegativo quantidade = new CampoNumericoNaoNegativo(this, "Quantidade", 11, 2);
	private CampoNumericoNaoNegativo valor = new CampoNumericoNaoNegativo(this, "Valor (R$)", 11, 2);
	/**
	 * Four decimal places, against two for the money and quantity fields.
	 */
	private CampoNumericoNaoNegativo cotacaoDolar = new CampoNumericoNaoNegativo(this, "Cotação do dólar", 11, 4);
	private NI niAdquirente = new NI(this, "CPF/CNPJ do adquirente");
	private Alfa nomeAdquirente = new Alfa(this, "Nome do adquirente");
	/**
	 * A plain Campo, unlike the other numeric fields, which are non-negative.
	 */
	private Campo estoque = new Campo(this, "Estoque", 11, 2);
	private CampoNumericoNaoNegativo saldo = new CampoNumericoNaoNegativo(this, "Saldo (R$)", 11, 2);
	/**
	 * Six decimal places, so a per-unit average keeps precision before it is multiplied by a sold
	 * quantity.
	 */
	private CampoNumericoNaoNegativo custoMedio = new CampoNumericoNaoNegativo(this, "Custo médio", 11, 6);
	private CampoNumericoNaoNegativo custoAlienacao = new CampoNumericoNaoNegativo(this, "Custo da alienação (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital = new CampoNumericoNaoNegativo(this, "Ganho de capital (R$)", 11, 2);

	public OperacaoEspecie() {
		// Two separate checks on the date: one requires a value, the other requires the year under
		// declaration.
		data.addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		data.addValidador(new ValidadorDataDentroExercicio((byte) 3));
		// Overrides the non-null check so that, for any type other than "2", it returns null
		// instead of running it; a purchase therefore never needs a dollar rate.
		cotacaoDolar.addValidador(new ValidadorNaoNuloGCAP((byte) 3) {
			@Override
			public RetornoValidacao validarImplementado() {
				// só a venda é convertida em dólar (limite de US$ 5.000,00); a compra não tem cotação
				return "2".equals(tipo.naoFormatado()) ? super.validarImplementado() : null;
			}
		});
		// Derived values, set by the collection's recalculation rather than by the user.
		estoque.setReadOnly(true);
		saldo.setReadOnly(true);
		custoMedio.setReadOnly(true);
		custoAlienacao.setReadOnly(true);
		ganhoCapital.setReadOnly(true);
	}

	public Alfa getTipo() { return tipo; }
	public Data getData() { return data; }
	public CampoNumericoNaoNegativo getQuantidade() { return quantidade; }
	public CampoNumericoNaoNegativo getValor() { return valor; }
	public CampoNumericoNaoNegativo getCotacaoDolar() { return cotacaoDolar; }
	public NI getNiAdquirente() { return niAdquirente; }
	public Alfa getNomeAdquirente() { return nomeAdquirente; }
	public Campo getEstoque() { return estoque; }
	public CampoNumericoNaoNegativo getSaldo() { return saldo; }
	public CampoNumericoNaoNegativo getCustoMedio() { return custoMedio; }
	public CampoNumericoNaoNegativo getCustoAlienacao() { return custoAlienacao; }
	public CampoNumericoNaoNegativo getGanhoCapital() { return ganhoCapital; }
}
