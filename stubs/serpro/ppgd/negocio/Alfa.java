// Stand-in for the absent serpro.ppgd framework: free-text field.
package serpro.ppgd.negocio;

public class Alfa extends Informacao {

	public Alfa() {
		super();
	}

	public Alfa(String conteudo) {
		super();
		setConteudo(conteudo);
	}

	public Alfa(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}
	private int tamanhoMaximo;

	/** A text of at most tamanhoMaximo characters: longer content is cut. */
	public Alfa(ObjetoNegocio owner, String nomeCampo, int tamanhoMaximo) {
		super(owner, nomeCampo);
		this.tamanhoMaximo = tamanhoMaximo;
	}

	public void setConteudo(String novo) {
		super.setConteudo(tamanhoMaximo > 0 && novo != null && novo.length() > tamanhoMaximo ? novo.substring(0, tamanhoMaximo) : novo);
	}
}
