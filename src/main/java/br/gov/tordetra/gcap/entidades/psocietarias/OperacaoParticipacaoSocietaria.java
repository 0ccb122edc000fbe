/*
 * Holds one operation's inputs (type, date, quantity, value) with their validators, plus four
 * output fields that the collection's recalculation overwrites on every pass; only the inputs are
 * reported as pending.
 */
package br.gov.tordetra.gcap.entidades.psocietarias;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import br.gov.tordetra.gcap.validador.ValidadorDataOperacaoParticipacaoSocietariaNoExercicio;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;

/**
 * Linha da planilha de custo: saldo inicial ("0"), compra ("1") ou venda ("2"); estoque, saldo,
 * custo médio e custo da venda são calculados pela coleção.
 */
public class OperacaoParticipacaoSocietaria extends ObjetoNegocio {

	/**
	 * Holds "0", "1" or "2"; the collection both orders the sheet and chooses the arithmetic by
	 * this value.
	 */
	private Alfa tipo = new Alfa(this, "Tipo de operação");
	private Data data = new Data(this, "Data");
	private CampoNumericoNaoNegativo quantidade = new CampoNumericoNaoNegativo(this, "Quantidade", 11, 2);
	private CampoNumericoNaoNegativo valor = new CampoNumericoNaoNegativo(this, "Valor (R$)", 11, 2);
	/**
	 * A plain Campo, unlike the other numeric fields, and the collection subtracts each sale's
	 * quantity from it.
	 */
	private Campo estoque = new Campo(this, "Estoque", 11, 2);
	private CampoNumericoNaoNegativo saldo = new CampoNumericoNaoNegativo(this, "Saldo (R$)", 11, 2);
	/**
	 * Sized (11, 6) to match the collection's running custo médio; the other amounts use (11, 2).
	 */
	private CampoNumericoNaoNegativo custoMedio = new CampoNumericoNaoNegativo(this, "Custo médio (R$)", 11, 6);
	private CampoNumericoNaoNegativo custoAlienacao = new CampoNumericoNaoNegativo(this, "Custo da alienação (R$)", 11, 2);

	public OperacaoParticipacaoSocietaria() {
		data.addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		// This date check is given the type field as well, so its rule can depend on the kind of
		// operation.
		data.addValidador(new ValidadorDataOperacaoParticipacaoSocietariaNoExercicio((byte) 3, tipo));
		quantidade.addValidador(new ValidadorNaoNuloGCAP((byte) 3));
	}

	public Alfa getTipo() { return tipo; }
	public Data getData() { return data; }
	public CampoNumericoNaoNegativo getQuantidade() { return quantidade; }
	public CampoNumericoNaoNegativo getValor() { return valor; }
	public Campo getEstoque() { return estoque; }
	public CampoNumericoNaoNegativo getSaldo() { return saldo; }
	public CampoNumericoNaoNegativo getCustoMedio() { return custoMedio; }
	public CampoNumericoNaoNegativo getCustoAlienacao() { return custoAlienacao; }

	/**
	 * Only the three user-entered fields; the four computed ones are left out because the
	 * collection fills them.
	 */
	public List<Informacao> recuperarListaCamposPendenciaAbaApucacaoCustoAquisicao() {
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(data);
		lista.add(quantidade);
		lista.add(valor);
		return lista;
	}
}
