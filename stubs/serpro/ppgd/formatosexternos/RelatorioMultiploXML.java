// Stand-in for the absent serpro.ppgd framework: several RelatorioXML joined into one print (view, print, PDF).
package serpro.ppgd.formatosexternos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import serpro.ppgd.gui.NavegadorHtml;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class RelatorioMultiploXML {

	private final String titulo;
	private final String nomeArquivo;
	private List<RelatorioXML> relatorios = new ArrayList<>();
	/** Shared by every report, also by those added later. */
	private final Map<String, Object> parametros = new HashMap<>();

	public RelatorioMultiploXML(String titulo, String relatorio, String xmlDados, String raiz, String nomeArquivo) {
		this.titulo = titulo;
		this.nomeArquivo = nomeArquivo;
		addRelatorioXML(titulo, relatorio, xmlDados, raiz);
	}

	public void addRelatorioXML(String titulo, String relatorio, String xmlDados, String raiz) {
		relatorios.add(new RelatorioXML(titulo, relatorio, xmlDados, raiz));
	}

	public void setRelatorios(List<RelatorioXML> relatorios) {
		this.relatorios = relatorios;
	}

	public void addParametro(String nome, Object valor) {
		parametros.put(nome, valor);
	}

	public void addParametro(String nome, Object valor, int indiceRelatorio) {
		relatorios.get(indiceRelatorio).addParametro(nome, valor);
	}

	/** Pages of all the reports, in order, in the first report's print. */
	private JasperPrint obterPaginas() {
		JasperPrint todas = null;
		for (RelatorioXML relatorio : relatorios) {
			JasperPrint print = relatorio.obterPaginas(parametros);
			if (todas == null) {
				todas = print;
			} else {
				print.getPages().forEach(todas::addPage);
			}
		}
		todas.setName(nomeArquivo != null ? nomeArquivo : titulo);
		return todas;
	}

	/** Writes the PDF to the application folder and opens it. */
	public void gerarPDF() {
		String destino = UtilitariosArquivo.getPathAplicacao() + (nomeArquivo != null ? nomeArquivo : "relatorio" + System.currentTimeMillis() + ".pdf");
		try {
			JasperExportManager.exportReportToPdfFile(obterPaginas(), destino);
		} catch (JRException e) {
			throw new JRRuntimeException(e);
		}
		NavegadorHtml.executarNavegador("file://" + destino);
	}

	public void imprimir() {
		try {
			JasperPrintManager.printReport(obterPaginas(), true);
		} catch (JRException e) {
			throw new JRRuntimeException(e);
		}
	}

	public void visualizar() {
		PPGDJasperViewer viewer = new PPGDJasperViewer(obterPaginas(), false, new Locale("pt", "BR"));
		viewer.setTitle(titulo);
		viewer.setVisible(true);
	}
}
