package br.gov.tordetra.gcap.entidades.psocietarias;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.util.Validador;

/**
 * Planilha de operações em ordem de data (e, na mesma data, saldo inicial, compra, venda), com o
 * estoque, o saldo e o custo médio correntes e o custo médio transportado para a parcela.
 */
public class ColecaoOperacaoParticipacaoSocietaria extends Colecao<OperacaoParticipacaoSocietaria> {

	/**
	 * Six decimal places, like the custo médio of each operation. It is read-only to the user.
	 */
	private CampoNumericoNaoNegativo ultimoCustoMedioTransportado = new CampoNumericoNaoNegativo(this, "Último custo médio transportado (R$)", 11, 6);

	public ColecaoOperacaoParticipacaoSocietaria() {
		super(OperacaoParticipacaoSocietaria.class.getName());
		ultimoCustoMedioTransportado.setReadOnly(true);
	}

	public CampoNumericoNaoNegativo getUltimoCustoMedioTransportado() { return ultimoCustoMedioTransportado; }

	/**
	 * These tipo codes are also the last part of the sort key, so on the same date saldo inicial
	 * sorts before compra and compra before venda.
	 */
	public int inserirNovaOperacaoSaldoInicial() { return inserirNovaOperacao("0"); }
	public int inserirNovaOperacaoCompra() { return inserirNovaOperacao("1"); }
	public int inserirNovaOperacaoVenda() { return inserirNovaOperacao("2"); }

	private int inserirNovaOperacao(String tipo) {
		OperacaoParticipacaoSocietaria operacao = new OperacaoParticipacaoSocietaria();
		operacao.getTipo().setConteudo(tipo);
		return inserir(operacao);
	}

	/** Reinsere a operação na posição da sua data e tipo e recalcula a planilha; devolve a nova posição. */
	public int alterarOrdemOperacaoParticipacaoSocietaria(int ordemAtual) {
		// The operation is removed first so that the search for its new position never compares it
		// with itself.
		int ordem = inserir(itens().remove(ordemAtual));
		recalcularGanhoTotal();
		return ordem;
	}

	/** Depois das existentes de mesma data e tipo; data inválida vai para o fim. */
	private int inserir(OperacaoParticipacaoSocietaria operacao) {
		int ordem = 0;
		while (ordem < itens().size() && chave(itens().get(ordem)).compareTo(chave(operacao)) <= 0) {
			ordem++;
		}
		itens().add(ordem, operacao);
		return ordem;
	}

	private static String chave(OperacaoParticipacaoSocietaria operacao) {
		boolean dataValida = Validador.verificaData(operacao.getData().formatado()) == 0;
		// An invalid date uses 99999999, which sorts after any valid date. The tipo suffix breaks
		// ties within a day.
		return (dataValida ? operacao.getData().getAno() + operacao.getData().getMes() + operacao.getData().getDia() : "99999999")
				+ operacao.getTipo().naoFormatado();
	}

	/**
	 * Refaz a planilha em ordem: saldo inicial fixa estoque e saldo, compra soma quantidade e
	 * valor, venda baixa a quantidade pelo custo médio corrente (custo da venda) e o mantém, mesmo
	 * a que zera o estoque; no saldo inicial e na compra o custo médio é saldo / estoque.
	 */
	public void recalcularGanhoTotal() {
		// Running totals restart on every call, and every row is recomputed from the first one.
		Campo estoque = new Campo();
		CampoNumericoNaoNegativo saldo = new CampoNumericoNaoNegativo();
		CampoNumericoNaoNegativo custoMedio = new CampoNumericoNaoNegativo(null, "", 11, 6);
		for (OperacaoParticipacaoSocietaria operacao : itens()) {
			CampoNumericoNaoNegativo custoAlienacao = new CampoNumericoNaoNegativo();
			String tipo = operacao.getTipo().naoFormatado();
			if (tipo.equals("0")) {
				estoque.atribuir(operacao.getQuantidade());
				saldo.atribuir(operacao.getValor());
			} else if (tipo.equals("1")) {
				estoque.operar('+', operacao.getQuantidade());
				saldo.operar('+', operacao.getValor());
			} else if (tipo.equals("2")) {
				custoAlienacao.atribuir(operacao.getQuantidade());
				// Example: selling 100 at a custo médio of 2,500000 costs 250,00, and the saldo
				// drops by 250,00.
				custoAlienacao.operar('*', custoMedio);
				estoque.operar('-', operacao.getQuantidade());
				saldo.operar('-', custoAlienacao);
			}
			if (tipo.equals("2")) {
				// o custo médio corrente, que custeou a venda, é o que a planilha transporta
			} else if (estoque.comparacao(">", "0,00")) {
				custoMedio.atribuir(saldo);
				custoMedio.operar('/', estoque);
			} else {
				custoMedio.clear();
			}
			operacao.getEstoque().atribuir(estoque);
			operacao.getSaldo().atribuir(saldo);
			operacao.getCustoMedio().atribuir(custoMedio);
			// Only venda rows get a non-zero custo da alienação. Other rows store the new empty
			// field.
			operacao.getCustoAlienacao().atribuir(custoAlienacao);
		}
	}
}
