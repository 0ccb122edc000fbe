/*
 * Holds two operands and a result for one calculator step. Callers set both operands from text,
 * and then processaOperacao seeds the result with operandoA and appends operandoB with the given
 * operator.
 */
package br.gov.tordetra.gcap.util.calc;

import br.gov.tordetra.gcap.entidades.ValorBigDecimal;

import serpro.ppgd.negocio.Valor;

public class OperadorCalculadora {

	private ValorBigDecimal operandoA = null;
	private ValorBigDecimal operandoB = null;
	private ValorBigDecimal resultado = null;
	
	public OperadorCalculadora() {
		super();
		operandoA = new ValorBigDecimal(null, "operandoA", 11, 9);
		operandoB = new ValorBigDecimal(null, "operandoB", 11, 9);
		resultado = new ValorBigDecimal(null, "resultado", 11, 6);
	}
	
	public void setOperandoA(String operando) {
		operandoA.setConteudo(operando);
	}

	public void setOperandoB(String operando) {
		operandoB.setConteudo(operando);
	}

	public Valor getValorOperandoA() {
		return operandoA;
	}

	public Valor getValorOperandoB() {
		return operandoB;
	}

	public void reiniciaOperandoA() {
		operandoA.clear();
	}

	public void reiniciaOperandoB() {
		operandoB.clear();
	}

	/**
	 * Aplica o operador sobre operandoA e operandoB.
	 * 
	 * @param operador
	 * @return o resultado da operação
	 */
	public ValorBigDecimal processaOperacao(char operador) {
		// The same result object is reused and returned on every call, so a reference kept by a
		// caller changes with the next operation.
		resultado.setConteudo(operandoA);
		resultado.append(operador, operandoB);		
		return resultado;
	}
	
}
