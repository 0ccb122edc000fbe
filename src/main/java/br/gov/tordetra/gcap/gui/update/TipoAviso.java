package br.gov.tordetra.gcap.gui.update;

/**
 * Tipo do aviso de atualização, com o ícone que o acompanha.
 */
public enum TipoAviso {
	INFORMACAO("/icones/info.png"), PERGUNTA("/icones/pergunta.png");

	/**
	 * Classpath path of the icon, read only inside this package.
	 */
	final String icone;

	TipoAviso(String icone) {
		this.icone = icone;
	}
}
