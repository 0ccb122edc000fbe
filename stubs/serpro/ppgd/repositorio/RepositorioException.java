// Stand-in for the absent serpro.ppgd framework: failure reading a basic table.
package serpro.ppgd.repositorio;

public class RepositorioException extends Exception {

	public RepositorioException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}
}
