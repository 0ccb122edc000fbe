// Stand-in for the absent serpro.ppgd framework: application, data and user paths; classpath resources.
package serpro.ppgd.negocio.util;

import java.io.File;
import java.net.URL;

public class UtilitariosArquivo {

	private static String comBarra(String p) { return p.endsWith(File.separator) ? p : p + File.separator; }

	/** Install directory: system property "aplicacao.dir", else the working directory; ends with a separator. */
	public static String getPathAplicacao() {
		return comBarra(System.getProperty("aplicacao.dir", System.getProperty("user.dir")));
	}

	/** Data directory: system property or aplicacao.properties key "aplicacao.dados", else "dados" under the install directory. */
	public static String getPathDados() {
		String p = System.getProperty("aplicacao.dados", FabricaUtilitarios.getProperties().getProperty("aplicacao.dados"));
		return comBarra(p != null ? p : getPathAplicacao() + "dados");
	}

	public static String getPathGravadas() { return comBarra(getPathDados() + "gravadas"); }

	public static String getPathUsuario() { return comBarra(System.getProperty("user.home")); }

	public static URL localizaArquivoEmClasspath(String nome) {
		if (nome == null) return null;
		return UtilitariosArquivo.class.getResource(nome.startsWith("/") ? nome : "/" + nome);
	}
}
