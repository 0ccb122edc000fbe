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

	/** Null (nothing to report) while this validator or all validators are switched off, or for an empty field when empty fields are not checked. */
	public RetornoValidacao validar() {
		if (!validadorAtivo || !ControladorNegocio.isValidadoresAtivos() || !isVerificaVazio() && informacao != null && informacao.isVazio()) return null;
		return validarImplementado();
	}

	public Informacao getInformacao() { return informacao; }
	public void setInformacao(Informacao informacao) { this.informacao = informacao; }

	public byte getSeveridade() { return severidade; }
	public void setSeveridade(byte severidade) { this.severidade = severidade; }

	public String getMensagemValidacao() { return mensagemValidacao; }
	public void setMensagemValidacao(String mensagemValidacao) { this.mensagemValidacao = mensagemValidacao; }
	private boolean verificaVazio = true;
	private boolean validadorAtivo = true;

	/** Severity ERRO. */
	protected ValidadorDefault() {
		this(RetornoValidacao.ERRO);
	}

	public boolean isVerificaVazio() { return verificaVazio; }
	public void setVerificaVazio(boolean verificaVazio) { this.verificaVazio = verificaVazio; }

	public boolean isValidadorAtivo() { return validadorAtivo; }
	public void setValidadorAtivo(boolean validadorAtivo) { this.validadorAtivo = validadorAtivo; }
}
