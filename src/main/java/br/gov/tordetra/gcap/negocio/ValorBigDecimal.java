package br.gov.tordetra.gcap.negocio;

import java.math.BigInteger;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

/**
 * Signed decimal field of this version's entities: exact in-place arithmetic on its BigDecimal content (kept at its
 * number of decimal places), comparisons, and copies for calculation (full precision) or display (two places).
 * Whole-unit longs ({@link #setConteudoCompleto(long)}, {@link #dividir(long)}, {@link #ehMaiorQue(long, boolean)} …)
 * are amounts in reais, not in cents.
 */
public class ValorBigDecimal extends Valor {

	/** Decimal places of what the screens show. */
	private static final int CASAS_EXIBICAO = 2;

	/**
	 * The field is left to the superclass defaults; every other constructor here either passes
	 * owner and name on or builds on this one.
	 */
	public ValorBigDecimal() {
		super();
	}

	public ValorBigDecimal(ObjetoNegocio pOwner, String pNomeCampo) {
		super(pOwner, pNomeCampo);
	}

	public ValorBigDecimal(ObjetoNegocio pOwner, String pNomeCampo, int pMaximoDigitosInteiros, int pQtdCasasDecimais) {
		super(pOwner, pNomeCampo, pMaximoDigitosInteiros, pQtdCasasDecimais);
	}

	public ValorBigDecimal(String pConteudo) {
		super(pConteudo);
	}

	public ValorBigDecimal(long pConteudoCompleto) {
		this();
		// The long is whole reais, so 15 holds 15.
		setConteudoCompleto(pConteudoCompleto);
	}

	public ValorBigDecimal(BigDecimal pConteudo) {
		this();
		// A null argument is stored as zero by setConteudo(BigDecimal).
		setConteudo(pConteudo);
	}

	public BigDecimal getConteudoBigDecimal() {
		return getBigDecimal();
	}

	public void setConteudo(BigDecimal pConteudo) {
		// Null is stored as zero, never as null.
		setBigDecimal(pConteudo == null ? BigDecimal.ZERO : pConteudo);
	}

	/** The value in whole reais (15 → 15,00). */
	public void setConteudoCompleto(long pConteudo) {
		setBigDecimal(BigDecimal.valueOf(pConteudo));
	}

	public void somar(BigDecimal pValor) {
		// A null argument throws NullPointerException from BigDecimal.add; subtrair and
		// multiplicar behave the same way.
		setBigDecimal(getBigDecimal().add(pValor));
	}

	public void subtrair(BigDecimal pValor) {
		setBigDecimal(getBigDecimal().subtract(pValor));
	}

	public void multiplicar(BigDecimal pValor) {
		// BigDecimal multiplication adds the scales: 2.50 x 100 gives 250.00, and 2.50 x 0.25
		// gives 0.6250.
		setBigDecimal(getBigDecimal().multiply(pValor));
	}

	public void multiplicar(long pValor) {
		multiplicar(BigDecimal.valueOf(pValor));
	}

	/** Division by zero gives zero. */
	public void dividir(BigDecimal pValor) {
		// DECIMAL128 rounds to 34 significant digits, half-even, so a quotient that never ends,
		// such as 100 / 3, returns instead of throwing ArithmeticException.
		setBigDecimal(pValor.signum() == 0 ? BigDecimal.ZERO : getBigDecimal().divide(pValor, MathContext.DECIMAL128));
	}

	public void dividir(long pValor) {
		dividir(BigDecimal.valueOf(pValor));
	}

	/** The content at full precision. */
	public BigDecimal obterCloneBigDecimalParaCalculo() {
		// BigDecimal is immutable, so the caller cannot change this field through the returned
		// object.
		return getBigDecimal();
	}

	/** The content rounded to the two places the screens show. */
	public BigDecimal obterCloneBigDecimalParaExibicao() {
		// HALF_UP rounds ties away from zero: 2.345 gives 2.35 and -2.345 gives -2.35.
		return getBigDecimal().setScale(CASAS_EXIBICAO, RoundingMode.HALF_UP);
	}

	/** A detached copy at full precision; with pMantemCampo it keeps this field's owner and name. */
	public ValorBigDecimal obterCloneValorBigDecimalParaCalculo(boolean pMantemCampo) {
		// The copy gets 13 as its maximum integer digits and this field's decimal places; without
		// pMantemCampo, owner and name are null.
		ValorBigDecimal lClone = new ValorBigDecimal(pMantemCampo ? owner : null, pMantemCampo ? nomeCampo : null, 13, getCasasDecimais());
		lClone.setConteudo(obterCloneBigDecimalParaCalculo());
		return lClone;
	}

	/** A detached copy rounded to two places; with pMantemCampo it keeps this field's owner and name. */
	public ValorBigDecimal obterCloneValorBigDecimalParaExibicao(boolean pMantemCampo) {
		// Unlike the calculation copy, this one is built with two decimal places, whatever this
		// field has.
		ValorBigDecimal lClone = new ValorBigDecimal(pMantemCampo ? owner : null, pMantemCampo ? nomeCampo : null, 13, CASAS_EXIBICAO);
		lClone.setConteudo(obterCloneBigDecimalParaExibicao());
		return lClone;
	}

	/** Sign of this minus the other; pComoExibido compares both as shown (two places). */
	private int comparar(BigDecimal pOutro, boolean pComoExibido) {
		BigDecimal lEste = getBigDecimal();
		if (pComoExibido) {
			// Rounding both sides makes values that look alike compare equal: 10.004 equals 10
			// here but is greater at full precision.
			lEste = lEste.setScale(CASAS_EXIBICAO, RoundingMode.HALF_UP);
			pOutro = pOutro.setScale(CASAS_EXIBICAO, RoundingMode.HALF_UP);
		}
		// compareTo ignores scale, so 2.0 and 2.00 compare as equal.
		return lEste.compareTo(pOutro);
	}

	public boolean ehMaiorQue(long pValor, boolean pComoExibido) {
		// The long is whole reais: ehMaiorQue(0, true) asks whether the shown value is above 0,00.
		return comparar(BigDecimal.valueOf(pValor), pComoExibido) > 0;
	}

	public boolean ehMaiorQue(ValorBigDecimal pValor, boolean pComoExibido) {
		return comparar(pValor.getBigDecimal(), pComoExibido) > 0;
	}

	public boolean ehMenorQue(long pValor, boolean pComoExibido) {
		return comparar(BigDecimal.valueOf(pValor), pComoExibido) < 0;
	}

	public boolean ehMenorQue(ValorBigDecimal pValor, boolean pComoExibido) {
		return comparar(pValor.getBigDecimal(), pComoExibido) < 0;
	}

	public boolean ehMenorOuIgualA(long pValor, boolean pComoExibido) {
		return comparar(BigDecimal.valueOf(pValor), pComoExibido) <= 0;
	}

	public boolean ehMenorOuIgualA(ValorBigDecimal pValor, boolean pComoExibido) {
		return comparar(pValor.getBigDecimal(), pComoExibido) <= 0;
	}

	public boolean ehIgualA(long pValor, boolean pComoExibido) {
		return comparar(BigDecimal.valueOf(pValor), pComoExibido) == 0;
	}

	public boolean ehIgualA(ValorBigDecimal pValor, boolean pComoExibido) {
		return comparar(pValor.getBigDecimal(), pComoExibido) == 0;
	}

	public boolean ehDiferenteDe(long pValor, boolean pComoExibido) {
		// Negation of ehIgualA, with the same rounding when pComoExibido is set.
		return !ehIgualA(pValor, pComoExibido);
	}
	/** The value in centavos (12,34 → 1234). */
	public BigInteger getConteudoBigInteger() {
		// The two-place rounding happens first: 12.345 becomes 12.35 and yields 1235; -0.5 yields
		// -50.
		return getBigDecimal().setScale(CASAS_EXIBICAO, RoundingMode.HALF_UP).unscaledValue();
	}
}
