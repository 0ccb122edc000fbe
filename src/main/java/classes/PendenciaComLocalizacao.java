package classes;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Pendencia;

/**
 * Pendência com o caminho até o campo na tela: passos separados por "|", cada um "Aba;nome" ou
 * "Lista;número[;rótulo]".
 */
public final class PendenciaComLocalizacao extends Pendencia {

	private String localizacao;

	public PendenciaComLocalizacao(final byte severidade, final Informacao campo, final String descricaoCampo, final String mensagem, final int numItem) {
		super(severidade, campo, descricaoCampo, mensagem, numItem);
	}

	public String getLocalizacao() {
		return localizacao;
	}

	/**
	 * Sets the path returned by getLocalizacao, for example "Aba;Bens|Lista;2". Until this is
	 * called the path is null, and the table then falls back to the tab name or item number.
	 */
	public void setClassePaginaDetalhe(final String localizacao) {
		this.localizacao = localizacao;
	}
}
