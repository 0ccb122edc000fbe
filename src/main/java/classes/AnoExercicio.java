/*
 * Static accessors over AplicacaoPropertiesUtil: the string getters from obterAno to
 * getComplementoCreditos all delegate to getAno, so callers using any of these names see the same
 * exercício value, while getAnoAtual gives it as an int.
 */
package classes;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

/**
 * Exercício (ano das alienações) e dados da aplicação, lidos das propriedades da aplicação.
 */
public final class AnoExercicio {

	/**
	 * Only static members, so the constructor is private.
	 */
	private AnoExercicio() {
	}

	public static String getAno() {
		return AplicacaoPropertiesUtil.getExercicio();
	}

	public static String obterAno() {
		return getAno();
	}

	public static String getExercicio() {
		return getAno();
	}

	public static String getAnoExercicio() {
		return getAno();
	}

	public static String getAnoCalendario() {
		return getAno();
	}

	public static String getAnoBase() {
		return getAno();
	}

	public static String getDescricao() {
		return getAno();
	}

	public static String getComplementoCreditos() {
		return getAno();
	}

	/**
	 * The exercício as a number, as Pendencias.isAnoAnterior needs for its comparison.
	 */
	public static int getAnoAtual() {
		return AplicacaoPropertiesUtil.getExercicioAsInt();
	}

	/** Ex.: " 2024" para o exercício 2025. */
	public static String getTextoAnoAnterior() {
		// The leading space is part of the result, so callers concatenate it without adding one.
		return " " + AplicacaoPropertiesUtil.getExercicioAnterior();
	}

	public static String getTitulo() {
		return AplicacaoPropertiesUtil.getTituloVersao();
	}

	public static String getNomeAplicacao() {
		return AplicacaoPropertiesUtil.getNomeAplicacao();
	}

	public static String getVersao() {
		return AplicacaoPropertiesUtil.getVersao();
	}

	/**
	 * Same value as getVersao.
	 */
	public static String obterVersaoPgd() {
		return getVersao();
	}
}
