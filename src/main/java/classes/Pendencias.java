package classes;

import java.util.Calendar;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Pendencia;

/**
 * Pendências de um demonstrativo com o total de erros, e as verificações de data pelo exercício
 * usadas nas telas.
 */
public final class Pendencias {

	private final List<Pendencia> pendencias;
	private final int erros;

	/** A origem (a ação que verificou) e o total de avisos não são guardados. */
	public Pendencias(final Object origem, final List<Pendencia> pendencias, final int erros, final int avisos) {
		// The list is stored as passed, so changes made to it afterwards show through
		// getPendencias.
		this.pendencias = pendencias;
		this.erros = erros;
	}

	public List<Pendencia> getPendencias() {
		return pendencias;
	}

	/** Total de erros (severidades 3 e 5). */
	public int getQuantidade() {
		return erros;
	}

	/** Zera hora, minuto, segundo e milissegundo, para comparar só o dia. */
	public static void zerarHorario(final Calendar calendario) {
		calendario.set(Calendar.HOUR_OF_DAY, 0);
		calendario.set(Calendar.MINUTE, 0);
		calendario.set(Calendar.SECOND, 0);
		calendario.set(Calendar.MILLISECOND, 0);
	}

	/** Data com os oito dígitos preenchidos, de modo que o ano pode ser convertido em número. */
	public static boolean isDataNumerica(final Data data) {
		// matches needs the whole unformatted text to be eight digits, so a blank or partly typed
		// date returns false.
		return data.naoFormatado().matches("\\d{8}");
	}

	/** Data preenchida com ano anterior ao informado. */
	public static boolean isAnoAnteriorA(final Data data, final Integer ano) {
		// The digit check runs first and && stops on false, so parseInt never sees a blank or
		// partial year.
		return isDataNumerica(data) && Integer.parseInt(data.getAno()) < ano.intValue();
	}

	/** Data preenchida com ano anterior ao do exercício. */
	public static boolean isAnoAnterior(final Data data) {
		return isAnoAnteriorA(data, Integer.valueOf(AnoExercicio.getAnoAtual()));
	}

	public static String getInicioExercicio() {
		return "01/01/" + AnoExercicio.getAno();
	}

	public static String getFimExercicio() {
		return "31/12/" + AnoExercicio.getAno();
	}
}
