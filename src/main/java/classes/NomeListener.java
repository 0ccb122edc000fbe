package classes;

/**
 * Recebe o novo título (nome do item em edição) da tela exibida.
 */
public interface NomeListener {

	/**
	 * With a single method, this interface can be given as a lambda.
	 */
	void setTitle(String titulo);
}
