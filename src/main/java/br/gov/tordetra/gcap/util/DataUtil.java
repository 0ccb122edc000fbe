package br.gov.tordetra.gcap.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.DataHora;

/**
 * Date helpers measured against the exercício (the year the program is for, {@link AplicacaoPropertiesUtil}). A date
 * that is empty or not a real date is in no year.
 */
public final class DataUtil {

	/** Os nomes que as listas de meses do DARF exibem, de janeiro a dezembro. */
	private static final List<String> MESES = Arrays.asList("Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
			"Agosto", "Setembro", "Outubro", "Novembro", "Dezembro");

	/**
	 * The class has static helpers only, so it is never instantiated.
	 */
	private DataUtil() {
	}

	/**
	 * Reads the properties on every call, so the result follows the current exercicio. It throws
	 * when exercicio is missing or not numeric.
	 */
	public static Integer obterAnoExercicio() {
		return AplicacaoPropertiesUtil.getExercicioAsInt();
	}

	public static Integer obterAnoAnteriorExercicio() {
		return obterAnoExercicio() - 1;
	}

	public static Date obterDataAtual() {
		return new Date();
	}

	public static boolean isDataValida(Data pData) {
		return pData != null && pData.asDate() != null;
	}

	public static boolean isAnoDataAnteriorAno(Data pData, int pAno) {
		// The && short-circuits, so getAno is parsed only for a valid date. An empty date gives
		// false instead of a parse error.
		return isDataValida(pData) && Integer.parseInt(pData.getAno()) < pAno;
	}

	public static boolean isAnoDataAnteriorAoAnoExercicio(Data pData) {
		return isAnoDataAnteriorAno(pData, obterAnoExercicio());
	}

	public static boolean isDataNoAnoExercicio(Data pData) {
		return isDataValida(pData) && Integer.parseInt(pData.getAno()) == obterAnoExercicio();
	}

	public static boolean isDataAposExercicio(Data pData) {
		return isDataValida(pData) && Integer.parseInt(pData.getAno()) > obterAnoExercicio();
	}

	/** A year typed with two digits is taken in the century that puts it at or before the exercício (e.g. 98 → 1998). */
	public static int obterAnoEmQuatroDigitos(int pAno) {
		// Any year of three or more digits is returned unchanged.
		if (pAno >= 100) {
			return pAno;
		}
		// With exercício 2016 the century is 2000, so 16 gives 2016, 17 gives 1917 and 98 gives
		// 1998.
		int seculo = obterAnoExercicio() / 100 * 100;
		return seculo + pAno <= obterAnoExercicio() ? seculo + pAno : seculo - 100 + pAno;
	}

	/** Whether the periods [inicio1, fim1] and [inicio2, fim2] share a day; an empty end leaves its period open. */
	public static boolean verificarIntercecaoPeriodos(Data pInicio1, Data pFim1, Data pInicio2, Data pFim2) {
		// Both ends are inclusive, so a period ending on the 10th overlaps one starting on the
		// 10th. Periods overlap unless one of them starts after the other ends.
		return !depois(pInicio2, pFim1) && !depois(pInicio1, pFim2);
	}

	/** Whether the day is after the end of a period (never for an open end). */
	private static boolean depois(Data pDia, Data pFim) {
		// An empty start is never after anything, so it leaves its period open at the beginning as
		// well.
		return isDataValida(pDia) && isDataValida(pFim) && pDia.asDate().after(pFim.asDate());
	}

	public static boolean isDataHoje(DataHora pData) {
		// Both sides use the system default zone, so the answer depends on the machine's time
		// zone.
		return isDataValida(pData) && pData.asDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
	}

	/** 1 January of the exercício. */
	public static Date getPrimeiroDiaDoAno() {
		return data(LocalDate.of(obterAnoExercicio(), 1, 1));
	}

	/** 31 December of the exercício. */
	public static Date getUltimoDiaDoAno() {
		return data(LocalDate.of(obterAnoExercicio(), 12, 31));
	}

	private static Date data(LocalDate pDia) {
		// Gives midnight of that day in the system default zone.
		return Date.from(pDia.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/** Último dia do mês (1 a 12) do ano; o mês 13 é janeiro do ano seguinte. */
	public static Date obterUltimoDiaMes(int ano, int mes) {
		Calendar calendario = Calendar.getInstance();
		// Clearing first drops the current time of day, so the result falls at midnight.
		calendario.clear();
		// Calendar months are 0-based, hence mes - 1. The calendar is lenient, so 13 rolls into
		// January of the next year. For example, (2016, 2) gives 29 February 2016.
		calendario.set(ano, mes - 1, 1);
		calendario.set(Calendar.DAY_OF_MONTH, calendario.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendario.getTime();
	}

	/** "yyyyMMdd" para "dd/MM/yyyy" (com barras) ou "ddMMyyyy"; uma data nula ou inválida é erro. */
	public static String converterFormatoDatayyyyMMddParaddMMyyyy(String data, boolean comBarras) throws AplicacaoException {
		SimpleDateFormat entrada = new SimpleDateFormat("yyyyMMdd");
		// With leniency off, "20160230" is rejected instead of rolling over into March.
		entrada.setLenient(false);
		try {
			return new SimpleDateFormat(comBarras ? "dd/MM/yyyy" : "ddMMyyyy").format(entrada.parse(data));
		} catch (ParseException | NullPointerException e) {
			throw new AplicacaoException("Data inválida: " + data, e, false);
		}
	}

	/** A data como "ddMMyyyy", a forma que o serviço de DARF recebe. */
	public static String formatarDataSemBarras(Date data) {
		// SimpleDateFormat is not thread-safe, so a fresh formatter is made on each call.
		return new SimpleDateFormat("ddMMyyyy").format(data);
	}

	/** Índice do mês pelo nome por extenso, de 0 (Janeiro) a 11 (Dezembro), como os meses da totalização; -1 se não for um mês. */
	public static int getNumeroMesPorNomeExtenso(String nomeMes) {
		// The match is exact and case-sensitive, so "janeiro" gives -1.
		return MESES.indexOf(nomeMes);
	}
}
