// Stand-in for the absent serpro.ppgd framework: registry Informacao -> editor bound to it, used to reach a field from a pendency.
package serpro.ppgd.gui.pendencia;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.JComponent;

import serpro.ppgd.negocio.Informacao;

public class MapeamentoInformacaoEditCampo {

	private static final Map<Informacao, JComponent> associacoes = new IdentityHashMap<>();

	public static void associa(Informacao informacao, JComponent edit) {
		associacoes.put(informacao, edit);
	}

	public static Object getEditAssociado(Informacao informacao) {
		return associacoes.get(informacao);
	}

	public static void limpaAssociacoes() {
		associacoes.clear();
	}
}
