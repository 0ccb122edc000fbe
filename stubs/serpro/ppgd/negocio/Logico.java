// Stand-in for the absent serpro.ppgd framework: yes/no (or small option set) field holding an option code.
package serpro.ppgd.negocio;

import java.util.LinkedHashMap;
import java.util.Map;

public class Logico extends Informacao {

	public static final String SIM = "1";
	public static final String NAO = "0";

	private final Map<String, String> opcoes = new LinkedHashMap<>();

	public Logico() {
		super();
	}

	public Logico(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public void addOpcao(String codigo, String rotulo) { opcoes.put(codigo, rotulo); }

	/** Options in order, code -> label; SIM/NAO when none were added. */
	public Map<String, String> getOpcoes() {
		if (!opcoes.isEmpty()) return opcoes;
		Map<String, String> padrao = new LinkedHashMap<>();
		padrao.put(SIM, "Sim");
		padrao.put(NAO, "Não");
		return padrao;
	}
	/** Label of the option with the given code ("" when there is none). */
	public String getLabelOpcao(String codigo) {
		String rotulo = getOpcoes().get(codigo);
		return rotulo == null ? "" : rotulo;
	}
}
