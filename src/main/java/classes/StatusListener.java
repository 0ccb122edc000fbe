package classes;

/**
 * Recebe o identificador de ajuda da aba ou tela exibida.
 */
public interface StatusListener {

	/**
	 * Receives the id as a plain string; null handling is left to implementations.
	 */
	void setHelpId(String helpId);
}
