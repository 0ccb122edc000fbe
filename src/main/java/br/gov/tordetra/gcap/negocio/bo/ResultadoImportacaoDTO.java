package br.gov.tordetra.gcap.negocio.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of importing the demonstrativos of the previous exercício: the items imported and those kept out (each as
 * "kind: name"), and the "yes/no to all" answers given to the overwrite question.
 */
public class ResultadoImportacaoDTO {

	/**
	 * The getters return these lists themselves, so callers can change them.
	 */
	private final List<String> importados = new ArrayList<String>();
	private final List<String> naoImportados = new ArrayList<String>();
	/**
	 * Both answers start false until set.
	 */
	private boolean marcadoSimParaTodos;
	private boolean marcadoNaoParaTodos;

	public void adicionarImportado(String pTipo, String pNome) {
		// Example: kind "Bem" and name "Casa" are stored as "Bem: Casa".
		importados.add(pTipo + ": " + pNome);
	}

	public void adicionarNaoImportado(String pTipo, String pNome) {
		naoImportados.add(pTipo + ": " + pNome);
	}

	public List<String> getImportados() {
		return importados;
	}

	public List<String> getNaoImportados() {
		return naoImportados;
	}

	public boolean possuiItensNaoImportados() {
		return !naoImportados.isEmpty();
	}

	public boolean isMarcadoSimParaTodos() {
		return marcadoSimParaTodos;
	}

	public void setMarcadoSimParaTodos(boolean pMarcado) {
		this.marcadoSimParaTodos = pMarcado;
	}

	public boolean isMarcadoNaoParaTodos() {
		return marcadoNaoParaTodos;
	}

	public void setMarcadoNaoParaTodos(boolean pMarcado) {
		this.marcadoNaoParaTodos = pMarcado;
	}
}
