// Stand-in for the absent serpro.ppgd framework: one pending validation problem shown in the pendências table.
package serpro.ppgd.negocio;

public class Pendencia {

	private byte severidade;
	private Informacao campoInformacao;
	private Informacao campoSelecao;
	private Colecao colecao;
	private String descricaoCampo;
	private String msg;
	private int numItem;
	private String nomeAba;
	private String classePainel;

	public Pendencia(byte severidade, Informacao campo, Informacao campoSelecao, String descricaoCampo, String msg, int numItem) {
		this.severidade = severidade;
		this.campoInformacao = campo;
		this.campoSelecao = campoSelecao;
		this.descricaoCampo = descricaoCampo;
		this.msg = msg;
		this.numItem = numItem;
	}

	public Pendencia(byte severidade, Informacao campo, String descricaoCampo, String msg, int numItem) {
		this(severidade, campo, campo, descricaoCampo, msg, numItem);
	}

	public Pendencia(byte severidade, Colecao colecao, String msg) {
		this(severidade, null, null, msg, -1);
		this.colecao = colecao;
	}

	public Pendencia(boolean erro, String entidade, String campo, String msg, int numItem) {
		this(erro ? RetornoValidacao.ERRO : RetornoValidacao.AVISO, null, campo, msg, numItem);
	}

	public Pendencia(Exception e, String entidade, String campo, int numItem) {
		this(true, entidade, campo, e.getMessage() != null ? e.getMessage() : e.toString(), numItem);
	}

	public byte getSeveridade() { return severidade; }
	public String getMsg() { return msg; }
	public Informacao getCampoInformacao() { return campoInformacao; }
	public Informacao getCampoSelecao() { return campoSelecao; }
	public Colecao getColecao() { return colecao; }
	public String getDescricaoCampo() { return descricaoCampo; }
	public int getNumItem() { return numItem; }
	public String getNomeAba() { return nomeAba; }
	public void setNomeAba(String nomeAba) { this.nomeAba = nomeAba; }
	public String getClassePainel() { return classePainel; }
	public void setClassePainel(String classePainel) { this.classePainel = classePainel; }
}
