// Stand-in for the absent serpro.ppgd.cacheni.CacheNI: the names of CPF/CNPJ numbers, kept in a file in the data folder.
package serpro.ppgd.cacheni;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class CacheNI {

	private static CacheNI instancia;

	private final File arquivo = new File(UtilitariosArquivo.getPathDados(), "cacheni.properties");
	/** NI (CPF or CNPJ digits) -> name. */
	private final Properties nomes = new Properties();

	private CacheNI() {
		if (arquivo.isFile()) {
			try (InputStream in = new FileInputStream(arquivo)) {
				nomes.load(in);
			} catch (IOException e) {
				nomes.clear();
			}
		}
	}

	public static synchronized CacheNI getInstancia() {
		if (instancia == null) {
			instancia = new CacheNI();
		}
		return instancia;
	}

	public synchronized void salvar() throws IOException {
		arquivo.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(arquivo)) {
			nomes.store(out, null);
		}
	}
}
