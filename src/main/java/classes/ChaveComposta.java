package classes;

import java.util.Arrays;

/**
 * Chave composta por um nome e uma lista de valores, usada em comparações e tabelas de hash.
 * 
 */
final class ChaveComposta {

	/** Nome que compõe a chave */
	private String nome;

	/** Valores adicionais que compõem a chave */
	private String[] valores;

	/**
	 * Cria uma ChaveComposta contendo apenas o nome.
	 * 
	 * @param nome
	 */
	public ChaveComposta(String nome) {
		this.nome = nome;
		this.valores = null;
	}

	/**
	 * Cria uma ChaveComposta completa.
	 * 
	 * @param nome
	 * @param valores
	 */
	public ChaveComposta(String nome, String[] valores) {
		this.nome = nome;
		this.valores = valores;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// Built from the same fields as equals, so equal keys always produce the same hash; a null
		// array or name contributes 0.
		result = prime * result + Arrays.hashCode(valores);
		result = prime * result + ((nome == null) ? 0 : nome.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChaveComposta other = (ChaveComposta) obj;
		// Arrays.equals compares content, so two distinct arrays with the same strings match, and
		// a null array equals only null.
		if (!Arrays.equals(valores, other.valores))
			return false;
		if (nome == null) {
			if (other.nome != null)
				return false;
		} else if (!nome.equals(other.nome))
			return false;
		return true;
	}

}
