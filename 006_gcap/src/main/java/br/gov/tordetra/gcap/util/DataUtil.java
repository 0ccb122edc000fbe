package br.gov.tordetra.gcap.util;

import java.time.LocalDate;
import java.time.Month;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.DataHora;

/**
 * Date helpers measured against the exercício (the year the program is for, {@link AplicacaoPropertiesUtil}). A date
 * that is empty or not a real date is in no year.
 */
public final class DataUtil {

	private DataUtil() {
	}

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
		if (pAno >= 100) {
			return pAno;
		}
		int seculo = obterAnoExercicio() / 100 * 100;
		return seculo + pAno <= obterAnoExercicio() ? seculo + pAno : seculo - 100 + pAno;
	}

	/** Whether the periods [inicio1, fim1] and [inicio2, fim2] share a day; an empty end leaves its period open. */
	public static boolean verificarIntercecaoPeriodos(Data pInicio1, Data pFim1, Data pInicio2, Data pFim2) {
		return !depois(pInicio2, pFim1) && !depois(pInicio1, pFim2);
	}

	/** Whether the day is after the end of a period (never for an open end). */
	private static boolean depois(Data pDia, Data pFim) {
		return isDataValida(pDia) && isDataValida(pFim) && pDia.asDate().after(pFim.asDate());
	}

	/** Number (1 = Janeiro) of the month named in full in Portuguese; 0 for another text. */
	public static int getNumeroMesPorNomeExtenso(String pNomeMes) {
		for (Month mes : Month.values()) {
			if (mes.getDisplayName(TextStyle.FULL, new Locale("pt", "BR")).equalsIgnoreCase(pNomeMes.trim())) {
				return mes.getValue();
			}
		}
		return 0;
	}

	public static boolean isDataHoje(DataHora pData) {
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
		return Date.from(pDia.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
