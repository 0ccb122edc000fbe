package br.gov.tordetra.gcap.entidades;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Campo numérico (aceita negativos) com as operações em que os cálculos do demonstrativo se
 * apoiam. Os chamadores usam vários nomes para as mesmas poucas operações: cada grupo abaixo é
 * uma só operação.
 */
public class Campo extends ValorPositivo implements InformacaoDigitos {

	/**
	 * The default of 13 integer digits applies to constructors that take no limit. Only the
	 * four-argument constructor replaces it and adds the digit validator.
	 */
	private int maximoDigitosParteInteira = 13;
	private byte severidadeValidacaoMaximoDigitos = 3;
	private String msgErroEstourodigitos = "";

	public Campo() {
		super();
	}

	public Campo(String conteudo) {
		super(conteudo);
	}

	/** Campo com o valor inteiro dado, por exemplo new Campo(100L) vale 100,00. */
	public Campo(long valor) {
		super();
		setValorLong(valor);
	}

	public Campo(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public Campo(ObjetoNegocio owner, String nomeCampo, int maximoDigitosParteInteira, int casasDecimais) {
		super(owner, nomeCampo, maximoDigitosParteInteira, casasDecimais);
		this.maximoDigitosParteInteira = maximoDigitosParteInteira;
		addValidador(new ValidadorMaximoDigitosParteInteira((byte) 3));
	}

	@Override
	protected boolean soPositivo() {
		// Returning false lets this field hold negative values, unlike ValorPositivo.
		return false;
	}

	private static BigDecimal calcula(BigDecimal a, char operacao, BigDecimal b) {
		switch (operacao) {
		case '+': return a.add(b);
		case '-': return a.subtract(b);
		case '*': return a.multiply(b);
		// Dividing by zero yields zero instead of throwing. DECIMAL128 keeps 34 significant
		// digits, so a non-terminating quotient such as 1 / 3 is rounded rather than raising
		// ArithmeticException.
		case '/': return b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, MathContext.DECIMAL128);
		// Only '+', '-', '*' and '/' are accepted.
		default: throw new IllegalArgumentException("Operação inválida: " + operacao);
		}
	}

	/* Operação no próprio campo: this = this (op) valor. */

	public void aplicarOperacao(char operacao, Object valor) {
		setValorDecimal(calcula(getBigDecimal(), operacao, valorDe(valor)));
	}

	public void aplicaOperacao(char operacao, Object valor) { aplicarOperacao(operacao, valor); }

	public void operar(char operacao, Object valor) { aplicarOperacao(operacao, valor); }

	public void acumular(char operacao, Object valor) { aplicarOperacao(operacao, valor); }

	public void b(char operacao, Object valor) { aplicarOperacao(operacao, valor); }

	public void accumulate(char operacao, Object valor) { aplicarOperacao(operacao, valor); }

	/* Resultado em outro campo, sem mudar este: this (op) valor. */

	public Campo calcularOperacao(char operacao, Object valor) {
		// O quociente guarda ao menos seis casas, as do custo médio e dos percentuais: 3.500,00 / 100.000,00 = 0,035000.
		int casas = operacao == '/' ? Math.max(getCasasDecimais(), 6) : getCasasDecimais();
		// The result has no owner, keeps this field's name and integer-digit limit, and carries
		// the digit validator of that constructor.
		Campo resultado = new Campo(null, getNomeCampo(), maximoDigitosParteInteira, casas);
		resultado.setValorDecimal(calcula(getBigDecimal(), operacao, valorDe(valor)));
		return resultado;
	}

	public Campo calculaOperacao(char operacao, Object valor) { return calcularOperacao(operacao, valor); }

	public Campo calcular(char operacao, Object valor) { return calcularOperacao(operacao, valor); }

	public Campo calcula(char operacao, Object valor) { return calcularOperacao(operacao, valor); }

	public Campo calculaComLiteral(char operacao, String valor) { return calcularOperacao(operacao, valor); }

	public Campo a(char operacao, Object valor) { return calcularOperacao(operacao, valor); }

	public Campo obterResultadoOperacao(char operacao, Object valor) { return calcularOperacao(operacao, valor); }

	/* Atribuição do valor de outro campo, texto ou número. */

	public void atribuir(Object valor) { setValorDecimal(valorDe(valor)); }

	public void atribuirValor(Object valor) { atribuir(valor); }

	public void atribui(Object valor) { atribuir(valor); }

	public void atribuiValor(Object valor) { atribuir(valor); }

	public void setValor(Object valor) { atribuir(valor); }

	public void b(Object valor) { atribuir(valor); }

	public void copiar(Object valor) { atribuir(valor); }

	public void copiarConteudo(Object valor) { atribuir(valor); }

	/* Comparação com operador "<", "<=", ">", ">=", "=" ou "!=". */

	public boolean comparar(String operador, Object valor) {
		// toPlainString avoids exponent notation, so a value held as 1E+3 is compared as "1000".
		return comparacao(operador, valorDe(valor).toPlainString());
	}

	/** Maior que o valor (ou igual, se não estritamente). */
	public boolean comparar(long valor, boolean estritamente) { return comparar(estritamente ? ">" : ">=", valor); }

	public boolean comparaCom(String operador, Object valor) { return comparar(operador, valor); }

	public boolean compara(String operador, Object valor) { return comparar(operador, valor); }

	public boolean a(String operador, Object valor) { return comparar(operador, valor); }

	/* Atribuições numéricas (CampoNumericoNaoNegativo as restringe a não negativos). */

	public void setValorDecimal(BigDecimal valor) { setBigDecimal(valor); }

	/**
	 * A BigInteger becomes a decimal with scale 0: 42 is stored as 42.
	 */
	public void setValorInteiro(BigInteger valor) { setValorDecimal(new BigDecimal(valor)); }

	public void setValorInteiroGrande(BigInteger valor) { setValorInteiro(valor); }

	public void setValorLong(long valor) { setValorDecimal(BigDecimal.valueOf(valor)); }

	public int getMaximoDigitosParteInteira() { return maximoDigitosParteInteira; }

	public byte getSeveridadeValidacaoMaximoDigitos() { return severidadeValidacaoMaximoDigitos; }

	public String getMsgErroEstourodigitos() { return msgErroEstourodigitos; }

	public void setMsgErroEstourodigitos(String msg) { this.msgErroEstourodigitos = msg; }
}
