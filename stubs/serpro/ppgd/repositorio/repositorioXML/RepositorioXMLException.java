// Stand-in for the absent serpro.ppgd framework: failure reading or writing a stored declaration or its index.
package serpro.ppgd.repositorio.repositorioXML;

public class RepositorioXMLException extends Exception {

	public RepositorioXMLException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}
}
