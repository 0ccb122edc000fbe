// Stand-in for the absent serpro.ppgd framework: result of one validation (message + severity; 0 = valid).
package serpro.ppgd.negocio;

public class RetornoValidacao {

	public static final byte OK = 0;
	public static final byte AVISO = 2;
	public static final byte ERRO = 3;

	private String mensagemValidacao = "";
	private byte severidade;

	public RetornoValidacao(byte severidade) {
		this.severidade = severidade;
	}

	public RetornoValidacao(String mensagem) {
		this(mensagem, ERRO);
	}

	public RetornoValidacao(String mensagem, byte severidade) {
		this.mensagemValidacao = mensagem;
		this.severidade = severidade;
	}

	public String getMensagemValidacao() { return mensagemValidacao; }
	public void setMensagemValidacao(String mensagemValidacao) { this.mensagemValidacao = mensagemValidacao; }

	public byte getSeveridade() { return severidade; }
	public void setSeveridade(byte severidade) { this.severidade = severidade; }

	public boolean isValido() { return severidade == OK; }
}
