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
	private Integer limiteMinimo, limiteMaximo;

	public Integer asInteger() { return getConteudoInteiro(); }

	public void setLimiteMaximo(int limite) { limiteMaximo = limite; }
	public void setLimiteMinimo(int limite) { limiteMinimo = limite; }

	/** Besides its validators, a filled number must lie within the limits set. */
	public RetornosValidacoes validar() {
		RetornosValidacoes r = super.validar();
		int i = getConteudoInteiro();
		if (!isVazio() && (limiteMinimo != null && i < limiteMinimo || limiteMaximo != null && i > limiteMaximo))
			r.add(new RetornoValidacao("O campo " + getNomeCampo() + " deve estar entre " + (limiteMinimo == null ? "" : limiteMinimo) + " e " + (limiteMaximo == null ? "" : limiteMaximo) + ".", RetornoValidacao.ERRO));
		return r;
	}
}
