// Stand-in for the absent serpro.ppgd framework: CEP (postal code) field kept as its 8 digits, shown as "00000-000".
package serpro.ppgd.negocio;

public class CEP extends Alfa {

	public CEP(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public void setConteudo(String conteudo) { super.setConteudo(conteudo == null ? null : conteudo.replaceAll("\\D", "")); }

	public String formatado() {
		String c = asString();
		return c.length() == 8 ? c.substring(0, 5) + "-" + c.substring(5) : c;
	}
}
