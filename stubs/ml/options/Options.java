// Stand-in for the absent ml.options.Options: checks the command-line arguments against the options declared.
package ml.options;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Options {

	public enum Multiplicity {
		ZERO_OR_ONE
	}

	/** The options declared, each an argument written as given (e.g. "-nolog"). */
	public class OptionSet {

		private final Map<String, Multiplicity> opcoes = new LinkedHashMap<>();

		public OptionSet addOption(String chave, Multiplicity multiplicidade) {
			opcoes.put(chave, multiplicidade);
			return this;
		}

		public boolean isSet(String chave) {
			return Arrays.asList(args).contains(chave);
		}
	}

	private final String[] args;
	private final OptionSet set = new OptionSet();
	private String checkErrors = "";

	public Options(String[] args) {
		this.args = args;
	}

	public OptionSet getSet() {
		return set;
	}

	/** True when every argument is a declared option, none given more often than its multiplicity allows. */
	public boolean check() {
		StringBuilder erros = new StringBuilder();
		Set<String> vistos = new HashSet<>();
		for (String arg : args) {
			if (!set.opcoes.containsKey(arg)) {
				erros.append("Opção desconhecida: ").append(arg).append('\n');
			} else if (!vistos.add(arg)) {
				erros.append("Opção repetida: ").append(arg).append('\n');
			}
		}
		checkErrors = erros.toString();
		return checkErrors.isEmpty();
	}

	public String getCheckErrors() {
		return checkErrors;
	}
}
