/*
 * Keeps two operand fields and a result field, each a Campo created with fixed sizes. Callers set
 * the operands as text, then calcular copies operand A into the result and applies the operator
 * with operand B.
 */
package br.gov.tordetra.gcap.util.calc;

import br.gov.tordetra.gcap.entidades.Campo;

public final class Calculadora {

	private Campo operandoA = null;
	private Campo operandoB = null;
	private Campo resultado = null;

	public Calculadora() {		
		operandoA = new Campo(null, "operandoA", 11, 9);
    	operandoB = new Campo(null, "operandoB", 11, 9);
    	resultado = new Campo(null, "resultado", 11,6);
	}
	public final void setOperandoA(String operandoA) {
		this.operandoA.setConteudo(operandoA);
	}
	
	public final void setOperandoB(String operandoB) {
		this.operandoB.setConteudo(operandoB);
	}
	
	public final void limparOperandoA() {
		this.operandoA.clear();
	}
	/**
	 * Returns the same result Campo on every call, so each call overwrites the value returned by
	 * the previous one.
	 */
	public final Campo calcular(char operador) {
		this.resultado.atribuir(operandoA);
		this.resultado.aplicarOperacao(operador, operandoB);
		return resultado;
	}
}
