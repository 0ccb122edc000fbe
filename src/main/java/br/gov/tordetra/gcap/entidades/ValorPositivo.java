package br.gov.tordetra.gcap.entidades;

import java.math.BigDecimal;
import java.math.BigInteger;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

/**
 * Valor que só aceita positivos: um conteúdo negativo é guardado como zero.
 */
public class ValorPositivo extends Valor {

	public ValorPositivo() {
		super();
	}

	public ValorPositivo(String conteudo) {
		super(conteudo);
	}

	public ValorPositivo(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public ValorPositivo(ObjetoNegocio owner, String nomeCampo, int maximoDigitosInteiros, int casasDecimais) {
		super(owner, nomeCampo, maximoDigitosInteiros, casasDecimais);
	}

	/** Campo, que aceita negativos, devolve false. */
	protected boolean soPositivo() {
		return true;
	}

	@Override
	public void setConteudo(Long valor) {
		// Only Long input is clamped: -5 is stored as 0 while soPositivo is true. Null passes
		// through unchanged.
		super.setConteudo(valor != null && valor < 0 && soPositivo() ? Long.valueOf(0) : valor);
	}

	/** Valor numérico de uma Informacao, de um texto ("1.234,56") ou de um número; nulo vale zero. */
	protected static BigDecimal valorDe(Object o) {
		// An Informacao is read through its formatted text, so parse must accept separators, as in
		// "1.234,56".
		if (o instanceof Informacao) return parse(((Informacao) o).formatado());
		if (o instanceof BigDecimal) return (BigDecimal) o;
		return o == null ? BigDecimal.ZERO : parse(o instanceof Number ? o.toString() : o.toString());
	}

	public void setConteudo(BigDecimal valor) {
		setBigDecimal(valor);
	}

	public void append(char operacao, Informacao valor) {
		setConteudo(operacao(operacao, valorDe(valor).toPlainString()));
	}

	public BigDecimal getConteudoBigDecimal() {
		return getBigDecimal();
	}

	/** Conteúdo em centavos (a menor unidade das casas decimais), como para o DARF. */
	public BigInteger getConteudoBigInteger() {
		// The result is the unscaled digits: 1.234,56 at two decimals gives 123456. The value
		// depends on the field's scale.
		return getBigDecimal().unscaledValue();
	}

	public BigInteger asBigInteger() {
		return getConteudoBigInteger();
	}

	/** Dígitos da parte inteira, sem separador de milhar. */
	public String getParteInteira() {
		// The sign is dropped and the fraction truncated, so -1.234,56 gives "1234".
		return getBigDecimal().abs().toBigInteger().toString();
	}
}
