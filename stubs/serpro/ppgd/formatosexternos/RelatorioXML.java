// Stand-in for the absent serpro.ppgd framework: Jasper report filled from an XML file (XPath root) and parameters.
package serpro.ppgd.formatosexternos;

import java.util.Locale;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class RelatorioXML {

	private final String titulo;
	private final String relatorio;
	private final String xmlDados;
	private final String raiz;
	private final Map<String, Object> parametros = new HashMap<>();

	/** relatorio: template on the classpath (.jasper, or the .jrxml of the same name); xmlDados: data file ("" = none); raiz: XPath of the records. */
	public RelatorioXML(String titulo, String relatorio, String xmlDados, String raiz) {
		this.titulo = titulo;
		this.relatorio = relatorio;
		this.xmlDados = xmlDados;
		this.raiz = raiz;
	}

	public RelatorioXML(String titulo, String relatorio) {
		this(titulo, relatorio, "", null);
	}

	public void addParametro(String nome, Object valor) {
		parametros.put(nome, valor);
	}

	public JasperPrint obterPaginas() {
		return obterPaginas(Collections.emptyMap());
	}

	/** Fills the template; parameters set on this report win over the shared ones. */
	JasperPrint obterPaginas(Map<String, Object> comuns) {
		Map<String, Object> todos = new HashMap<>(comuns);
		todos.putAll(parametros);
		try {
			JRDataSource dados = xmlDados == null || xmlDados.isEmpty() ? new JREmptyDataSource() : new JRXmlDataSource(new File(xmlDados), raiz);
			JasperPrint print = JasperFillManager.fillReport(carregarModelo(), todos, dados);
			print.setName(titulo);
			return print;
		} catch (JRException e) {
			throw new JRRuntimeException(e);
		}
	}

	private JasperReport carregarModelo() throws JRException {
		URL compilado = UtilitariosArquivo.localizaArquivoEmClasspath(relatorio);
		if (compilado != null) {
			return (JasperReport) JRLoader.loadObject(compilado);
		}
		URL fonte = UtilitariosArquivo.localizaArquivoEmClasspath(relatorio.replaceFirst("\\.jasper$", "") + ".jrxml");
		if (fonte == null) {
			throw new JRException("Modelo de relat\u00f3rio n\u00e3o encontrado: " + relatorio);
		}
		try (InputStream in = fonte.openStream()) {
			return JasperCompileManager.compileReport(in);
		} catch (java.io.IOException e) {
			throw new JRException(e);
		}
	}
	public void visualizar() {
		PPGDJasperViewer viewer = new PPGDJasperViewer(obterPaginas(), false, new Locale("pt", "BR"));
		viewer.setTitle(titulo);
		viewer.setVisible(true);
	}
}
