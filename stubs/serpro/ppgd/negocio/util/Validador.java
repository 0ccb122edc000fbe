// Stand-in for the absent serpro.ppgd framework: check digits (mod 11) and date/text format checks.
package serpro.ppgd.negocio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import serpro.ppgd.negocio.RetornoValidacao;

public class Validador {

	/** One mod-11 check digit over an alphanumeric base: each character is worth its code minus 48, weights 2..9 from the right. */
	public static int calculaDigito(String base) {
		int soma = 0, peso = 2;
		for (int i = base.length() - 1; i >= 0; i--) {
			soma += (Character.toUpperCase(base.charAt(i)) - '0') * peso;
			peso = peso == 9 ? 2 : peso + 1;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}

	/**
	 * Mod-11 check digit of a numeric text. With pesos (one weight digit per position, left-aligned) those weights are used;
	 * with null, weights run from pesoInicial at the rightmost digit up to 9 and restart at 2.
	 */
	public static int calcularModulo11(String numero, String pesos, int pesoInicial) {
		String n = numero.trim();
		int soma = 0, peso = pesoInicial;
		for (int i = n.length() - 1; i >= 0; i--) {
			int p = pesos != null ? pesos.charAt(pesos.length() - n.length() + i) - '0' : peso;
			soma += Character.digit(n.charAt(i), 10) * p;
			peso = peso >= 9 ? 2 : peso + 1;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}

	/** 0 when the text is a real date "dd/MM/yyyy", 1 otherwise. */
	public static int verificaData(String data) {
		if (data == null || !data.matches("\\d{2}/\\d{2}/\\d{4}")) return 1;
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		f.setLenient(false);
		try {
			f.parse(data);
			return 0;
		} catch (ParseException e) {
			return 1;
		}
	}

	/** Null when the text is a real date not after the limit year; otherwise an error result. */
	public static Object validarData(String data, int anoLimite) {
		if (verificaData(data) != 0) return new RetornoValidacao("Data inválida.");
		if (Integer.parseInt(data.substring(6)) > anoLimite) return new RetornoValidacao("O ano da data não pode ser posterior a " + anoLimite + ".");
		return null;
	}

	public static boolean validarString(String texto, String regex) {
		return texto != null && texto.matches(regex);
	}
}
