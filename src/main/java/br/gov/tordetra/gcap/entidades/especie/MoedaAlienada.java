package br.gov.tordetra.gcap.entidades.especie;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import classes.TabelasBasicas;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Moeda estrangeira em espécie alienada no ano, com as suas operações de compra e venda.
 */
public class MoedaAlienada extends ObjetoNegocio {

	private Alfa numeroItem = new Alfa(this, "Número do item");
	private Codigo moeda = new Codigo(this, "Moeda", TabelasBasicas.getMoedas());
	/**
	 * Each item has its own list of operations, so stock, balance, average cost and gain are
	 * worked out separately for each currency item.
	 */
	private ColecaoOperacaoEspecie operacoesEspecie = new ColecaoOperacaoEspecie();

	public Alfa getNumeroItem() { return numeroItem; }
	public Codigo getMoeda() { return moeda; }
	public ColecaoOperacaoEspecie getOperacoesEspecie() { return operacoesEspecie; }

	/** Estoque e saldo iniciais são os da lista de operações, de onde parte o cálculo. */
	public CampoNumericoNaoNegativo getEstoqueInicial() { return operacoesEspecie.getEstoqueInicial(); }
	public CampoNumericoNaoNegativo getSaldoInicial() { return operacoesEspecie.getSaldoInicial(); }
}
