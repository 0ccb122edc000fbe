/*
 * Holds a currency's purchase and sale operations in date order and derives each one's stock,
 * balance, average cost and capital gain by replaying them from the initial stock, balance and
 * average cost. Insertion goes through obterOrdemOperacaoEspecie so the list stays sorted, because
 * calcularGanhoTotal feeds each operation's results into the next through calcularSaldo and
 * calcularCustoMedio. Totals of quantity bought, quantity sold and capital gain, plus a sticky
 * negative-stock flag, are rewritten on every recalculation. Insert and removal hooks attach and
 * detach one shared observer on each operation's quantity and value.
 */
package br.gov.tordetra.gcap.entidades.especie;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.util.Validador;

public class ColecaoOperacaoEspecie extends Colecao<OperacaoEspecie> {

	private CampoNumericoNaoNegativo estoqueInicial = new CampoNumericoNaoNegativo(
			this, "Estoque inicial de moeda estrangeira", 11, 2);
	private CampoNumericoNaoNegativo saldoInicial = new CampoNumericoNaoNegativo(
			this, "Saldo inicial (R$)", 11, 2);
	/**
	 * Built with 6 where the other fields use 2, matching the six-decimal zero that
	 * calcularCustoMedio starts from.
	 */
	private CampoNumericoNaoNegativo custoMedioInicial = new CampoNumericoNaoNegativo(
			this, "Custo médio inicial", 11, 6);
	private CampoNumericoNaoNegativo totalGanhoCapital = new CampoNumericoNaoNegativo(
			this, "Ganho de capital total (R$)", 11, 2);
	private CampoNumericoNaoNegativo totalQtdAdquirida = new CampoNumericoNaoNegativo(
			this, "Quantidade total adquirida", 11, 2);
	private CampoNumericoNaoNegativo totalQtdAlienada = new CampoNumericoNaoNegativo(
			this, "Quantidade total alienada", 11, 2);
	/**
	 * Set only by calcularGanhoTotal; it stays true once any operation in the replay leaves the
	 * stock below zero.
	 */
	private boolean estoqueNegativo = false;

	public static void main(String[] args) {
		Campo a = new Campo("300,00");
		Campo b = new Campo("500,00");
		System.out.println("cnta:" + a.calcularOperacao('-', b).naoFormatado());
	}

	/**
	 * One instance is shared by all operations so objetoRemovido can detach exactly what
	 * objetoInserido attached.
	 */
	private Observador obsCalculoGanhoCapital = new ObservadorConjuntoBens(this);

	/**
	 * Only this constructor locks the computed total gain and watches the three initial fields;
	 * the other constructors do neither.
	 */
	public ColecaoOperacaoEspecie() {
		getTotalGanhoCapital().setReadOnly(true);
		ObservadorConjuntoBens observadorResidencial = new ObservadorConjuntoBens(
				this);
		getEstoqueInicial().addObservador(observadorResidencial);
		getSaldoInicial().addObservador(observadorResidencial);
		getCustoMedioInicial().addObservador(observadorResidencial);
	}

	/**
	 * Cria a instância associada.
	 * 
	 * @param parametroAnterior
	 *            Parâmetro anterior.
	 * @param parametroNome
	 *            Parâmetro nome.
	 * @param parametroElementoBase
	 *            Parâmetro elementoBase.
	 */
	public ColecaoOperacaoEspecie(final String parametroAnterior,
            final String parametroNome, final String parametroElementoBase) {
		super(parametroAnterior, parametroNome, parametroElementoBase);
	}

	/**
	 * Cria a instância associada.
	 * 
	 * @param parametroAnterior
	 *            Parâmetro anterior.
	 */
	public ColecaoOperacaoEspecie(final String parametroAnterior) {
		super(parametroAnterior);
	}

	/**
	 * Cria a instância associada.
	 * 
	 * @param parametroLength
	 *            Parâmetro length.
	 */
	public ColecaoOperacaoEspecie(final int parametroLength) {
		super(parametroLength);
	}

	public CampoNumericoNaoNegativo getTotalGanhoCapital() {
		return totalGanhoCapital;
	}

	public CampoNumericoNaoNegativo getEstoqueInicial() {
		return estoqueInicial;
	}

	public CampoNumericoNaoNegativo getSaldoInicial() {
		return saldoInicial;
	}

	public CampoNumericoNaoNegativo getCustoMedioInicial() {
		return custoMedioInicial;
	}


	/**
	 * Obtém a posição de inserção da operação, ordenando primeiro pela data e,
	 * em caso de empate, pelo tipo (Compra antes de Venda); operações
	 * equivalentes ficam após as já existentes
	 */
	public int obterOrdemOperacaoEspecie(OperacaoEspecie op) {
		// Each operation gets a key of date (year+month+day) followed by type; an invalid date
		// becomes 99999999 and an invalid type 9, so incomplete operations sort last.
		final List<OperacaoEspecie> lItens = this.itens();
		boolean dataOpValida = Validador.verificaData(op.getData().formatado()) == 0
				? true
				: false;
		boolean tipoOpValido = op.getTipo().naoFormatado().equals("1")
				|| op.getTipo().naoFormatado().equals("2") ? true : false;

		for (int i = 0; i < lItens.size(); i++) {
			OperacaoEspecie operacao = lItens.get(i);
			boolean dataOpValida1 = Validador.verificaData(operacao.getData()
					.formatado()) == 0 ? true : false;
			boolean tipoOpValido1 = operacao.getTipo().naoFormatado().equals(
					"1")
					|| operacao.getTipo().naoFormatado().equals("2")
					? true
					: false;

			String dataPrimeiraOperacao = "99999999";
			String tipoPrimeiraOperacao = "9";
			String dataSegundaOperacao = "99999999";
			String tipoSegundaOperacao = "9";
			if (dataOpValida) {
				dataPrimeiraOperacao = op.getData().getAno()
						+ op.getData().getMes() + op.getData().getDia();
			}
			if (tipoOpValido) {
				tipoPrimeiraOperacao = op.getTipo().naoFormatado();
			}
			
			if (dataOpValida1) {
				dataSegundaOperacao = operacao.getData().getAno()
						+ operacao.getData().getMes()
						+ operacao.getData().getDia();
			}
			if (tipoOpValido1) {
				tipoSegundaOperacao = operacao.getTipo().naoFormatado();
			}

			// Returns the first index whose key is strictly greater, so ties go after existing
			// items; e.g. a purchase "202301051" lands before a sale "202301052" on the same day.
			// An empty list yields 0.
			if ((dataPrimeiraOperacao + tipoPrimeiraOperacao)
					.compareTo(dataSegundaOperacao + tipoSegundaOperacao) < 0) {
				return i;
			}
		}
		return lItens.size();
	}

	public int alterarOrdemOperacaoEspecie(int ordemAtual) {
		final List<OperacaoEspecie> lItens = this.itens();
		// The returned position refers to the list after the removal.
		OperacaoEspecie operacao = lItens.remove(ordemAtual);
		return inserirOperacaoEspecie(operacao);
	}

	/**
	 * Insere a operação na posição definida pela ordenação e retorna essa
	 * posição
	 */
	public int inserirOperacaoEspecie(OperacaoEspecie op) {
		int ordem = obterOrdemOperacaoEspecie(op);
		// Adds through the list from itens() at the sorted position.
		itens().add(ordem, op);
		return ordem;
	}

	/**
	 * Método para criar nova Operação de Compra
	 */
	public int inserirNovaOperacaoCompra() {
		OperacaoEspecie operacao = new OperacaoEspecie();
		// Type "1" is handled as a purchase and "2" as a sale throughout this class.
		operacao.getTipo().setConteudo("1");
		return inserirOperacaoEspecie(operacao);
	}

	/**
	 * Método para criar nova Operação de Venda
	 */
	public int inserirNovaOperacaoVenda() {
		OperacaoEspecie operacao = new OperacaoEspecie();
		operacao.getTipo().setConteudo("2");
		return inserirOperacaoEspecie(operacao);
	}

	
	/**
	 * Calcula valores operacao especie
	 */
	public void calcularSaldo(OperacaoEspecie operacao, String estoqueStr,
			String saldoStr, String custoMedioStr) {
		// Inputs arrive as strings and are copied into new fields, so the caller's running values
		// are not changed here.
		Campo estoque = new Campo(estoqueStr);
		CampoNumericoNaoNegativo saldo = new CampoNumericoNaoNegativo(saldoStr);
		CampoNumericoNaoNegativo custoMedio = new CampoNumericoNaoNegativo(
				custoMedioStr);
		
		CampoNumericoNaoNegativo custoAlienacao = new CampoNumericoNaoNegativo(
				"0,00");
		CampoNumericoNaoNegativo ganhoCapital = new CampoNumericoNaoNegativo(
				"0,00");

		// Verificar data valida
		boolean dataValida = Validador.verificaData(operacao.getData()
				.formatado()) == 0 ? true : false;

		if (dataValida) {
			// Purchase example: stock 0, balance 0, buying 100 for 500,00 gives stock 100, balance
			// 500,00 and average cost 5,000000.
			if (operacao.getTipo().naoFormatado().equals("1")) {
				// Compra
				estoque.aplicarOperacao('+', operacao.getQuantidade());
				if (estoque.comparacao(">", "0,00")) {
					saldo.aplicarOperacao('+', operacao.getValor());

				} else {
					saldo.clear();
				}
				custoMedio.atribuirValor(this.calcularCustoMedio(estoque, saldo));

			} else if (operacao.getTipo().naoFormatado().equals("2")) {
				// Venda
				custoAlienacao.atribuirValor(operacao.getQuantidade().calcularOperacao('*', custoMedio));
				
				// Sale example: stock 100, balance 500,00, cost 5; selling 40 for 300,00 gives
				// cost 200,00, gain 100,00, stock 60, balance 300,00. The average cost is left
				// unchanged.
				if (operacao.getValor().comparar(">", custoAlienacao)) {
					ganhoCapital.atribuirValor(operacao.getValor().calcularOperacao('-', custoAlienacao));
				}
				estoque.aplicarOperacao('-', operacao.getQuantidade());
				// If the sale empties the stock or the balance does not exceed the sale cost, the
				// balance drops to zero.
				if (estoque.comparacao(">", "0,00")
						&& saldo.comparar(">", custoAlienacao)) {
					saldo.aplicarOperacao('-', custoAlienacao);
				} else {
					saldo.clear();
				}

			}
		}

		// Written even when the date is invalid or the type is unknown; then cost and gain are
		// zero and the inputs pass through unchanged.
		operacao.getCustoAlienacao().atribuirValor(custoAlienacao);
		operacao.getGanhoCapital().atribuirValor(ganhoCapital);
		operacao.getEstoque().atribuirValor(estoque);
		operacao.getSaldo().atribuirValor(saldo);
		operacao.getCustoMedio().atribuirValor(custoMedio);
	}


	/**
	 * Calcula custo médio
	 */
	public CampoNumericoNaoNegativo calcularCustoMedio(Campo estoque,
			CampoNumericoNaoNegativo saldo) {
		CampoNumericoNaoNegativo custoMedioResultado = new CampoNumericoNaoNegativo(
				"0,000000");

		// A zero or negative stock yields zero, which also avoids dividing by zero.
		if (estoque.comparacao(">", "0,00")) {
			custoMedioResultado.atribuirValor(saldo.calcularOperacao('/', estoque));
		} else {
			/** Quando a quantidade não for positiva o custo médio será zero */
			custoMedioResultado.clear();
		}
		return custoMedioResultado;
	}

	/**
	 * Calcula ganho total
	 */
	final void calcularGanhoTotal() {
		// The replay starts from the initial fields and uses Campo for stock so it can go below
		// zero, unlike the non-negative balance.
		Campo estoque = new Campo(getEstoqueInicial().naoFormatado());
		CampoNumericoNaoNegativo saldo = new CampoNumericoNaoNegativo(
				getSaldoInicial().naoFormatado());
		CampoNumericoNaoNegativo custoMedio = new CampoNumericoNaoNegativo(
				getCustoMedioInicial().naoFormatado());
		CampoNumericoNaoNegativo qtdTotalAdquirida = new CampoNumericoNaoNegativo(
				"0,00");
		CampoNumericoNaoNegativo qtdTotalAlienada = new CampoNumericoNaoNegativo(
				"0,00");

		CampoNumericoNaoNegativo ganhoCapital = new CampoNumericoNaoNegativo(
				"0,00");
		
		// Reinicia o indicador de estoque negativo
		estoqueNegativo = false;

		// Order matters: each operation's stock, balance and average cost become the inputs of the
		// next one.
		for (OperacaoEspecie operacao : this.itens()) {

			calcularSaldo(operacao, estoque.naoFormatado(), saldo
					.naoFormatado(), custoMedio.naoFormatado());

			estoque.atribuirValor(operacao.getEstoque());
			saldo.atribuirValor(operacao.getSaldo());
			custoMedio.atribuirValor(operacao.getCustoMedio());

			if (operacao.getTipo().naoFormatado().equals("1")) {
				// Compra
				qtdTotalAdquirida.aplicarOperacao('+', operacao.getQuantidade());
			} else if (operacao.getTipo().naoFormatado().equals("2")) {
				// Venda
				qtdTotalAlienada.aplicarOperacao('+', operacao.getQuantidade());
				ganhoCapital.aplicarOperacao('+', operacao.getGanhoCapital());

			}
			// Uma vez negativo em alguma operação, o estoque fica marcado como negativo
			estoqueNegativo = estoqueNegativo ? true : estoque.comparacao("<","0,00");
		}
		// Totals are assigned once, after the loop, from the running accumulators.
		getTotalQtdAdquirida().atribuirValor(qtdTotalAdquirida);
		getTotalQtdAlienada().atribuirValor(qtdTotalAlienada);
		getTotalGanhoCapital().atribuirValor(ganhoCapital);
	}

	@Override
	public void objetoInserido(OperacaoEspecie objetoASerInserido) {
		// Recomputes the whole replay and then subscribes the shared observer to the new
		// operation's quantity and value.
		calcularGanhoTotal();
		objetoASerInserido.getQuantidade().addObservador(obsCalculoGanhoCapital);
		objetoASerInserido.getValor().addObservador(obsCalculoGanhoCapital);
	}

	public void objetoRemovido(Object objetoASerRemovido) {
		OperacaoEspecie operacao = (OperacaoEspecie) objetoASerRemovido;
		calcularGanhoTotal();
		// Removes the same shared instance that objetoInserido added.
		operacao.getQuantidade().removeObservador(obsCalculoGanhoCapital);
		operacao.getValor().removeObservador(obsCalculoGanhoCapital);
	}

	public CampoNumericoNaoNegativo getTotalQtdAdquirida() {
		return totalQtdAdquirida;
	}

	public CampoNumericoNaoNegativo getTotalQtdAlienada() {
		return totalQtdAlienada;
	}
	@Override
	public OperacaoEspecie instanciaNovoObjeto() {
		// Returns a bare OperacaoEspecie with no type; inserirNovaOperacaoCompra and
		// inserirNovaOperacaoVenda set the type.
		return new OperacaoEspecie();
	}

	/**
	 * Reflects only the latest calcularGanhoTotal run.
	 */
	public boolean isEstoqueNegativo() {
		return estoqueNegativo;
	}
	
	

}
