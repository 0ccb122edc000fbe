package br.gov.tordetra.gcap.entidades.especie;

import serpro.ppgd.negocio.Observador;

/**
 * Recalcula estoque, saldo, custo médio e ganho das operações quando a quantidade ou o valor de
 * uma delas, ou os valores iniciais, mudam.
 */
final class ObservadorConjuntoBens extends Observador {

	private ColecaoOperacaoEspecie colecao;

	ObservadorConjuntoBens(ColecaoOperacaoEspecie colecao) {
		this.colecao = colecao;
	}

	@Override
	public final void notifica(Object origem, String nomeCampo, Object valorAnterior, Object valorAtual) {
		// Every notification recomputes the whole collection, whichever field or value changed.
		// The arguments are not used.
		colecao.calcularGanhoTotal();
	}
}
