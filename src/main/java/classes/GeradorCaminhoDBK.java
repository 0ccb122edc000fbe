package classes;

import java.io.File;

import serpro.ppgd.formatosexternos.txt.DocumentoTXTDefault;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Gera o caminho default para o arquivo DBK.
 * 
 */
public final class GeradorCaminhoDBK extends DocumentoTXTDefault {

	/**
	 * Monta o caminho completo do arquivo DBK.
	 * 
	 * @param pasta
	 *            <code>File</code> - pasta do arquivo.
	 * @return String - Caminho com o nome do arquivo com extensao .DBK.
	 */
	public static String gerarCaminho(File pasta, String prefixo, String dataInicial, String dataFinal) {

		// Name layout is prefix-ddmm-ddmm-GCAP-exercise. Example: prefix "X", dates "01012018" and
		// "31122018", exercise 2019 give X-0101-3112-GCAP-2019.DBK.
		StringBuilder nomeArquivo = new StringBuilder();
		nomeArquivo.append(prefixo);
		nomeArquivo.append("-");
		// Both dates need at least 4 characters, or substring throws
		// StringIndexOutOfBoundsException.
		nomeArquivo.append(dataInicial.substring(0, 4));
		nomeArquivo.append("-");
		nomeArquivo.append(dataFinal.substring(0, 4));
		nomeArquivo.append("-");
		nomeArquivo.append("GCAP-");
		nomeArquivo.append(ConstantesGlobais.EXERCICIO);

		return pasta.getPath() + File.separator + nomeArquivo.toString() + ".DBK";
	}
}
