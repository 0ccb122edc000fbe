package classes;

/**
 * Text placed inside HTML labels.
 */
public final class HtmlText {

	private HtmlText() {
	}

	/** Escapes the characters HTML gives a meaning to, so the text shows as written. */
	public static String escape(String texto) {
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
