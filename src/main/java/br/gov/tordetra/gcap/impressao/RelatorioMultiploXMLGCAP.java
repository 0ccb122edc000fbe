/*
 * Combines several XML-defined Jasper reports into one document that can be printed, exported to
 * PDF or shown in a viewer. Parameters set through the two-argument addParametro go to every
 * sub-report already added and are also recorded, so report-adding methods called later pass them
 * on to the new sub-report. prepara builds the combined JasperPrint once, passing each sub-report
 * its starting page number and appending its pages. Page text is renumbered only in paged mode.
 * imprimir, gerarPDF and visualizar each call prepara first, so output reflects the sub-reports
 * and parameters present at the first call only.
 */
package br.gov.tordetra.gcap.impressao;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.fill.JRTemplatePrintText;

import serpro.ppgd.formatosexternos.PPGDJasperViewer;
import serpro.ppgd.formatosexternos.RelatorioIf;
import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.gui.NavegadorHtml;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class RelatorioMultiploXMLGCAP implements RelatorioIf {

	/**
	 * Ordered sub-reports; their pages appear in this order in the combined print.
	 */
	private List<RelatorioXML> relatorios = new ArrayList<RelatorioXML>();
	/**
	 * Parameters recorded by the two-argument addParametro methods, replayed onto each sub-report
	 * added afterwards.
	 */
	private List<DuplaParam> parametros = new ArrayList<DuplaParam>();
	private String titulo;
	private String nomeArquivo;
	private JasperPrint jasperPrint;
	/**
	 * Set once the combined print is built; no method shown here clears it.
	 */
	private boolean preparado = false;
	private String PARAM_PAG_INICIAL = "pagInicial";
	/**
	 * Chooses between preparaPaginado and preparaNaoPaginado; defaults to false.
	 */
	private boolean paginado;

	/**
	 * Each constructor registers exactly one sub-report with the same title as the combined
	 * report.
	 */
	public RelatorioMultiploXMLGCAP(String titulo,String templateFilePath, String jrxmlPrintClass, String jasperPrintClass, String nomeArquivo){
		this.titulo=titulo;
		this.nomeArquivo = nomeArquivo;
		getRelatorios().add(new RelatorioXML(titulo, templateFilePath, jrxmlPrintClass, jasperPrintClass));
	}

	public RelatorioMultiploXMLGCAP(String titulo, String jrxmlPrintClass, String nomeArquivo){
		this.titulo = titulo;
		this.nomeArquivo = nomeArquivo;
		getRelatorios().add(new RelatorioXML(titulo,jrxmlPrintClass));
	}

	public RelatorioMultiploXMLGCAP(String titulo, String templateFilePath, String jrxmlPrintClass, String jasperPrintClass){
		this.titulo=titulo;
		getRelatorios().add(new RelatorioXML(titulo, templateFilePath, jrxmlPrintClass, jasperPrintClass));
	}

	public RelatorioMultiploXMLGCAP(String titulo,String jrxmlPrintClass){
		this.titulo = titulo;
		getRelatorios().add(new RelatorioXML(titulo,jrxmlPrintClass));
	}

	public void addRelatorioXML(String titulo, String templateFilePath, String jrxmlPrintClass, String outro) {
		// The recorded parameters are copied onto the new sub-report before it joins the list.
		RelatorioXML rel = new RelatorioXML(titulo, templateFilePath, jrxmlPrintClass, outro);

		// add os mesmos parametros recebidos pelo multiplo aos novos relatorios
		for (int i = 0; i < this.parametros.size(); i++) {
			DuplaParam dupla = null;
			rel.addParametro((dupla = this.parametros.get(i)).getNome(), dupla.getValor());
		}
		
		getRelatorios().add(rel);
	}
	
	public void addRelatorioXML(String titulo, String jrxmlPrintClass){
		RelatorioXML rel = new RelatorioXML(titulo,jrxmlPrintClass);

		// add os mesmos parametros recebidos pelo multiplo aos novos relatorios
		for (int i = 0; i < this.parametros.size(); i++) {
			DuplaParam dupla = null;
			rel.addParametro((dupla = this.parametros.get(i)).getNome(), dupla.getValor());
		}
		getRelatorios().add(rel);
	}

	public void imprimir() {
		try{
			prepara();
			// The file name becomes the print job name; it is null when the constructor did not
			// receive one.
			jasperPrint.setName(nomeArquivo);
			JasperPrintManager.printReport(jasperPrint,false);			
		}catch(JRException e1){
			e1.printStackTrace();
		}

	}

	public void gerarPDF() {
		try{
			prepara();
			jasperPrint.setName(this.nomeArquivo);

			byte[] b = JasperExportManager.exportReportToPdf(jasperPrint);
			String arquivo = null;
			
			// When no file name was given, a name is built from the current millisecond count, for
			// example relatorio followed by the millisecond count and .pdf.
			if(this.nomeArquivo != null)
				arquivo = this.nomeArquivo;
			else {
				// cria o nome para no arquivo PDF, que faz referencia a data e hora atuais
				Date d = new Date();
				long l = d.getTime();
				arquivo = "relatorio" + l + ".pdf";
			}
				
			// The path is plain concatenation, so getPathAplicacao must return the directory with
			// its trailing separator.
			String destino = UtilitariosArquivo.getPathAplicacao() + arquivo; 
			
			FileOutputStream fos = new FileOutputStream(destino);
			fos.write(b);
			fos.close();

			// executar o programa padrao para a abertura de arquivos pdf (acrobat reader, etc)
			NavegadorHtml.executarNavegador("file://" + UtilitariosArquivo.getPathAplicacao() + arquivo);
		}catch(Exception e1){
			e1.printStackTrace();
		}
	}

	public void prepara() {
		if(paginado){
			preparaPaginado();
		} else {
			preparaNaoPaginado();
		}
	}

	/**
	 * Each sub-report is filled with its starting page number. Then every page of the combined
	 * print is renumbered from 1 by replacing the text of its last element.
	 */
	public void preparaPaginado() {
		if (!isPreparado()) {
			int pagina = 1;
			this.jasperPrint = new JasperPrint();
			int tam = getRelatorios().size();
			// for para gerar as paginas de cada um dos relatorios
			for (int i = 0; i < tam; i++) {
				// This must come before obterPaginas so the sub-report is filled with its starting
				// page. Example: with sub-reports of 3 and 2 pages, the first receives 1 and the
				// second receives 4.
				addParametro(PARAM_PAG_INICIAL, String.valueOf(pagina), i);
				JasperPrint jasperPrintRelatorio = getRelatorios().get(i).obterPaginas();

				// obter todas as paginas
				List<JRPrintPage> pages = jasperPrintRelatorio.getPages();

				// prepara as proximas paginas, no caso de ter mais um relatorio (começa sempre na proxima pagina)
				pagina += pages.size();

				if (i == 0) {
					// The print returned for the first sub-report becomes the combined document,
					// and pages of later sub-reports are appended to it. With no sub-reports, the
					// empty JasperPrint created above remains.
					this.jasperPrint = jasperPrintRelatorio;
				} else
					for (int j = 0; j < pages.size(); j++) {
						this.jasperPrint.addPage(pages.get(j));
					}
			}

			// renumera as paginas em sequencia, no ultimo elemento de cada pagina
			List<JRPrintPage> pages = this.jasperPrint.getPages();
			int newNumeroPagina = 1;
			for (JRPrintPage page : pages) {
				JRPrintPage pag = page;
				// Requires the last element of every page to be a JRTemplatePrintText; any other
				// element type throws ClassCastException.
				JRTemplatePrintText textoPagina = (JRTemplatePrintText) pag.getElements().get(pag.getElements().size() - 1);
				textoPagina.setText(String.valueOf(newNumeroPagina++));
			}
			this.preparado = true;
		}
	}

	/**
	 * Builds the same combination as preparaPaginado and still passes pagInicial, but leaves page
	 * texts as each sub-report produced them.
	 */
	public void preparaNaoPaginado() {
		if (!isPreparado()) {
			int pagina = 1;
			this.jasperPrint = new JasperPrint();
			int tam = getRelatorios().size();
			for (int i = 0; i < tam; i++) {
				addParametro(PARAM_PAG_INICIAL, String.valueOf(pagina), i);
				JasperPrint jasperPrintRelatorio = getRelatorios().get(i).obterPaginas();

				// obter todas as paginas
				List<JRPrintPage> pages = jasperPrintRelatorio.getPages();

				pagina += pages.size();

				if (i == 0) {
					this.jasperPrint = jasperPrintRelatorio;
				} else
					for (int j = 0; j < pages.size(); j++) {
						this.jasperPrint.addPage(pages.get(j));
					}
			}
			// NAO ATUALIZAR OS NUMEROS DA PAGINA
			this.preparado = true;
		}
	}

	public void visualizar() {
		try {
			prepara();
			jasperPrint.setName(nomeArquivo);
			int cont = 0;
			PPGDJasperViewer vi = null;
			boolean teveErro = true;			
			// Construction of the viewer is retried up to 500 times, and each failure is logged
			// with its attempt count.
			while(teveErro && cont++ < 500){
				try{									
					vi = new PPGDJasperViewer(jasperPrint, false,new Locale("pt", "BR"));
					teveErro = false;
				}catch (Exception e){				
					System.out.println("erro "+cont+": "+e);
				}
			}
			vi.setTitle(this.getTitulo());
			// The icon comes from the first frame the application created, so at least one frame
			// must exist.
			vi.setIconImage(Frame.getFrames()[0].getIconImage());
			vi.setVisible(true);
			((JFrame)vi).addWindowFocusListener(new WindowFocusListener() {
				// Only the first loss of focus brings the viewer back to the front; later losses
				// are ignored.
				private boolean firstLost = true;
				public void windowLostFocus(WindowEvent e) {
					if(firstLost){
						e.getWindow().toFront();
						firstLost = false;
					}
				}
				public void windowGainedFocus(WindowEvent e) {}
			});
		} catch (Exception e) {
			System.out.println("Houve um erro ao tentar gerar a impressão: " + e.getMessage());
			System.out.println("Classe: RelatorioultiploXMLGCAP, método: visualizar()");
			e.printStackTrace();
		}
	}

	/**
	 * Applies the parameter to every current sub-report and records it, so sub-reports added later
	 * receive it too.
	 */
	public void addParametro(String chave, String valor) {
		int i;
		for (i = 0; i < getRelatorios().size(); i++) {
			getRelatorios().get(i).addParametro(chave,
					valor);
		}
		this.parametros.add(new DuplaParam(this, chave, valor));
	}
	
	/**
	 * Applies the parameter to a single sub-report by index and does not record it. An index
	 * outside the list throws IndexOutOfBoundsException.
	 */
	public void addParametro(String chave, String valor, int nrRelatorio) {
		getRelatorios().get(nrRelatorio).addParametro(chave,
				valor);
	}

	public void addParametro(String chave, Object valor) {
		int i;
		for (i = 0; i < getRelatorios().size(); i++) {
			getRelatorios().get(i).addParametro(chave,
					valor);
		}
		this.parametros.add(new DuplaParam(this, chave, valor));
	}
	
	/**
	 * Targets only the most recently added sub-report, without recording the parameter. The list
	 * must not be empty.
	 */
	public void addParametroUltimo(String chave, String valor) {
		getRelatorios().get(getRelatorios().size()-1).addParametro(chave, valor);
	}
	
	public List<DuplaParam> getAllParametro() {
		return this.parametros;
	}
	
	/**
	 * Name and value pair kept in parametros for replay onto new sub-reports.
	 */
	final class DuplaParam {
		String nome;
		Object valor;

		public final String getNome() {
			return nome;
		}

		public final Object getValor() {
			return valor;
		}

		public DuplaParam(RelatorioMultiploXMLGCAP rel, String nome, Object valor) {
			this.nome = nome;
			this.valor = valor;
		}
	}
	
	public String getTitulo() { return titulo; }
	public void setTitulo(String t){ titulo = t; }
	public boolean isHabilitado() { return false; }

	public void setHabilitado(boolean b) {}

	public boolean isPreparado() { return preparado; }

	public int getQtdPaginas() {
		// Returns the total page count, or -1 before prepara has run.
		return isPreparado()? jasperPrint.getPages().size():-1; // total de paginas ou -1 se nao foi preparado ainda
	}

	/**
	 * Replaces the sub-report list; recorded parameters are not applied to the new list.
	 */
	public void setRelatorios(List<RelatorioXML> jasperReports) {
		this.relatorios = jasperReports;
	}

	public List<RelatorioXML> getRelatorios() {
		return relatorios;
	}

	public String getNomeArquivo() { return nomeArquivo; }

	public boolean isPaginado() { return paginado; }

	public void setPaginado(boolean p) { this.paginado = p; }
}
