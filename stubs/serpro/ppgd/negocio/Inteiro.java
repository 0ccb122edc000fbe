// Stand-in for the absent serpro.ppgd framework: integer field.
package serpro.ppgd.negocio;

public class Inteiro extends Informacao {

	public Inteiro() {
		super();
	}

	public Inteiro(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public void setConteudo(String s) { super.setConteudo(s == null ? "" : s.trim()); }

	public int getConteudoInteiro() {
		try {
			return Integer.parseInt(asString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setConteudo(int i) { setConteudo(String.valueOf(i)); }

	public void setConteudoInteiro(int i) { setConteudo(i); }
}
