package classes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Properties;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;

/**
 * Compacta o arquivo em um Zip
 */
public final class CompactadorZip {

	/**
	 * Compacta o arquivo passado para um Zip, junto com um arquivo de configuração.
	 * 
	 * @param arquivoZip
	 *            - Caminho e nome do arquivo Zip gerado
	 * @param origem
	 *            - O arquivo a ser compactado
	 * @param incluirHashConfig
	 *            - Gera a informacao hash no config.properties
	 */
	@SneakyThrows
	public final void compactar(final String arquivoZip, final String origem, boolean incluirHashConfig) {
		ZipOutputStream zip;
		Writer escrever = null;
		File arquivoConfig = null;
		try {
			zip = new ZipOutputStream(new FileOutputStream(arquivoZip));
			zip.setLevel(Deflater.DEFAULT_COMPRESSION);
			File arquivocompactado = new File(origem);
			ZipEntry ze = new ZipEntry(arquivocompactado.getName());
			zip.putNextEntry(ze);

			// readLine drops line terminators, so a newline is written after each line of the
			// data entry.
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(arquivocompactado), "UTF-8"));
			// The writer wraps the zip stream, so closing it in finally also closes the zip. Only
			// flush is called between entries, which keeps the zip open for the next one.
			escrever = new OutputStreamWriter(zip, "UTF-8");
			String linha = null;
			while ((linha = in.readLine()) != null) {
				escrever.write(linha + "\n");
			}

			escrever.flush();
			in.close();
			zip.closeEntry();

			// A null return from the config file generator makes getName throw here; the data
			// entry has already been written at that point.
			arquivoConfig = gerarArquivoConfiguracao(arquivocompactado, incluirHashConfig);
			ze = new ZipEntry(arquivoConfig.getName());
			zip.putNextEntry(ze);
			in = new BufferedReader(new InputStreamReader(new FileInputStream(arquivoConfig), "UTF-8"));
			escrever = new OutputStreamWriter(zip, "UTF-8");
			linha = null;
			while ((linha = in.readLine()) != null) {
				// Here a newline is added back so the properties file keeps one entry per line.
				escrever.write(linha + "\n");
			}
			escrever.flush();
			in.close();
			zip.closeEntry();
		} finally {
			if (escrever != null) {
				escrever.close();
			}
			// The config file is temporary and is deleted even when writing fails.
			if (arquivoConfig != null) {
				// exclui o arquivo temporario de configuracao
				arquivoConfig.delete();
			}
		}
	}

	/**
	 * Gera um arquivo de configuracao, com a versao do programa e dados do ambiente Java e do sistema operacional, que será compactado junto com o
	 * arquivo de dados.
	 * 
	 * @param arquivocompactado
	 *            Arquivo a ser compactado
	 * @param incluirHashConfig
	 *            - Gera a informacao hash no config.properties
	 * @return o arquivo de configuracao gerado, ou null em caso de erro.
	 */
	private static File gerarArquivoConfiguracao(File arquivocompactado, boolean incluirHashConfig) {
		File arquivoConfig = null;
		try {
			Properties prop = new Properties();
			prop.setProperty("pgd_version", AnoExercicio.obterVersaoPgd());
			prop.setProperty("java_home", System.getProperty("java.home"));
			prop.setProperty("java_version", System.getProperty("java.version"));
			prop.setProperty("os_name", System.getProperty("os.name"));
			prop.setProperty("os_arch", System.getProperty("os.arch"));
			prop.setProperty("os_version", System.getProperty("os.version"));

			// When the hash is off the key is still written, with an empty value, so the key is
			// always present in the file.
			if (incluirHashConfig) {
				prop.setProperty("hash", DeclaracaoFacade.calcularMd5(arquivocompactado));
			} else {
				prop.setProperty("hash", "");
			}

			// The file sits under a fixed .tmp folder of the application, so simultaneous calls
			// would overwrite the same file.
			String tmp = ConfiguracaoAplicacao.diretorioAplicacao + File.separator + ".tmp";
			new File(tmp).mkdirs();

			arquivoConfig = new File(tmp + File.separator + "config.properties");
			FileOutputStream conf = new FileOutputStream(arquivoConfig);
			prop.store(conf, "config.properties");
			conf.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return arquivoConfig;
	}
}
