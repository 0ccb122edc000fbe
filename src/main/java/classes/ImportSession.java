package classes;

import java.util.ArrayList;
import java.util.List;

/**
 * Representa o estado de uma sessão de importação.
 * Acumula listas de itens importados e ignorados, e rastreia decisões
 * de "todos": sobrescrever todos ou ignorar todos os duplicados.
 */
public final class ImportSession {
	private boolean overwriteAll = false;
	private boolean skipAll = false;
	private List<String> imported = new ArrayList<>();
	private List<String> skipped = new ArrayList<>();

	public final boolean isOverwriteAll() {
		return overwriteAll;
	}

	/**
	 * The argument is ignored; the flag can only change from false to true.
	 */
	public final void setOverwriteAll(boolean b) {
		this.overwriteAll = true;
	}

	public final boolean isSkipAll() {
		return skipAll;
	}

	/**
	 * The argument is ignored; once set, the flag stays true for the session.
	 */
	public final void setSkipAll(boolean b) {
		this.skipAll = true;
	}

	public final void recordImported(String tipoItem, String identificador) {
		imported.add(formatEntry(tipoItem, identificador));
	}

	public final void recordSkipped(String tipoItem, String identificador) {
		skipped.add(formatEntry(tipoItem, identificador));
	}

	public final boolean hasSkippedItems() {
		return !skipped.isEmpty();
	}

	/**
	 * Returns the live list, so changes made by callers affect the session.
	 */
	public final List<String> getImported() {
		return imported;
	}

	public final List<String> getSkipped() {
		return skipped;
	}

	private static String formatEntry(String tipoItem, String identificador) {
		// Entries read "identifier (type)"; a null identifier appears as "null".
		return new StringBuilder(String.valueOf(identificador)).append(" (").append(tipoItem).append(")").toString();
	}
}
