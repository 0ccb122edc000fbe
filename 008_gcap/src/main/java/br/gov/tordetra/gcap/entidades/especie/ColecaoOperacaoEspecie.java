/*
 * Keeps an ordered list of currency operations of type "1", which adds to stock, and type "2",
 * which takes from stock, and values them by a running average cost. Operations go in at the
 * position given by a date-then-type key. calcularGanhoTotal walks the list in that order,
 * starting from the three initial fields, and feeds each operation's stock, balance and average
 * cost from calcularSaldo into the next operation. The same walk fills the quantity totals, the
 * capital gain total and the estoqueNegativo flag. Observers on operation fields and on the
 * initial values rerun the walk or call getTotalizacaoMoedasAlienadas().recalcular() on the
 * facade's declaration.
 */
package br.gov.tordetra.gcap.entidades.especie;

import br.gov.tordetra.gcap.entidades.ValorBigDecimal;
import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.negocio.GCAPFacade;

import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.util.Validador;

public class ColecaoOperacaoEspecie extends Colecao<OperacaoEspecie> {

	public static void main(String[] args) {
		System.out.println("cnta:"
				+ new ValorBigDecimal("300,00").operacao('-', new ValorBigDecimal("500,00")).naoFormatado());
	}

	/**
	 * The three initial values seed the first operation of every walk. custoMedioInicial is taken
	 * as entered and is not derived from the initial stock and balance.
	 */
	private ValorPositivo estoqueInicial = new ValorPositivo(this, "Estoque inicial de moeda estrangeira", 11, 2);
	private ValorPositivo saldoInicial = new ValorPositivo(this, "Saldo inicial (R$)", 11, 2);
	private ValorPositivo custoMedioInicial = new ValorPositivo(this, "Custo médio inicial", 11, 6);
	/**
	 * The totals are overwritten on each calcularGanhoTotal run and are not kept up to date
	 * between runs.
	 */
	private ValorPositivo totalGanhoCapital = new ValorPositivo(this, "Ganho de capital total (R$)", 11, 2);
	private ValorPositivo totalQtdAdquirida = new ValorPositivo(this, "Quantidade total adquirida", 11, 2);
	private ValorPositivo totalQtdAlienada = new ValorPositivo(this, "Quantidade total alienada", 11, 2);

	/**
	 * This flag is true if the stock went below zero after any operation in the last walk. It is
	 * reset at the start of every walk.
	 */
	private boolean estoqueNegativo = false;

	/**
	 * Attached in objetoInserido to each operation's quantity and value, so editing either one
	 * reprices the whole chain.
	 */
	private Observador obsCalculoGanhoCapital = new Observador() {
		@Override
		public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
			calcularGanhoTotal();
		}
	};

	/**
	 * Attached in inserirOperacaoEspecie to date, quantity, value and dollar rate, and detached in
	 * objetoRemovido.
	 */
	private Observador obsRecalculoOperacoes = new Observador() {

		@Override
		public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
			GCAPFacade.getInstancia().getDeclaracao().getTotalizacaoMoedasAlienadas().recalcular();
		}
	};

	/**
	 * Only this constructor marks the gain total read-only and watches the initial values. The
	 * other constructors just call super.
	 */
	public ColecaoOperacaoEspecie() {
		super();
		getTotalGanhoCapital().setReadOnly(true);
		Observador obsCalcularCustoMedioInicial = new Observador() {
			@Override
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				calcularGanhoTotal();
			}
		};
		getEstoqueInicial().addObservador(obsCalcularCustoMedioInicial);
		getSaldoInicial().addObservador(obsCalcularCustoMedioInicial);
		getCustoMedioInicial().addObservador(obsCalcularCustoMedioInicial);
	}

	/**
	 * Construtor de Colecao
	 */
	public ColecaoOperacaoEspecie(String pNomeCampo, String pNomeFicha, String pNomeAba) {
		super(pNomeCampo, pNomeFicha, pNomeAba);
	}

	public ColecaoOperacaoEspecie(String pNomeCampo) {
		super(pNomeCampo);
	}

	public ColecaoOperacaoEspecie(int tamanho) {
		super(tamanho);
	}

	public ValorPositivo getTotalGanhoCapital() {
		return totalGanhoCapital;
	}

	public ValorPositivo getEstoqueInicial() {
		return estoqueInicial;
	}

	public ValorPositivo getSaldoInicial() {
		return saldoInicial;
	}

	public ValorPositivo getCustoMedioInicial() {
		return custoMedioInicial;
	}

	/**
	 * Returns the index where the operation belongs, assuming the list is already sorted by the
	 * same key. It stops at the first existing operation whose key is greater than the new one.
	 */
	public int obterOrdemOperacaoEspecie(OperacaoEspecie operacaoEspecie) {
		int ordem = 0;
		List<OperacaoEspecie> listaOperacoesOrdenada = itens();
		boolean dataOperacaoNovaValida = Validador.verificaData(operacaoEspecie.getData().formatado()) == 0;
		boolean tipoOperacaoNovaValido = operacaoEspecie.getTipo().naoFormatado().equals("1")
				|| operacaoEspecie.getTipo().naoFormatado().equals("2");

		for (; ordem < listaOperacoesOrdenada.size(); ordem++) {
			OperacaoEspecie op = listaOperacoesOrdenada.get(ordem);
			boolean dataOperacaoValida = Validador.verificaData(op.getData().formatado()) == 0;
			boolean tipoOperacaoValido = op.getTipo().naoFormatado().equals("1")
					|| op.getTipo().naoFormatado().equals("2");

			// An invalid date becomes "99999999" and an invalid type becomes "9". This makes
			// incomplete operations sort after every complete one.
			String dataOperacaoNova = "99999999";
			String tipoOperacaoNova = "9";
			String dataOperacao = "99999999";
			String tipoOperacao = "9";
			if (dataOperacaoNovaValida) {
				dataOperacaoNova = operacaoEspecie.getData().getAno() + operacaoEspecie.getData().getMes()
						+ operacaoEspecie.getData().getDia();
			}
			if (tipoOperacaoNovaValido) {
				tipoOperacaoNova = operacaoEspecie.getTipo().naoFormatado();
			}
			if (dataOperacaoValida) {
				dataOperacao = op.getData().getAno() + op.getData().getMes() + op.getData().getDia();
			}
			if (tipoOperacaoValido) {
				tipoOperacao = op.getTipo().naoFormatado();
			}

			// The key is year, month, day and type as one string. On the same date, a key ending
			// in "1" compares below one ending in "2", so purchases come before sales.
			String chaveOperacaoNova = dataOperacaoNova + tipoOperacaoNova;
			String chaveOperacao = dataOperacao + tipoOperacao;

			// The comparison is strict, so an operation with the same key as existing ones lands
			// after all of them.
			if (chaveOperacaoNova.compareTo(chaveOperacao) < 0) {
				break;
			}
		}
		return ordem;
	}

	/**
	 * Moves the item at ordem to its sorted place, for use after its date or type changed, and
	 * returns the new index.
	 */
	public int alterarOrdemOperacaoEspecie(int ordem) {
		OperacaoEspecie op = itens().remove(ordem);
		int retorno = inserirOperacaoEspecie(op);
		GCAPFacade.getInstancia().getDeclaracao().getTotalizacaoMoedasAlienadas().recalcular();
		return retorno;
	}

	public int inserirOperacaoEspecie(OperacaoEspecie operacaoEspecie) {
		int ordem = obterOrdemOperacaoEspecie(operacaoEspecie);
		itens().add(ordem, operacaoEspecie);
		// These fields either feed the sort key or the valuation, so a change to any of them
		// triggers the declaration-wide recalculation.
		operacaoEspecie.getData().addObservador(obsRecalculoOperacoes);
		operacaoEspecie.getQuantidade().addObservador(obsRecalculoOperacoes);
		operacaoEspecie.getValor().addObservador(obsRecalculoOperacoes);
		operacaoEspecie.getCotacaoDolar().addObservador(obsRecalculoOperacoes);
		return ordem;
	}

	public int inserirNovaOperacaoCompra() {
		OperacaoEspecie op = new OperacaoEspecie();
		op.getTipo().setConteudo("1");
		return inserirOperacaoEspecie(op);
	}

	public int inserirNovaOperacaoVenda() {
		OperacaoEspecie op = new OperacaoEspecie();
		op.getTipo().setConteudo("2");
		return inserirOperacaoEspecie(op);
	}

	/**
	 * Computes one operation's results from the previous stock, balance and average cost, passed
	 * in as unformatted strings, and writes them into the operation.
	 */
	public void calcularSaldo(OperacaoEspecie operacaoEspecie, String estoqueAnterior, String saldoAnterior,
			String custoMedioAnterior) {
		ValorBigDecimal estoque = new ValorBigDecimal(estoqueAnterior);
		ValorPositivo saldo = new ValorPositivo(saldoAnterior);
		ValorPositivo custoMedio = new ValorPositivo(custoMedioAnterior);
		ValorPositivo custoAlienacao = new ValorPositivo("0,00");
		ValorPositivo ganhoCapital = new ValorPositivo("0,00");
		if (Validador.verificaData(operacaoEspecie.getData().formatado()) == 0) {
			if (operacaoEspecie.getTipo().naoFormatado().equals("1")) {
				estoque.append('+', operacaoEspecie.getQuantidade());
				// If a purchase leaves the stock at zero or below, the balance is cleared instead
				// of increased. The average cost then clears too.
				if (estoque.comparacao(">", "0,00")) {
					saldo.append('+', operacaoEspecie.getValor());
				} else {
					saldo.clear();
				}
				custoMedio.setConteudo(calcularCustoMedio(estoque, saldo));
			} else if (operacaoEspecie.getTipo().naoFormatado().equals("2")) {
				// Example: previous cost 5, selling 30 units for 200,00 gives an alienation cost
				// of 150,00 and a gain of 50,00. Stock drops by 30 and the balance drops by
				// 150,00.
				custoAlienacao.setConteudo(operacaoEspecie.getQuantidade().operacao('*', custoMedio));
				// A sale at or below its cost leaves the gain at zero, so losses never reduce the
				// total.
				if (operacaoEspecie.getValor().comparacao(">", custoAlienacao)) {
					ganhoCapital.setConteudo(operacaoEspecie.getValor().operacao('-', custoAlienacao));
				}
				estoque.append('-', operacaoEspecie.getQuantidade());

				// The balance is cleared when the stock reaches zero or less, or when it would not
				// stay above the alienation cost. A sale leaves the average cost unchanged.
				if (estoque.comparacao(">", "0,00") && saldo.comparacao(">", custoAlienacao)) {
					saldo.append('-', custoAlienacao);
				} else {
					saldo.clear();
				}
			}
		}
		// With an invalid date, or a type other than "1" or "2", the previous values pass through
		// unchanged and cost and gain are zero.
		operacaoEspecie.getCustoAlienacao().setConteudo(custoAlienacao);
		operacaoEspecie.getGanhoCapital().setConteudo(ganhoCapital);
		operacaoEspecie.getEstoque().setConteudo(estoque);
		operacaoEspecie.getSaldo().setConteudo(saldo);
		operacaoEspecie.getCustoMedio().setConteudo(custoMedio);
	}

	/**
	 * Example: balance 800,00 over stock 150 gives 5,333333. A stock of zero or less yields a
	 * cleared cost, which avoids a division by zero.
	 */
	public ValorPositivo calcularCustoMedio(ValorBigDecimal estoque, ValorPositivo saldo) {
		ValorPositivo custoMedio = new ValorPositivo("0,000000");
		if (estoque.comparacao(">", "0,00")) {
			custoMedio.setConteudo(saldo.operacao('/', estoque));
		} else {
			// Está zerado
			custoMedio.clear();
		}
		return custoMedio;
	}

	/**
	 * Order matters here, because each operation's outputs become the next operation's inputs. Any
	 * out-of-order item skews every later result.
	 */
	private void calcularGanhoTotal() {
		ValorBigDecimal estoque = new ValorBigDecimal(getEstoqueInicial().naoFormatado());
		ValorPositivo saldo = new ValorPositivo(getSaldoInicial().naoFormatado());
		ValorPositivo custoMedio = new ValorPositivo(getCustoMedioInicial().naoFormatado());
		ValorPositivo totalQuantidadeAdquirida = new ValorPositivo("0,00");
		ValorPositivo totalQuantidadeAlienada = new ValorPositivo("0,00");
		ValorPositivo totalGanhoCapital = new ValorPositivo("0,00");

		estoqueNegativo = false;
		for (OperacaoEspecie op : itens()) {
			calcularSaldo(op, estoque.naoFormatado(), saldo.naoFormatado(), custoMedio.naoFormatado());
			estoque.setConteudo(op.getEstoque());
			saldo.setConteudo(op.getSaldo());
			custoMedio.setConteudo(op.getCustoMedio());
			if (op.getTipo().naoFormatado().equals("1")) {
				totalQuantidadeAdquirida.append('+', op.getQuantidade());
			} else if (op.getTipo().naoFormatado().equals("2")) {
				totalQuantidadeAlienada.append('+', op.getQuantidade());
				totalGanhoCapital.append('+', op.getGanhoCapital());
			}
			// The flag is OR-ed across operations, so one negative point anywhere marks the whole
			// list.
			estoqueNegativo = estoqueNegativo || estoque.comparacao("<", "0,00");
		}

		getTotalQtdAdquirida().setConteudo(totalQuantidadeAdquirida);
		getTotalQtdAlienada().setConteudo(totalQuantidadeAlienada);
		getTotalGanhoCapital().setConteudo(totalGanhoCapital);
	}

	@Override
	public void objetoInserido(OperacaoEspecie operacaoEspecie) {
		// Recomputes the chain first, then attaches the gain observer to the new operation's
		// quantity and value.
		calcularGanhoTotal();
		operacaoEspecie.getQuantidade().addObservador(obsCalculoGanhoCapital);
		operacaoEspecie.getValor().addObservador(obsCalculoGanhoCapital);
	}

	public void objetoRemovido(Object o) {
		OperacaoEspecie op = (OperacaoEspecie) o;
		// Recomputes the chain and then detaches both observers, so the removed operation no
		// longer triggers recalculation.
		calcularGanhoTotal();
		op.getQuantidade().removeObservador(obsCalculoGanhoCapital);
		op.getValor().removeObservador(obsCalculoGanhoCapital);
		op.getData().removeObservador(obsRecalculoOperacoes);
		op.getQuantidade().removeObservador(obsRecalculoOperacoes);
		op.getValor().removeObservador(obsRecalculoOperacoes);
		op.getCotacaoDolar().removeObservador(obsRecalculoOperacoes);
		GCAPFacade.getInstancia().getDeclaracao().getTotalizacaoMoedasAlienadas().recalcular();
	}

	public ValorPositivo getTotalQtdAdquirida() {
		return totalQtdAdquirida;
	}

	public ValorPositivo getTotalQtdAlienada() {
		return totalQtdAlienada;
	}

	@Override
	public OperacaoEspecie instanciaNovoObjeto() {
		return new OperacaoEspecie();
	}

	/**
	 * Reflects only the most recent calcularGanhoTotal run.
	 */
	public boolean isEstoqueNegativo() {
		return estoqueNegativo;
	}
}
