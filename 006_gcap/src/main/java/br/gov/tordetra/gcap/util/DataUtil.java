package br.gov.tordetra.gcap.util;

import br.gov.tordetra.gcap.exception.AplicacaoException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Datas dos DARF e das tabelas: último dia do mês, conversão de formatos e número do mês pelo nome.
 */
public class DataUtil {

	/** Os nomes que as listas de meses do DARF exibem, de janeiro a dezembro. */
	private static final List<String> MESES = Arrays.asList("Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
			"Agosto", "Setembro", "Outubro", "Novembro", "Dezembro");

	/** Último dia do mês (1 a 12) do ano; o mês 13 é janeiro do ano seguinte. */
	public static Date obterUltimoDiaMes(int ano, int mes) {
		Calendar calendario = Calendar.getInstance();
		calendario.clear();
		calendario.set(ano, mes - 1, 1);
		calendario.set(Calendar.DAY_OF_MONTH, calendario.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendario.getTime();
	}

	/** "yyyyMMdd" para "dd/MM/yyyy" (com barras) ou "ddMMyyyy"; uma data nula ou inválida é erro. */
	public static String converterFormatoDatayyyyMMddParaddMMyyyy(String data, boolean comBarras) throws AplicacaoException {
		SimpleDateFormat entrada = new SimpleDateFormat("yyyyMMdd");
		entrada.setLenient(false);
		try {
			return new SimpleDateFormat(comBarras ? "dd/MM/yyyy" : "ddMMyyyy").format(entrada.parse(data));
		} catch (ParseException | NullPointerException e) {
			throw new AplicacaoException("Data inválida: " + data, e, false);
		}
	}

	/** A data como "ddMMyyyy", a forma que o serviço de DARF recebe. */
	public static String formatarDataSemBarras(Date data) {
		return new SimpleDateFormat("ddMMyyyy").format(data);
	}

	/** Índice do mês pelo nome por extenso, de 0 (Janeiro) a 11 (Dezembro), como os meses da totalização; -1 se não for um mês. */
	public static int getNumeroMesPorNomeExtenso(String nomeMes) {
		return MESES.indexOf(nomeMes);
	}
}
