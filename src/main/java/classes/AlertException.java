package classes;

/**
 * Erro que deve ser exibido ao usuário como alerta; a mensagem vem da tabela de mensagens.
 */
public class AlertException extends LocalizedException {

	private static final long serialVersionUID = 1L;

	/**
	 * messageKey is a key into the message table, not the displayed text.
	 */
	public AlertException(String messageKey) {
		super(messageKey);
	}

	public AlertException(String messageKey, Throwable e) {
		super(messageKey, e);
	}
}
