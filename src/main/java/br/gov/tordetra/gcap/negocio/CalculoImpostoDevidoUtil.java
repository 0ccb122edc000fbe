package br.gov.tordetra.gcap.negocio;

import br.gov.tordetra.gcap.entidades.ValorPositivo;

import java.math.BigDecimal;
import java.math.MathContext;

import serpro.ppgd.negocio.Data;

/**
 * Imposto sobre o ganho de capital: tabela progressiva da Lei 13.259/2016 para ganhos a partir
 * de 2017 (alíquota única de 15% antes) e alíquota efetiva resultante.
 */
public class CalculoImpostoDevidoUtil {

	/** Faixas da maior para a menor: {ganho a partir do qual a alíquota incide, alíquota}. */
	private static final String[][] TABELA_PROGRESSIVA = { { "30.000.000,00", "0,225" }, { "10.000.000,00", "0,200" },
			{ "5.000.000,00", "0,175" }, { "0,00", "0,150" } };

	private static final String[][] TABELA_ALIQUOTA_UNICA = { { "0,00", "0,150" } };

	/** Tabela da data da alienação; data vazia ou inválida segue a regra vigente (progressiva). */
	public static String[][] getTabelaImposto(Data data) {
		// isValido is tested first, so parseInt only runs on a valid date.
		return data.isValido() && Integer.parseInt(data.getAno()) < 2017 ? TABELA_ALIQUOTA_UNICA : TABELA_PROGRESSIVA;
	}

	public static BigDecimal numero(String valor) {
		// Turns "5.000.000,00" into 5000000.00 and "0,175" into 0.175. The dots must be removed
		// before the comma becomes a point.
		return new BigDecimal(valor.replace(".", "").replace(',', '.'));
	}

	/** Cada faixa tributa só a parcela do ganho acima do seu limite (e abaixo do da faixa seguinte). */
	public static ValorPositivo calcularImpostoDevido(ValorPositivo ganhoCapital, Data data) {
		BigDecimal ganho = ganhoCapital.getConteudoBigDecimal();
		BigDecimal imposto = BigDecimal.ZERO;
		// The bands must stay in descending order, because after each band ganho is capped at its
		// limit. Example: 6.000.000,00 pays 1.000.000 × 0,175 = 175.000 plus 5.000.000 × 0,15 =
		// 750.000, so 925.000 in total.
		for (String[] faixa : getTabelaImposto(data)) {
			BigDecimal limite = numero(faixa[0]);
			if (ganho.compareTo(limite) > 0) {
				imposto = imposto.add(ganho.subtract(limite).multiply(numero(faixa[1])));
				ganho = limite;
			}
		}
		ValorPositivo resultado = new ValorPositivo(null, "Imposto Devido", 13, 9);
		resultado.setConteudo(imposto.toPlainString());
		return resultado;
	}

	/** Alíquota efetiva em percentual (imposto / ganho x 100, seis casas); sem ganho, zero. */
	public static ValorPositivo calcularAliquotaEfetivaDeImposto(ValorPositivo ganhoCapital, ValorPositivo impostoDevido) {
		ValorPositivo aliquota = new ValorPositivo(null, "Alíquota Média", 3, 6);
		BigDecimal ganho = ganhoCapital.getConteudoBigDecimal();
		if (ganho.signum() != 0) {
			// The MathContext is required, since divide without one throws on non-terminating
			// quotients such as 1/3. Example: 925.000 × 100 / 6.000.000 = 15.4166...
			aliquota.setConteudo(impostoDevido.getConteudoBigDecimal().multiply(BigDecimal.valueOf(100)).divide(ganho, MathContext.DECIMAL128).toPlainString());
		}
		return aliquota;
	}
}
