/*
 * Row of the month-by-month summary of foreign cash sales: the month name plus seven amounts in
 * dollars, reais and percent. The month is stored as a name and turned into a 0-based index
 * through a fixed list, and obterValor lets callers read the amounts by position instead of by
 * getter, so that position order is a contract with those callers.
 */
package br.gov.tordetra.gcap.entidades.especie;

import br.gov.tordetra.gcap.entidades.ValorPositivo;

import java.util.Arrays;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Totais de um mês das vendas de moeda estrangeira em espécie: alienações em dólar (no mês e
 * acumuladas no ano), ganhos, ganho tributável, alíquota média e imposto devido e pago.
 */
public class MoedasAlienadasMensal extends ObjetoNegocio {

	/**
	 * These names are both what the month field stores and the lookup keys of MESES; a name
	 * written any other way maps to -1.
	 */
	public static final String CONST_NOME_MES_JANEIRO = "Janeiro";
	public static final String CONST_NOME_MES_FEVEREIRO = "Fevereiro";
	public static final String CONST_NOME_MES_MARCO = "Março";
	public static final String CONST_NOME_MES_ABRIL = "Abril";
	public static final String CONST_NOME_MES_MAIO = "Maio";
	public static final String CONST_NOME_MES_JUNHO = "Junho";
	public static final String CONST_NOME_MES_JULHO = "Julho";
	public static final String CONST_NOME_MES_AGOSTO = "Agosto";
	public static final String CONST_NOME_MES_SETEMBRO = "Setembro";
	public static final String CONST_NOME_MES_OUTUBRO = "Outubro";
	public static final String CONST_NOME_MES_NOVEMBRO = "Novembro";
	public static final String CONST_NOME_MES_DEZEMBRO = "Dezembro";

	/**
	 * List position is the month index: January is 0, December 11.
	 */
	private static final List<String> MESES = Arrays.asList(CONST_NOME_MES_JANEIRO, CONST_NOME_MES_FEVEREIRO, CONST_NOME_MES_MARCO,
			CONST_NOME_MES_ABRIL, CONST_NOME_MES_MAIO, CONST_NOME_MES_JUNHO, CONST_NOME_MES_JULHO, CONST_NOME_MES_AGOSTO,
			CONST_NOME_MES_SETEMBRO, CONST_NOME_MES_OUTUBRO, CONST_NOME_MES_NOVEMBRO, CONST_NOME_MES_DEZEMBRO);

	/** Posição do imposto pago na ordem dos campos de obterValor. */
	public static final int CONST_CAMPO_IMPOSTO_PAGO = 6;

	/**
	 * Set only through the name constructor or the getter; the no-argument constructor leaves it
	 * empty, which getMesAsInt reports as -1.
	 */
	private Alfa mes = new Alfa(this, "Mês");
	private ValorPositivo alienacoesDolar = new ValorPositivo(this, "Alienações (US$)", 11, 2);
	private ValorPositivo alienacoesConsolidadasDolar = new ValorPositivo(this, "Alienações acumuladas (US$)", 11, 2);
	private ValorPositivo ganhosCapital = new ValorPositivo(this, "Ganhos de capital (R$)", 11, 2);
	private ValorPositivo ganhosCapitalTributavel = new ValorPositivo(this, "Ganho de capital tributável (R$)", 11, 2);
	private ValorPositivo aliquotaMedia = new ValorPositivo(this, "Alíquota média (%)", 3, 6);
	private ValorPositivo impostoDevido = new ValorPositivo(this, "Imposto devido (R$)", 11, 2);
	private ValorPositivo impostoPago = new ValorPositivo(this, "Imposto pago (R$)", 11, 2);

	/**
	 * No-argument form leaves every field empty.
	 */
	public MoedasAlienadasMensal() {
	}

	public MoedasAlienadasMensal(String nomeMes) {
		mes.setConteudo(nomeMes);
	}

	public Alfa getMes() { return mes; }
	public ValorPositivo getAlienacoesDolar() { return alienacoesDolar; }
	public ValorPositivo getAlienacoesConsolidadasDolar() { return alienacoesConsolidadasDolar; }
	public ValorPositivo getGanhosCapital() { return ganhosCapital; }
	public ValorPositivo getGanhosCapitalTributavel() { return ganhosCapitalTributavel; }
	public ValorPositivo getAliquotaMedia() { return aliquotaMedia; }
	public ValorPositivo getImpostoDevido() { return impostoDevido; }
	public ValorPositivo getImpostoPago() { return impostoPago; }

	/** Mês de 0 (janeiro) a 11 (dezembro); -1 sem mês. */
	public int getMesAsInt() {
		// indexOf compares the exact unformatted text, so "março" in lower case or without its
		// accent also yields -1.
		return MESES.indexOf(mes.naoFormatado());
	}

	/** Campo na ordem: alienações, alienações acumuladas, ganhos, ganho tributável, alíquota, imposto devido, imposto pago. */
	public ValorPositivo obterValor(int campo) {
		// A new list is built on each call; an index outside 0 to 6 throws
		// IndexOutOfBoundsException. For example, obterValor(CONST_CAMPO_IMPOSTO_PAGO), that is
		// obterValor(6), returns impostoPago, and obterValor(1) returns the accumulated dollar
		// sales.
		return Arrays.asList(alienacoesDolar, alienacoesConsolidadasDolar, ganhosCapital, ganhosCapitalTributavel, aliquotaMedia,
				impostoDevido, impostoPago).get(campo);
	}
}
