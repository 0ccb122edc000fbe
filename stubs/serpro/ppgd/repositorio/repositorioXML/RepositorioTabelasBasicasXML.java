// Stand-in for the absent serpro.ppgd framework: code tables read from XML files on the classpath.
package serpro.ppgd.repositorio.repositorioXML;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.UtilitariosArquivo;
import serpro.ppgd.repositorio.RepositorioException;
import serpro.ppgd.repositorio.RepositorioTabelasBasicasIf;

public class RepositorioTabelasBasicasXML implements RepositorioTabelasBasicasIf {

	/** Rows already read, by file name; every call still gets new ElementoTabela objects. */
	private static final Map<String, List<String[]>> cache = new ConcurrentHashMap<>();

	/**
	 * Each child of the root element is a row; its attributes, in document order, are the columns
	 * (column 0 = code, 1 = description), e.g. &lt;tabela&gt;&lt;item codigo="105" nome="BRASIL"/&gt;&lt;/tabela&gt;.
	 */
	public List<ElementoTabela> recuperarObjetosTabela(String arquivo, boolean usarCache) throws RepositorioException {
		List<String[]> linhas = usarCache ? cache.get(arquivo) : null;
		if (linhas == null) {
			linhas = ler(arquivo);
			cache.put(arquivo, linhas);
		}
		List<ElementoTabela> tabela = new ArrayList<>();
		for (String[] linha : linhas) {
			ElementoTabela elemento = new ElementoTabela();
			for (int i = 0; i < linha.length; i++) {
				elemento.setConteudo(i, linha[i]);
			}
			tabela.add(elemento);
		}
		return tabela;
	}

	private static List<String[]> ler(String arquivo) throws RepositorioException {
		URL url = UtilitariosArquivo.localizaArquivoEmClasspath(arquivo);
		List<String[]> linhas = new ArrayList<>();
		try (InputStream in = url.openStream()) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				private int nivel;

				public void startElement(String uri, String local, String nome, Attributes atributos) {
					if (++nivel == 2) {
						String[] linha = new String[atributos.getLength()];
						for (int i = 0; i < linha.length; i++) {
							linha[i] = atributos.getValue(i);
						}
						linhas.add(linha);
					}
				}

				public void endElement(String uri, String local, String nome) {
					nivel--;
				}
			});
		} catch (Exception e) {
			throw new RepositorioException("Erro ao ler a tabela " + arquivo, e);
		}
		return linhas;
	}

	/** Same rows, added to the list given. */
	public void recuperarObjetosTabela(String arquivo, List<ElementoTabela> tabela, boolean usarCache) throws RepositorioException {
		tabela.addAll(recuperarObjetosTabela(arquivo, usarCache));
	}

	/** CRC32 of the file's bytes, in hexadecimal; empty when the file can't be read. */
	public String getCRC(String arquivo) {
		try (InputStream in = UtilitariosArquivo.localizaArquivoEmClasspath(arquivo).openStream()) {
			java.util.zip.CRC32 crc = new java.util.zip.CRC32();
			crc.update(in.readAllBytes());
			return Long.toHexString(crc.getValue());
		} catch (Exception e) {
			return "";
		}
	}

	/** The "vigencia" attribute of the root element; empty when absent or unreadable. */
	public String getVigencia(String arquivo) {
		String[] vigencia = { "" };
		try (InputStream in = UtilitariosArquivo.localizaArquivoEmClasspath(arquivo).openStream()) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				public void startElement(String uri, String local, String nome, Attributes atributos) throws org.xml.sax.SAXException {
					if (atributos.getValue("vigencia") != null) {
						vigencia[0] = atributos.getValue("vigencia");
					}
					throw new org.xml.sax.SAXException("root read");
				}
			});
		} catch (Exception e) {
			// the parse stops at the root element
		}
		return vigencia[0];
	}
}
