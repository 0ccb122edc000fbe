package classes;

/**
 *
 * A class for all exceptions that have messages that are subject to localization.
 *
 */

public abstract class LocalizedException extends Exception {

	private static final long serialVersionUID = 1L;

	public LocalizedException(String messageKey) {
		super(Mensagens.getMensagem(messageKey));
	}

	public LocalizedException(String messageKey, Throwable e) {
		super(Mensagens.getMensagem(messageKey), e);
	}

	public LocalizedException(String messageKey, String[] parametros,
			Throwable e) {
		super(Mensagens.formatarMensagem(messageKey, parametros), e);
	}

}
