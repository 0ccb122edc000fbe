package br.gov.tordetra.gcap.gui.listener;

/**
 * Interface que define o comportamento deve ser implementado por objetos que
 * desejam ser notificados no momento em que a tela de Help é apresentada.
 * Objetos que implementam esta interface serão notificados com o helpID da tela
 */
public interface HelpListener {

	/**
	 * Receives the help ID of the screen being shown, for example the string this panel registers
	 * in its constructor.
	 */
	public void helpIdAlterado(String helpId);

}
