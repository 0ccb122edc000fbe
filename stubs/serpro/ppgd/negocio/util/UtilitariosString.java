// Stand-in for the absent serpro.ppgd framework: text helpers (masks, accents, line wrapping, HTML).
package serpro.ppgd.negocio.util;

import java.text.Normalizer;

public class UtilitariosString {

	/** Applies a mask where '#' takes the next character; returns the text unchanged when its length does not fit. */
	private static String mascara(String s, String mascara, int tamanho) {
		String t = retiraMascara(s);
		if (t.length() != tamanho) return s == null ? "" : s;
		StringBuilder r = new StringBuilder();
		int i = 0;
		for (char c : mascara.toCharArray()) r.append(c == '#' ? t.charAt(i++) : c);
		return r.toString();
	}

	public static String formataCNPJ(String cnpj) { return mascara(cnpj, "##.###.###/####-##", 14); }

	public static String formataCPF(String cpf) { return mascara(cpf, "###.###.###-##", 11); }

	/** Keeps only letters and digits. */
	public static String retiraMascara(String s) { return s == null ? "" : s.replaceAll("[^\\p{L}\\p{N}]", ""); }

	public static String removeAcentos(String s) {
		return s == null ? null : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** Breaks the text at spaces so that no line exceeds the width (longer words stay whole). */
	public static String insereQuebraDeLinha(String texto, int largura, String quebra) {
		if (texto == null) return null;
		StringBuilder r = new StringBuilder();
		int linha = 0;
		for (String p : texto.split(" ")) {
			if (linha > 0 && linha + 1 + p.length() > largura) {
				r.append(quebra);
				linha = 0;
			} else if (linha > 0) {
				r.append(' ');
				linha++;
			}
			r.append(p);
			linha += p.length();
		}
		return r.toString();
	}

	/** Wraps the text (which may hold markup) as HTML, line breaks becoming &lt;br&gt;. */
	public static String strToHtml(String s) {
		if (s == null) return null;
		return "<html>" + s.replace("\n", "<br>") + "</html>";
	}
	/** Drops control characters and the characters that have a meaning in XML markup (&lt; &gt; &amp; quotes). */
	public static String retiraCaracteresEspeciais(String s) {
		return s == null ? null : s.replaceAll("[\\p{Cntrl}<>&\"']", "");
	}
}
