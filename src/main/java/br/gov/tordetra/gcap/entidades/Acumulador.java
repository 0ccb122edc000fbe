package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Campo que soma (ou combina) valores de outros campos, como os totais dos observadores.
 */
public class Acumulador extends Campo {

	public Acumulador() {
		super();
	}

	public Acumulador(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public Acumulador(ObjetoNegocio owner, String nomeCampo, int maximoDigitosParteInteira, int casasDecimais) {
		super(owner, nomeCampo, maximoDigitosParteInteira, casasDecimais);
	}

	/**
	 * acumula is the same in-place operation as aplicarOperacao: this field becomes this (op)
	 * valor.
	 */
	public void acumula(char operacao, Object valor) { aplicarOperacao(operacao, valor); }
}
