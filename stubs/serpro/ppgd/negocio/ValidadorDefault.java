// Stand-in for the absent serpro.ppgd framework: base validator; validar() runs validarImplementado().
package serpro.ppgd.negocio;

public abstract class ValidadorDefault implements ValidadorIf {

	private byte severidade;
	private String mensagemValidacao = "";
	private Informacao informacao;

	public ValidadorDefault(byte severidade) {
		this.severidade = severidade;
	}

	public abstract RetornoValidacao validarImplementado();

	public RetornoValidacao validar() { return validarImplementado(); }

	public Informacao getInformacao() { return informacao; }
	public void setInformacao(Informacao informacao) { this.informacao = informacao; }

	public byte getSeveridade() { return severidade; }
	public void setSeveridade(byte severidade) { this.severidade = severidade; }

	public String getMensagemValidacao() { return mensagemValidacao; }
	public void setMensagemValidacao(String mensagemValidacao) { this.mensagemValidacao = mensagemValidacao; }
}
