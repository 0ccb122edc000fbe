package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import serpro.ppgd.negocio.Observador;

/**
 * Inverte o sinal do valor observado quando ele fica negativo.
 *
 *
 */
public class ObservadorAntiNegativo extends Observador {

	/*
	 * (non-Javadoc)
	 *
	 * @see serpro.ppgd.negocio.Observador#notifica(java.lang.Object,
	 * java.lang.String, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void notifica(final Object observado, final String nomePropriedade,
			final Object valorAntigo, final Object valorNovo) {
		// The cast assumes this observer is attached only to a ValorBigDecimal; a negative value
		// such as -12.50 is rewritten as 12.50, while zero and positives are left unchanged.
		ValorBigDecimal valor = (ValorBigDecimal) observado;
		if (valor.comparacao("<", "0.00")) {
			valor.setConteudo(valor.operacao('*', new ValorBigDecimal("-1")));
		}
	}

	@Override
	public String toString() {
		return "ObservadorAntiNegativo";
	}

}
