package br.gov.tordetra.gcap.impressao;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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

	private List<RelatorioXML> relatorios = new ArrayList<>();
	private List<DuplaParam> parametros = new ArrayList<>();

	private String titulo;
	private String nomeArquivo;
	private JasperPrint jasperPrint;
	private boolean preparado = false;
	/**
	 * Each sub-report receives its first page number under this parameter name before it is
	 * filled.
	 */
	private String PARAM_PAG_INICIAL = "pagInicial";
	private boolean paginado;
	
	/**
	 * Construtor que tem apenas um relatório e todos os parâmetros são colocados depois por meio do método <code>addParametro</code>.
	 * @param aTitulo					o título do relatório.
	 * @param aRelatorioJasper			o nome do arquivo jasper.
	 * @param aXml						o xml que será usado na impressão.
	 * @param aRaiz						o root que será usado no xml. 
	 * @param nomeArquivo				o nome do arquivo gerado.
	 */
	public RelatorioMultiploXMLGCAP(String aTitulo,
			String aRelatorioJasper,
			String aXml,
			String aRaiz,
			String nomeArquivo){
		this.titulo = aTitulo;
		this.nomeArquivo = nomeArquivo;
		// This is the single initial report. Parameters added later with addParametro reach it
		// too.
		this.getRelatorios().add(
				new RelatorioXML(
						aTitulo,
						aRelatorioJasper,
						aXml,
						aRaiz)
		);
	}

	public RelatorioMultiploXMLGCAP(String aTitulo,
			String aRelatorioJasper,
			String nomeArquivo){
		this.titulo = aTitulo;
		this.nomeArquivo = nomeArquivo;
		this.getRelatorios().add(
				new RelatorioXML(
						aTitulo,
						aRelatorioJasper)
		);
	}

	/**
	 * Construtor que tem apenas um relatório e todos os parâmetros são colocados depois por meio do método <code>addParametro</code>.
	 * @param aTitulo					o título do relatório.
	 * @param aRelatorioJasper			o nome do arquivo jasper.
	 * @param aXml						o xml que será usado na impressão.
	 * @param aRaiz						o root que será usado no xml. 
	 */
	public RelatorioMultiploXMLGCAP(String aTitulo,
			String aRelatorioJasper,
			String aXml,
			String aRaiz){
		this.titulo = aTitulo;
		this.getRelatorios().add(
				new RelatorioXML(
						aTitulo,
						aRelatorioJasper,
						aXml,
						aRaiz)
		);
	}
	
	/**
	 * Construtor que tem apenas um relatório e todos os parâmetros são colocados depois por meio do método <code>addParametro</code>.
	 * @param aTitulo					o título do relatório.
	 * @param aRelatorioJasper			o nome do arquivo jasper.
	 */
	public RelatorioMultiploXMLGCAP(String aTitulo,
			String aRelatorioJasper){
		this.titulo = aTitulo;
		this.getRelatorios().add(
				new RelatorioXML(
						aTitulo,
						aRelatorioJasper)
				);
	}
	
	/**
	 * Parameters already given to all reports are copied onto the new one, so it matches its
	 * siblings. Per-index parameters are not copied, since they are not kept in parametros.
	 */
	public void addRelatorioXML(String aTitulo,
			String aRelatorioJasper,
			String aXml,
			String aRaiz){
		RelatorioXML novoRelatorio = new RelatorioXML(aTitulo,
				aRelatorioJasper,
				aXml,
				aRaiz);
		for (int x = 0; x < this.parametros.size(); x++){
			String nome = this.parametros.get(x).getNome();
			Object valor = this.parametros.get(x).getValor();
			novoRelatorio.addParametro(nome, valor);
		}
		this.getRelatorios().add(novoRelatorio);
	}
	
	public void addRelatorioXML(String aTitulo,
			String aRelatorioJasper) {
		RelatorioXML novoRelatorio = new RelatorioXML(aTitulo,
				aRelatorioJasper);
		
		for (int x = 0; x < this.parametros.size(); x++){
			String nome = this.parametros.get(x).getNome();
			Object valor = this.parametros.get(x).getValor();
			novoRelatorio.addParametro(nome, valor);
		}
		
		this.getRelatorios().add(novoRelatorio);
	}
	
	
	/**
	 * Imprime o relatório por meio do <code>JasperPrintManager</code>.
	 *
	 */
	public void imprimir() {
		try{
			prepara();
			// The print job takes its name from the output file name.
			jasperPrint.setName(nomeArquivo);
			JasperPrintManager.printReport(jasperPrint, false);
		}catch(JRException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Gera o pdf.
	 */
	public void gerarPDF(){
	    try {
	    	prepara();
	    	jasperPrint.setName(nomeArquivo);
	
			byte[] bytes = JasperExportManager.exportReportToPdf(jasperPrint);
			// Without a file name, the current time in milliseconds gives a fresh name, such as
			// relatorio1700000000000.pdf.
			String nomeArq = null;
			if(nomeArquivo != null){
				nomeArq = nomeArquivo;
			} else {		
				long diferenciador = new Date().getTime();
				nomeArq = "relatorio" + diferenciador + ".pdf";
			}
			// The PDF is written under the application path and then opened in the browser through
			// a file URL. Any failure is only printed.
			String caminho = UtilitariosArquivo.getPathAplicacao() + nomeArq;
	
		    FileOutputStream stream = new FileOutputStream(caminho);
		    stream.write(bytes);
		    stream.close();
	
		    NavegadorHtml.executarNavegador("file://" + UtilitariosArquivo.getPathAplicacao() + nomeArq);
		    
		} catch(Exception e) {
			e.printStackTrace();
	    }
	}
	
	/**
	 * The paginado flag, set from the owner's isPaginado, picks whether pages get renumbered.
	 */
	public void prepara(){
		if(paginado){
			preparaPaginado();
		}else{
			preparaNaoPaginado();
		}
	}
	
	/**
	 * Prepara a impressão para gerar o <code>JasperPrint</code> que vai ser usado para imprimir ou gerar o pdf. 
	 *
	 */
	public void preparaPaginado(){
		// Preparation runs only once per instance. Reports or parameters changed after the first
		// call are not used.
		if(!this.isPreparado()) { // se ainda não está preparado
			int pageCount = 1;
			jasperPrint = new JasperPrint();
			int y = this.getRelatorios().size();
			for (int x = 0; x < y; x++){
				// Starting pages build up across reports. Reports of 3 and 2 pages get pagInicial
				// "1" and "4".
				this.addParametro(PARAM_PAG_INICIAL, String.valueOf(pageCount), x);
				JasperPrint printTmp = this.getRelatorios().get(x).obterPaginas();
				List<JRPrintPage> lista = printTmp.getPages();
				pageCount += lista.size();
				// The first filled print becomes the container, and later pages are appended to
				// it, so its settings apply to the whole document.
				if(x == 0){
					jasperPrint = printTmp;
				}else{
					for(int i=0;i<lista.size();i++){
						jasperPrint.addPage(lista.get(i));
					}
				}
			}
			List<JRPrintPage> pages = jasperPrint.getPages();
			JRPrintPage page = null;
			JRTemplatePrintText texto = null;
			int indicePagina = 1;
			for (Iterator<JRPrintPage> it = pages.iterator(); it.hasNext();) {
				page =  it.next();
				// The last element on every page must be a text element. It is overwritten with
				// the page's overall position, 1 to N. Any other element type fails the cast.
				texto = (JRTemplatePrintText) page.getElements().get(page.getElements().size()-1);
				texto.setText(String.valueOf(indicePagina++));
			}
			preparado = true;
		}
	}
	
	public void preparaNaoPaginado(){
		if(!this.isPreparado()) { // se ainda não está preparado
			int pageCount = 1;
			jasperPrint = new JasperPrint();
			int y = this.getRelatorios().size();
			for (int x = 0; x < y; x++){
				this.addParametro(PARAM_PAG_INICIAL, String.valueOf(pageCount), x);
				JasperPrint printTmp = this.getRelatorios().get(x).obterPaginas();
				List<JRPrintPage> lista = printTmp.getPages();
				pageCount += lista.size();
				if(x == 0){
					jasperPrint = printTmp;
				}else{
					for(int i=0;i<lista.size();i++){
						jasperPrint.addPage(lista.get(i));
					}
				}
			}
			
			preparado = true;
		}
	}
	
	/**
	 * Visualiza o relatório em uma tela de visualização.
	 *
	 */
	public void visualizar() {
		try{
			prepara();

			jasperPrint.setName(nomeArquivo);
			
			boolean continua = true;
			PPGDJasperViewer viewer  = null;
			int numMaxTentativas    = 500;
			int i = 0;
			// Building the viewer is tried up to 500 times. If every attempt fails, viewer stays
			// null, the next call throws, and the outer catch logs it.
			while(continua && i++ < numMaxTentativas){
				try{
					viewer = new PPGDJasperViewer(jasperPrint, false, new Locale("pt","BR"));
					continua = false;
				} catch (Exception e) {
					System.out.println("erro " +i+ ": " + e);
				}
			}

			viewer.setTitle(this.getTitulo());
			// The icon comes from the first open frame, so at least one frame must already exist.
			viewer.setIconImage(Frame.getFrames()[0].getIconImage());
			viewer.setVisible(true);
			((JFrame)viewer).addWindowFocusListener(new WindowFocusListener() {
				// The viewer is pulled back to the front only the first time it loses focus, so
				// later focus changes behave normally.
				private boolean firstLost = true;
				public void windowLostFocus(WindowEvent e) {
					if (firstLost) {
						 e.getWindow().toFront();
						 firstLost = false;
					}
				}
				public void windowGainedFocus(WindowEvent e){
					// Tem que estar aqui mesmo que esteja vazio
				}
			});
		} catch(Exception e) {
			System.out.println("Houve um erro ao tentar gerar a impressão: " + e.getMessage());
			System.out.println("Classe: RelatorioultiploXMLGCAP, método: visualizar()");
			e.printStackTrace();
		}
	}
	
	/**
	 * Adiciona parâmetro para todos os relatórios.
	 * @param nome		o nome do parâmetro.
	 * @param valor		o valor do parâmetro.
	 */
	public void addParametro(String nome, String valor) {
		for (int x = 0; x < this.getRelatorios().size(); x++){
			this.getRelatorios().get(x).addParametro(nome, valor);	
		}
		this.parametros.add(new DuplaParam(nome, valor));
	}
	
	
	/**
	 * Adiciona parâmetro para o relatório da posição informada.
	 * @param nome		o nome do parâmetro.
	 * @param valor		o valor do parâmetro.
	 * @param indice	a posição do relatório.
	 */
	public void addParametro(String nome, String valor, int indice) {
		this.getRelatorios().get(indice).addParametro(nome, valor);	
	}

	/**
	 * Adiciona parâmetro para todos os relatórios.
	 * @param nome		o nome do parâmetro.
	 * @param valor		o objeto que vai servir como 'source' para o jasper.
	 */
	public void addParametro(String nome, Object valor) {
		for (int x = 0; x < this.getRelatorios().size(); x++){
			this.getRelatorios().get(x).addParametro(nome, valor);	
		}
		this.parametros.add(new DuplaParam(nome, valor));
	}
	
	
	/**
	 * Adiciona um parâmetro para o relatorio que foi adicionado por último.
	 * @param nome
	 * @param valor
	 */
	public void addParametroUltimo(String nome, String valor){
		this.getRelatorios().get(this.getRelatorios().size()-1).addParametro(nome, valor);
	}
	
	/**
	 * Retorna todos os parâmetros do relatório.
	 * @return		uma lista de parâmetros no formado 'DuplaParam'.
	 */
	public List<DuplaParam> getAllParametro() {
		return this.parametros;
	}

	/**
	 * Retorna o título do formulário.
	 * @return		o título do relatório.
	 */
	public String getTitulo() {
		return this.titulo;
	}

	/**
	 * Seta o título do relatório.
	 * @param aTitulo		o título. 
	 */
	public void setTitulo(String aTitulo) {
		this.titulo = aTitulo;
	}

	/**
	 * Diz se o relatório está habilitado; sempre 'false'.
	 */
	public boolean isHabilitado() {
		return false;
	}

	public void setHabilitado(boolean aHabilitado) {
	}

	
	/**
	 * Retorna se este relatório já está preparado.
	 * @return 	'true' se estiver preparado e 'false' caso contrário.
	 */
	public boolean isPreparado(){
		return this.preparado;	
	}

	/**
	 * Retorna a quantidade de páginas do relatório.
	 * OBS.: O relatório tem que ser preparado ANTES !!  
	 * @return 	'-1'caso não esteja 'preparado'. 
	 */
	public int getQtdPaginas(){
		int qtd = -1;
		if(this.isPreparado()){
			qtd = jasperPrint.getPages().size();
		}
		return qtd;	
	}   

	/**
	 * 
	 * Define os relatórios.
	 * @param relatorios 			os relatórios. 
	 */
	public void setRelatorios(List<RelatorioXML> relatorios) {
		this.relatorios = relatorios;
	}
	
	/**
	 * Retorna os relatórios.
	 * @return					os relatórios.
	 */
	public List<RelatorioXML> getRelatorios() {
		return relatorios;
	}
	
	/**
	 * Retorna o nome do arquivo gerado para esse relatório.
	 * @return			o nome do arquivo gerado.
	 */
	public String getNomeArquivo() {
		return nomeArquivo;
	}
	
	/**
	 * Classe interna privada que faz o papel do tipo 'par' encontrado em outras linguagens.
	 * A única diferença é que somente aceita String e Object.
	 *
	 */
	private class DuplaParam {
		String nome;
		Object valor;

		/**
		 * Pega o nome do parametro.
		 * @return					o nome.
		 */
		public String getNome() {
			return nome;
		}

		/**
		 * Pega o valor do parametro
		 * @return					o valor.
		 */
		public Object getValor() {
			return valor;
		}

		/**
		 * Construtor que seta o valor e o nome do parâmetro.
		 * @param nome					o nome.
		 * @param valor					o valor.
		 */
		public DuplaParam(String nome, Object valor) {
			super();
			this.nome = nome;
			this.valor = valor;
		}
	}

	public boolean isPaginado() {
		return paginado;
	}

	public void setPaginado(boolean paginado) {
		this.paginado = paginado;
	}
	
	
}
