package br.gov.tordetra.gcap.negocio.calculo;

import java.math.BigDecimal;
import java.math.MathContext;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import serpro.ppgd.negocio.Data;

/**
 * Tax due on a capital gain: at a single rate (the rate given, for sales before the progressive table or when the
 * caller asks for it, e.g. 20% for FII), else by the program's progressive table; a parcel pays the effective rate
 * of the whole gain. No gain, no tax.
 */
public final class CalculoImpostoDevidoUtil {

	private CalculoImpostoDevidoUtil() {
	}

	/** Effective rate in percent (tax / gain x 100); zero without gain. */
	public static ValorBigDecimal calcularAliquotaEfetivaDeImposto(ValorBigDecimal pGanhoCapital, ValorBigDecimal pImpostoDevido) {
		ValorBigDecimal lAliquota = new ValorBigDecimal(null, "Alíquota Efetiva", 3, 6);
		BigDecimal lGanho = pGanhoCapital.getConteudoBigDecimal();
		// A zero gain leaves the rate unset instead of dividing by zero. Example: tax 150 on a
		// gain of 1000 gives 15.
		if (lGanho.signum() != 0) {
			lAliquota.setConteudo(pImpostoDevido.getConteudoBigDecimal().multiply(BigDecimal.valueOf(100)).divide(lGanho, MathContext.DECIMAL128));
		}
		return lAliquota;
	}

	public static ValorBigDecimal calcularImpostoDevidoAlienacaoAVista(ValorBigDecimal pGanhoCapital, int pAnoAlienacao, String pAliquota) {
		return calcularImpostoDevidoAlienacaoAVista(pGanhoCapital, pAnoAlienacao, pAliquota, false);
	}

	public static ValorBigDecimal calcularImpostoDevidoAlienacaoAVista(ValorBigDecimal pGanhoCapital, int pAnoAlienacao, String pAliquota, boolean pUsarAliquota) {
		return valor(imposto(pGanhoCapital.getConteudoBigDecimal(), pAnoAlienacao, pAliquota, pUsarAliquota));
	}

	public static ValorBigDecimal CalcularImpostoDevidoParcela(ValorBigDecimal pGanhoCapital, ValorBigDecimal pGanhoParcela, int pAnoAlienacao, String pAliquota) {
		return CalcularImpostoDevidoParcela(pGanhoCapital, pGanhoParcela, pAnoAlienacao, pAliquota, false);
	}

	/** The parcel's gain times the effective rate of the whole gain. */
	public static ValorBigDecimal CalcularImpostoDevidoParcela(ValorBigDecimal pGanhoCapital, ValorBigDecimal pGanhoParcela, int pAnoAlienacao, String pAliquota,
			boolean pUsarAliquota) {
		BigDecimal lGanho = pGanhoCapital.getConteudoBigDecimal();
		// Without a positive gain there is no tax, and this also keeps the division below from
		// dividing by zero.
		if (lGanho.signum() <= 0) {
			return valor(BigDecimal.ZERO);
		}
		BigDecimal lImposto = imposto(lGanho, pAnoAlienacao, pAliquota, pUsarAliquota);
		// Example: whole gain 1000 with tax 150 and a parcel gain of 400 gives 400 x 150 / 1000 =
		// 60.
		return valor(pGanhoParcela.getConteudoBigDecimal().multiply(lImposto).divide(lGanho, MathContext.DECIMAL128));
	}

	private static BigDecimal imposto(BigDecimal pGanho, int pAnoAlienacao, String pAliquota, boolean pUsarAliquota) {
		if (pGanho.signum() <= 0) {
			return BigDecimal.ZERO;
		}
		Data lData = new Data();
		// The table is looked up by a date built from the sale year alone, so every sale in one
		// year uses the same table.
		lData.setConteudo("0101" + pAnoAlienacao);
		String[][] lTabela = br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil.getTabelaImposto(lData);
		// A one-row table means a single rate, and then the rate given is applied to the whole
		// gain, as when the caller forces it.
		if (pUsarAliquota || lTabela.length == 1) {
			return pGanho.multiply(br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil.numero(pAliquota));
		}
		BigDecimal lImposto = BigDecimal.ZERO;
		// Each row taxes only the part of the gain above its limit and then caps the gain at that
		// limit, so rows must run from the highest limit down. Example: rows (3000, 0.20) and
		// (1000, 0.15) on a gain of 5000 give 400 + 300 = 700.
		for (String[] lFaixa : lTabela) {
			BigDecimal lLimite = br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil.numero(lFaixa[0]);
			if (pGanho.compareTo(lLimite) > 0) {
				lImposto = lImposto.add(pGanho.subtract(lLimite).multiply(br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil.numero(lFaixa[1])));
				pGanho = lLimite;
			}
		}
		return lImposto;
	}

	private static ValorBigDecimal valor(BigDecimal pImposto) {
		ValorBigDecimal lValor = new ValorBigDecimal(null, "Imposto Devido", 11, 9);
		lValor.setConteudo(pImposto);
		return lValor;
	}
}
