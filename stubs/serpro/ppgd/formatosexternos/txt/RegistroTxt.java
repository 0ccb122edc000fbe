// Stand-in for the absent serpro.ppgd framework: one fixed-width line whose fields follow the layout txt/<tipoArquivo>.xml on the classpath.
package serpro.ppgd.formatosexternos.txt;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import serpro.ppgd.formatosexternos.txt.excecao.GeracaoTxtException;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class RegistroTxt {

	private final Map<String, CampoTxt> campos = new LinkedHashMap<>();

	/**
	 * Layout: &lt;leiaute&gt;&lt;registro nome="01"&gt;&lt;campo nome="NR_REG" tamanho="2" tipo="N" valor="01"/&gt;...
	 * (tipo N = numeric, otherwise text; valor = initial content).
	 */
	public RegistroTxt(String tipoArquivo, String nomeRegistro) throws GeracaoTxtException {
		NodeList lista = registro(tipoArquivo, nomeRegistro).getElementsByTagName("campo");
		for (int i = 0; i < lista.getLength(); i++) {
			Element campo = (Element) lista.item(i);
			campos.put(campo.getAttribute("nome"), new CampoTxt(Integer.parseInt(campo.getAttribute("tamanho")),
					"N".equals(campo.getAttribute("tipo")), campo.getAttribute("valor")));
		}
	}

	private static Element registro(String tipoArquivo, String nomeRegistro) throws GeracaoTxtException {
		URL leiaute = UtilitariosArquivo.localizaArquivoEmClasspath("txt/" + tipoArquivo + ".xml");
		if (leiaute == null) {
			throw new GeracaoTxtException("Leiaute do arquivo " + tipoArquivo + " n\u00e3o encontrado.");
		}
		try (InputStream in = leiaute.openStream()) {
			NodeList registros = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("registro");
			for (int i = 0; i < registros.getLength(); i++) {
				if (nomeRegistro.equals(((Element) registros.item(i)).getAttribute("nome"))) {
					return (Element) registros.item(i);
				}
			}
		} catch (Exception e) {
			throw new GeracaoTxtException("Leiaute do arquivo " + tipoArquivo + " inv\u00e1lido: " + e.getMessage());
		}
		throw new GeracaoTxtException("Registro " + nomeRegistro + " n\u00e3o existe no leiaute " + tipoArquivo + ".");
	}

	public CampoTxt fieldByName(String nome) throws GeracaoTxtException {
		CampoTxt campo = campos.get(nome);
		if (campo == null) {
			throw new GeracaoTxtException("Campo " + nome + " n\u00e3o existe no registro.");
		}
		return campo;
	}

	/** Splits a line of the file into the fields, in layout order. */
	public void setLinha(String linha) {
		int inicio = 0;
		for (CampoTxt campo : campos.values()) {
			int fim = Math.min(linha.length(), inicio + campo.tamanho);
			campo.set(linha.substring(Math.min(inicio, fim), fim));
			inicio = fim;
		}
	}

	public String getLinha() {
		StringBuilder linha = new StringBuilder();
		campos.values().forEach(campo -> linha.append(campo.formatado()));
		return linha.toString();
	}

	public String toString() {
		return getLinha();
	}
}
