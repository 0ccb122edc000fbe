/*
 * Wraps a list of RelatorioXML sub-reports and merges their filled pages into one JasperPrint,
 * which is then printed, shown in a viewer or written as a PDF in the application directory. Each
 * action calls prepara first, and prepara merges only once per instance, guarded by preparado, so
 * sub-reports or parameters changed afterwards are not picked up. While merging, each sub-report
 * receives a pagInicial parameter with its starting page. In paginated mode, the last text element
 * of every merged page is then rewritten with a continuous page number. Parameters added without
 * an index are remembered and copied into sub-reports added later through addRelatorioXML.
 */
package br.gov.tordetra.gcap.relatorio;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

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

public class RelatorioMultiploXMLGCAP implements RelatorioIf
{
	/**
	 * Starts with the single sub-report created by the constructor; setRelatorios replaces the
	 * whole list object.
	 */
	private List<RelatorioXML> relatorios 		= new ArrayList<RelatorioXML>();
	/**
	 * Parameters meant for every sub-report, replayed into each one added later by
	 * addRelatorioXML; indexed and last-only parameters are not recorded here.
	 */
	private List<DuplaParam> parametros 			= new ArrayList<DuplaParam>();
	private String titulo;
	private String nomeArquivo;
	private JasperPrint jasperPrint;
	/**
	 * Becomes true after the first merge; from then on prepara does nothing and jasperPrint is
	 * reused.
	 */
	private boolean preparado = false;
	private String PARAM_PAG_INICIAL = "pagInicial";
    /**
     * Selects preparaPaginado instead of preparaNaoPaginado; false unless setPaginado is called.
     */
    private boolean paginado;
	
	/**
	 * O PDF gerado será salvo no diretório da aplicação com o nome nomeArquivo
	 * 
	 * @param aTitulo
	 * @param aRelatorioJasper
	 * @param aXml
	 * @param aRaiz
	 * @param nomeArquivo
	 */
	public RelatorioMultiploXMLGCAP( String aTitulo, String aRelatorioJasper, String aXml, String aRaiz, String nomeArquivo )
	{
		// Seeds the list with one sub-report built from the same title and template; RelatorioGCAP
		// and RelatorioListaDemonstrativos replace it through setRelatorios.
		titulo = aTitulo;
		this.nomeArquivo = nomeArquivo;
		this.getRelatorios().add( new RelatorioXML(aTitulo, aRelatorioJasper, aXml, aRaiz) );
	}
	
	/**
	 * O PDF gerado será salvo no diretório da aplicação com o nome nomeArquivo
	 * 
	 * @param aTitulo
	 * @param aRelatorioJasper
	 * @param nomeArquivo
	 */
	public RelatorioMultiploXMLGCAP( String aTitulo, String aRelatorioJasper, String nomeArquivo )
	{
		titulo = aTitulo;
		this.nomeArquivo = nomeArquivo;
		this.getRelatorios().add( new RelatorioXML(aTitulo, aRelatorioJasper) );
	}
	
	/**
	 * Leaves nomeArquivo null, so gerarPDF falls back to a timestamped name.
	 */
	public RelatorioMultiploXMLGCAP( String aTitulo, String aRelatorioJasper, String aXml, String aRaiz )
	{
		titulo = aTitulo;
		this.getRelatorios().add( new RelatorioXML(aTitulo, aRelatorioJasper, aXml, aRaiz) );
	}
	
	public RelatorioMultiploXMLGCAP( String aTitulo, String aRelatorioJasper )
	{
		titulo = aTitulo;
		this.getRelatorios().add( new RelatorioXML(aTitulo, aRelatorioJasper) );
	}

	/**
	 * Copies every parameter registered so far through the list-wide addParametro, so a sub-report
	 * added late gets the same shared values.
	 */
	public void addRelatorioXML( String aTitulo, String aRelatorioJasper, String aXml, String aRaiz )
	{
		RelatorioXML novoRelatorio = new RelatorioXML(aTitulo, aRelatorioJasper, aXml, aRaiz); 
		for( int x = 0; x < this.parametros.size(); x++ )
		{
			String nome = this.parametros.get(x).getNome();
			Object valor = this.parametros.get(x).getValor();
			novoRelatorio.addParametro( nome, valor );
		}
		this.getRelatorios().add( novoRelatorio );
	}
	
	public void addRelatorioXML( String aTitulo, String aRelatorioJasper )
	{
		RelatorioXML novoRelatorio = new RelatorioXML(aTitulo, aRelatorioJasper);
		for( int x = 0; x < this.parametros.size(); x++ )
		{
			String nome = this.parametros.get(x).getNome();
			Object valor = this.parametros.get(x).getValor();
			novoRelatorio.addParametro( nome, valor );
		}
		this.getRelatorios().add( novoRelatorio );
	}
	
	@Override
	public void imprimir()
	{
		try
		{
			prepara();
			// The false argument skips the print dialog, so the report goes straight to the
			// default printer; a JRException is only printed.
			JasperPrintManager.printReport( this.jasperPrint, false );
		}
		catch( JRException e ) {
			e.printStackTrace();
		}
	}
	
	public void gerarPDF()
	{
		try
		{
			prepara();
			byte[] bytes = JasperExportManager.exportReportToPdf( this.jasperPrint );
			String nomeArq = null;
			if(this.nomeArquivo != null)
				nomeArq = this.nomeArquivo;
			else
			{
				// Without a configured name, the file is named relatorio followed by the current
				// time in milliseconds and .pdf.
				long diferenciador = new Date().getTime();
				nomeArq = "relatorio" + diferenciador + ".pdf";
			}
		
		// The PDF is written at this path and then opened by file URL; any failure in export,
		// writing or opening is only printed.
		String caminho = UtilitariosArquivo.getPathAplicacao() + nomeArq;
			FileOutputStream stream = new FileOutputStream( caminho );
			stream.write( bytes );
			stream.close();
			NavegadorHtml.executarNavegador("file://" + UtilitariosArquivo.getPathAplicacao() + nomeArq);
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
	}


	@Override
	public void prepara()
	{
        if(this.paginado)
            preparaPaginado();
        else
            preparaNaoPaginado();
	}
	
    public void preparaPaginado()
    {
        if( !this.isPreparado() )
        {
            // Running start page: with sub-reports of 3 and 2 pages, the first gets pagInicial 1,
            // the second gets 4, and pageCount ends at 6.
            int pageCount = 1;
            this.jasperPrint = new JasperPrint();
            int y = this.getRelatorios().size();
            for( int x = 0; x < y; x++ )
            {
                // Set by index before that sub-report is filled, so its template can number pages
                // continuing from the previous sub-reports.
                this.addParametro( this.PARAM_PAG_INICIAL, String.valueOf(pageCount), x );
                JasperPrint printTmp = this.getRelatorios().get(x).obterPaginas();
                List<JRPrintPage> lista = printTmp.getPages();
                pageCount += lista.size();
                // The first filled print becomes the base and keeps its page format, and pages of
                // later sub-reports are appended to it. With no sub-reports, jasperPrint stays the
                // new empty JasperPrint.
                if(x != 0)
                {
                    for(int i=0; i<lista.size(); i++)
                    {
                        this.jasperPrint.addPage( lista.get(i) );
                    }
                }
                else this.jasperPrint = printTmp;
            }
            
            List<JRPrintPage> pages = this.jasperPrint.getPages();
            
            JRPrintPage page = null;
            JRTemplatePrintText texto = null;
            
            int indicePagina = 1;
            
            /* O último elemento de cada página é o texto com o número da página */
            for (Iterator<JRPrintPage> it = pages.iterator(); it.hasNext();)
            {
                page = it.next();
                // Each page's last element must be a JRTemplatePrintText. Pages are renumbered 1
                // to n over the merged result, overwriting what the template printed, so the
                // example above reads 1 to 5.
                texto = (JRTemplatePrintText) (page.getElements()).get((page.getElements().size() - 1));
                texto.setText(String.valueOf(indicePagina++));
            }
            
            this.preparado = true;
        }
    }

    public void preparaNaoPaginado()
    {
        if( !this.isPreparado() )
        {
            // Same merge as preparaPaginado, but page texts stay as the templates filled them from
            // their pagInicial values.
            int pageCount = 1;
            this.jasperPrint = new JasperPrint();
            int y = this.getRelatorios().size();
            for( int x = 0; x < y; x++ )
            {
                this.addParametro( this.PARAM_PAG_INICIAL, String.valueOf(pageCount), x );
                JasperPrint printTmp = this.getRelatorios().get(x).obterPaginas();
                List<JRPrintPage> lista = printTmp.getPages();
                pageCount += lista.size();
                if(x != 0)
                {
                    for(int i=0; i<lista.size(); i++)
                    {
                        this.jasperPrint.addPage( lista.get(i) );
                    }
                }
                else this.jasperPrint = printTmp;
            }
            this.preparado = true;
        }
    }
    
	
	
	@Override
	public void visualizar()
	{
		try
		{
			this.prepara();
						
			PPGDJasperViewer viewer = null;
			boolean continua = true;
			
			// Viewer creation is retried up to 500 times, logging each exception; continua turns
			// false on the first success.
			int numMaxTentativas = 500;
			int i = 0;
			
			while( continua && i++ < numMaxTentativas )
			{
				try 
				{
					viewer = new PPGDJasperViewer( this.jasperPrint, false , new Locale("pt","BR") );
					continua = false;
				}
				catch(Exception e)
				{
					System.out.println("erro " + i + ": " + e);
				}
			}

			viewer.setTitle( this.getTitulo() );
			// Uses the icon of the first AWT frame, so at least one frame must already exist.
			viewer.setIconImage( Frame.getFrames()[ 0 ].getIconImage() );
			viewer.setVisible(true);		
			
			// On the first loss of focus the viewer is brought back to the front once; later
			// losses are ignored.
			viewer.addWindowFocusListener(new WindowFocusListener() { 
		        private boolean firstLost = true;
		        
		        @Override
		        public void windowLostFocus(WindowEvent e) {
		            if (firstLost) {
		                e.getWindow().toFront();
		                firstLost = false; // only allow this one time
		            }
		        }

				@Override
				public void windowGainedFocus(WindowEvent e) {
					
				}
		    });
		}
		catch( Exception e )
		{
			System.out.println( "Houve um erro ao tentar gerar a impressão: " + e.getMessage() );
			System.out.println( "Classe: RelatorioultiploXMLGCAP, método: visualizar()" );
			e.printStackTrace();
		}
	}

	/**
	 * Applies to every current sub-report and is remembered for ones added later. The indexed
	 * overload below changes only one sub-report and is not remembered.
	 */
	public void addParametro( String nome, String valor )
	{
		for( int x = 0; x < this.getRelatorios().size(); x++ )
		{
			this.getRelatorios().get(x).addParametro( nome, valor );
		}
		this.parametros.add( new DuplaParam(nome, valor) );
	}
	
	public void addParametro( String nome, String valor, int indice )
	{
		this.getRelatorios().get(indice).addParametro( nome, valor );
	}
	
	public void addParametro( String nome, Object valor )
	{
		for( int x = 0; x < this.getRelatorios().size(); x++ )
		{
			this.getRelatorios().get(x).addParametro( nome, valor );
		}
		this.parametros.add( new DuplaParam(nome, valor) );
	}

	public void addParametroUltimo( String nome, String valor )
	{
		// Changes only the sub-report that is last at this moment and is not remembered for later
		// ones.
		this.getRelatorios().get( this.getRelatorios().size()-1 ).addParametro( nome, valor );
	}

	public List<DuplaParam> getAllParametro()
	{
		return this.parametros;
	}
	
	@Override
	public String getTitulo()
	{
		return titulo;
	}

	@Override
	public void setTitulo(String aTitulo)
	{
		titulo = aTitulo;
	}

	@Override
	public boolean isHabilitado()
	{
		// Always reports disabled, and setHabilitado ignores its argument.
		return false;
	}

	@Override
	public void setHabilitado(boolean aHabilitado)
	{
	}
	
	@Override
	public boolean isPreparado()
	{
		return this.preparado;
	}

	public int getQtdPaginas()
	{
		// -1 means prepara has not run yet; afterwards the result is the merged page count.
		int qtd = -1;
		
		if ( this.isPreparado() )
		{
			qtd = this.jasperPrint.getPages().size();
		}
		
		return qtd;
	}

	public void setRelatorios(List<RelatorioXML> relatorios)
	{
		this.relatorios = relatorios;
	}

	public List<RelatorioXML> getRelatorios()
	{
		return relatorios;
	}

	private class DuplaParam
	{
		String nome; Object valor; 
		public String getNome() { return nome; }
		public Object getValor() { return valor; }

		public DuplaParam( String nome, Object valor ) 
		{ 
			this.nome = nome; this.valor = valor;  
		}
	}

	public String getNomeArquivo()
	{
		return this.nomeArquivo;
	}

    public boolean isPaginado() {
        return paginado;
    }

    public void setPaginado(boolean paginado) {
        this.paginado = paginado;
    }
}
