// Stand-in for the absent serpro.ppgd framework: validator that checks a content before an editor stores it; on a fault the editor shows its message in a popup and keeps the old content.
package serpro.ppgd.negocio;

public abstract class ValidadorImpeditivoDefault extends ValidadorDefault {

	private final String titulo;
	private Object proximoConteudo;

	public ValidadorImpeditivoDefault(String titulo) {
		super();
		this.titulo = titulo;
	}

	/** The content about to be stored. */
	public Object getProximoConteudo() { return proximoConteudo; }
	public void setProximoConteudo(Object proximoConteudo) { this.proximoConteudo = proximoConteudo; }

	/** Checks the given content; the field still holds the old one. */
	public RetornoValidacao validar(Object proximo) {
		proximoConteudo = proximo;
		return super.validar();
	}

	/** Run as part of the field's validation: checks the content it holds. */
	public RetornoValidacao validar() {
		return validar(getInformacao() == null ? "" : getInformacao().asString());
	}

	public String getTituloPopup() { return titulo; }

	/** Called when the user confirms the popup of a fault. */
	public void acaoOk() {
	}

	/** Called when the user cancels the popup of a fault. */
	public void acaoCancelar() {
	}
}
