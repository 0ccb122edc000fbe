// Stand-in for the absent serpro.ppgd framework: identifier of a declaration saved as an XML file.
package serpro.ppgd.negocio;

public class IdentificadorDeclaracaoXML extends ObjetoNegocio {

	private String pathArquivo;

	public String getPathArquivo() { return pathArquivo; }

	/** Set by the repository that stores the declaration. */
	public void setPathArquivo(String pathArquivo) { this.pathArquivo = pathArquivo; }
}
