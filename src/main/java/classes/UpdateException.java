package classes;

/**
 * Falha ao baixar ou instalar uma atualização; a mensagem vem da tabela de mensagens.
 */
public class UpdateException extends LocalizedException {

	private static final long serialVersionUID = 1L;

	/**
	 * Passes the key and the cause to LocalizedException unchanged.
	 */
	public UpdateException(String messageKey, Throwable e) {
		super(messageKey, e);
	}
}
