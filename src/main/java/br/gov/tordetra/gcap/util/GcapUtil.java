package br.gov.tordetra.gcap.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Data folder of the demonstrativos, country of the declarante, and the reduction percentages of a real-estate gain
 * (Lei 7.713/88 art. 18; FR1 and FR2 of Lei 11.196/05 art. 40), as percentages (0 to 100).
 */
public final class GcapUtil {

	/** Folder of the demonstrativos (setting aplicacao.dados), without the final separator. */
	public static final String DIR_DADOS = UtilitariosArquivo.getPathDados().replaceFirst("[/\\\\]$", "");

	/** The index of the demonstrativos. */
	public static final String PATH_XML_ID_DEMONSTRATIVOS = DIR_DADOS + File.separator + "iddeclaracoes.xml";

	/** Code of Brazil in the table of countries. */
	private static final String CODIGO_BRASIL = "105";

	/**
	 * Months are counted as year * 12 + (month - 1). January 1996 is therefore 1996 * 12, and
	 * November 2005 is 2005 * 12 + 10.
	 */
	private static final int JANEIRO_1996 = 1996 * 12;
	private static final int NOVEMBRO_2005 = 2005 * 12 + 10;
	private static final int DEZEMBRO_2005 = 2005 * 12 + 11;

	private GcapUtil() {
	}

	/** Whether the declarante of the open demonstrativo lives in Brazil. */
	public static boolean isDeclaracaoBrasileira() {
		return isDeclaracaoBrasileira(ControladorGui.getDemonstrativoAberto());
	}

	public static boolean isDeclaracaoBrasileira(DemonstrativoGCAP pDemonstrativo) {
		// When no demonstrativo is open, the declaration counts as Brazilian.
		return pDemonstrativo == null || isDeclaracaoBrasileira(pDemonstrativo.getIdDemonstrativo());
	}

	/** An empty country counts as Brazil. */
	public static boolean isDeclaracaoBrasileira(IdentificadorDemonstrativo pIdDemonstrativo) {
		// The code is trimmed, so " 105 " also counts as Brazil. pIdDemonstrativo must not be
		// null.
		return pIdDemonstrativo.getPaisDeclarante().isVazio() || CODIGO_BRASIL.equals(pIdDemonstrativo.getPaisDeclarante().asString().trim());
	}

	/** 5% a year for an acquisition from 1970 to 1988 (1988: 5%, 1970: 95%); 100% up to 1969. */
	public static ValorBigDecimal getPercentualLei7713(int pAnoAquisicao) {
		// An acquisition in 1980 gives (1989 - 1980) * 5 = 45. Acquisitions from 1989 on give 0.
		return percentual(BigDecimal.valueOf(pAnoAquisicao <= 1969 ? 100 : pAnoAquisicao <= 1988 ? (1989 - pAnoAquisicao) * 5 : 0));
	}

	/** FR1 = 1/1,0060^m1, m1 the months from the acquisition (or January 1996) to November 2005. */
	public static ValorBigDecimal getPercentualFR1Lei11196(int pAnoAquisicao, int pMesAquisicao) {
		int lMesAquisicao = pAnoAquisicao * 12 + pMesAquisicao - 1;
		// The + 1 counts both end months, so any acquisition up to January 1996 gives 119 months.
		// An acquisition after November 2005 gives no months and no reduction.
		return percentual(reducao("1.0060", NOVEMBRO_2005 - Math.max(JANEIRO_1996, lMesAquisicao) + 1));
	}

	/** FR2 = 1/1,0035^m2, m2 the months from December 2005 (or the acquisition, if later) to the alienação. */
	public static ValorBigDecimal getPercentualFR2Lei11196(int pMesAquisicao, int pAnoAquisicao, Data pDataAlienacao) {
		int lMesAquisicao = pAnoAquisicao * 12 + pMesAquisicao - 1;
		int lMesAlienacao = Integer.parseInt(pDataAlienacao.getAno()) * 12 + Integer.parseInt(pDataAlienacao.getMes()) - 1;
		// Acquired March 2004 and sold December 2006 gives 2006 * 12 + 11 - (2005 * 12 + 11) + 1 =
		// 13 months. An empty alienação date throws NumberFormatException.
		return percentual(reducao("1.0035", lMesAlienacao - Math.max(DEZEMBRO_2005, lMesAquisicao) + 1));
	}

	/** (1 - 1/base^meses) x 100; none for no months. */
	private static BigDecimal reducao(String pBase, int pMeses) {
		if (pMeses <= 0) {
			return BigDecimal.ZERO;
		}
		// DECIMAL128 caps the quotient at 34 digits. Without a MathContext, a non-terminating
		// quotient like 1/1.006^n would make divide throw ArithmeticException.
		return BigDecimal.ONE.subtract(BigDecimal.ONE.divide(new BigDecimal(pBase).pow(pMeses), MathContext.DECIMAL128)).multiply(BigDecimal.valueOf(100));
	}

	private static ValorBigDecimal percentual(BigDecimal pPercentual) {
		ValorBigDecimal lPercentual = new ValorBigDecimal(null, null, 3, 6);
		lPercentual.setConteudo(pPercentual);
		return lPercentual;
	}
}
