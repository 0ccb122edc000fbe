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
}
