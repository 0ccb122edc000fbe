// Stand-in for the absent serpro.ppgd framework: message table read from the classpath resource mensagens.properties.
package serpro.ppgd.negocio.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import serpro.ppgd.negocio.exception.MensagemNaoEncontradaException;

public class TabelaMensagens {

	private static TabelaMensagens instancia;

	private final Properties mensagens = new Properties();

	private TabelaMensagens() {
		try (InputStream in = TabelaMensagens.class.getResourceAsStream("/mensagens.properties")) {
			if (in != null) mensagens.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			LogPPGD.erro("Erro ao ler mensagens.properties: " + e.getMessage());
		}
	}

	public static synchronized TabelaMensagens getTabelaMensagens() {
		if (instancia == null) instancia = new TabelaMensagens();
		return instancia;
	}

	public String msg(String chave) throws MensagemNaoEncontradaException {
		String m = mensagens.getProperty(chave);
		if (m == null) throw new MensagemNaoEncontradaException(chave);
		return m;
	}

	/** Message with {0}, {1}... replaced by the parameters. */
	public String msg(String chave, String[] parametros) throws MensagemNaoEncontradaException {
		String m = msg(chave);
		for (int i = 0; parametros != null && i < parametros.length; i++) m = m.replace("{" + i + "}", String.valueOf(parametros[i]));
		return m;
	}
}
