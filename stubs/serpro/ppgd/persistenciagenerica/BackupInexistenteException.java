// Stand-in for the absent serpro.ppgd framework: the internal backup asked for does not exist.
package serpro.ppgd.persistenciagenerica;

public class BackupInexistenteException extends RuntimeException {

	private final String arquivoBkp;

	public BackupInexistenteException(String arquivoBkp) {
		super("Backup inexistente: " + arquivoBkp);
		this.arquivoBkp = arquivoBkp;
	}

	public String getArquivoBkp() {
		return arquivoBkp;
	}
}
