// Stand-in for the absent serpro.ppgd framework: a stored file whose content no longer matches its saved hash.
package serpro.ppgd.persistenciagenerica;

public class HashInvalidoException extends RuntimeException {

	private final String pathArquivo;

	public HashInvalidoException(String pathArquivo) {
		super("Arquivo alterado fora do programa: " + pathArquivo);
		this.pathArquivo = pathArquivo;
	}

	public String getPathArquivo() {
		return pathArquivo;
	}
}
