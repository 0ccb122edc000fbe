package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;

import java.io.File;

/**
 * Text placed inside HTML labels, and the reading of a demonstrativo from a backup file.
 */
public final class HtmlText {

	/** Escapes the characters HTML gives a meaning to, so the text shows as written. */
	public static String escape(String texto) {
		// The ampersand is replaced first. Otherwise the "&" of each entity added later would be
		// escaped again, and "<" would end up as "&amp;lt;".
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The demonstrativo held in a backup (.DBK/.DEC) file, as a restoration reads it; null when it cannot be read. */
	public DemonstrativoGCAP lerDemonstrativo(File arquivo) {
		return RestauradorGcap.carregarDemonstrativo(arquivo);
	}
}
