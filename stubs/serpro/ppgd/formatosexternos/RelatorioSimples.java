// Stand-in for the absent serpro.ppgd framework: a RelatorioXML whose parameters are set by definirParametro.
package serpro.ppgd.formatosexternos;

public class RelatorioSimples extends RelatorioXML {

	public RelatorioSimples(String titulo, String relatorio, String xmlDados, String raiz) {
		super(titulo, relatorio, xmlDados, raiz);
	}

	public void definirParametro(String nome, String valor) {
		addParametro(nome, valor);
	}
}
