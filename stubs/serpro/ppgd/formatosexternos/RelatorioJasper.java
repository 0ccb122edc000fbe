// Stand-in for the absent serpro.ppgd framework: a RelatorioXML whose parameters are set by adicionarParametro.
package serpro.ppgd.formatosexternos;

public class RelatorioJasper extends RelatorioXML {

	public RelatorioJasper(String titulo, String relatorio, String xmlDados, String raiz) {
		super(titulo, relatorio, xmlDados, raiz);
	}

	public void adicionarParametro(String nome, Object valor) {
		addParametro(nome, valor);
	}
}
