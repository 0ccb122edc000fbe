/*
 * Produces a report listing demonstrativo identifiers, with print, view and PDF actions that each
 * rebuild it through preparar and then delegate to RelatorioMultiploXMLGCAP. adicionarDados builds
 * one sub-report from relDemonstrativos.jasper, whose parameters carry the general settings and
 * the identifier list.
 */
package br.gov.tordetra.gcap.relatorio;

import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;

public class RelatorioListaDemonstrativos implements ConstantesRelatorioIf {
	
	public static final String TITULO_RELATORIO = "GCAP - Lista de Demonstrativos";
	
	/**
	 * Handed to the template as the listaDemonstrativos parameter.
	 */
	private List<IdentificadorDemonstrativo> listaDemonstrativos;

	private RelatorioMultiploXMLGCAP relatorio;
	
	private String anoCalendario;

	private String pais;

	public RelatorioListaDemonstrativos(List<IdentificadorDemonstrativo> listaDemonstrativos, String anoCalendario) {
		
		this.listaDemonstrativos = listaDemonstrativos;
		
		this.anoCalendario = anoCalendario;
	}

	private RelatorioMultiploXMLGCAP criaRelatorioFisico() {
		// Program name, a hyphen, then the title followed directly by the exercise, with no
		// separator between those two; .pdf is appended for the saved file.
		String lNomeArquivoDisco = ConstantesGlobais.NOME_PROGRAMA 
																+ "-" 
																+ TITULO_RELATORIO
																+ ConstantesGlobais.EXERCICIO;
		String lNomeArquivoPdfGerado = lNomeArquivoDisco + ".pdf";

		/* Esta string será mostrada no título do relatório, mas não aparecerá no arquivo gerado em disco. */
		String lTituloRelatorio = "Título do Relatório: " + lNomeArquivoDisco;

		RelatorioMultiploXMLGCAP relatorio = new RelatorioMultiploXMLGCAP( lTituloRelatorio, "Nome do relatório: também não importa",
				"", "/classe", lNomeArquivoPdfGerado );
		
        // Keeps Jasper's own page numbers, since only one sub-report is produced.
        relatorio.setPaginado(false);

		return relatorio;		
	}
	
	public void imprimir() {
		preparar();
		if ( isValido() ) {
			relatorio.imprimir();
		}
	}

	/**
	 * Always true, so every action goes ahead even when the list is empty.
	 */
	private boolean isValido() {
		return true;
	}

	public void visualizar() {
		preparar();
		if ( isValido() ) {
			relatorio.visualizar();
		}
	}

	public void gerarPDF() {
		preparar();
		if ( isValido() ) {
			relatorio.gerarPDF();
		}
	}

	/**
	 * Rebuilds the report and its sub-report list on every call, replacing the placeholder the
	 * new report holds, so the current list is used.
	 */
	protected void preparar() {
		relatorio = criaRelatorioFisico();
		List<RelatorioXML> lRelatorios = new ArrayList<RelatorioXML>();
		adicionarDados( lRelatorios );
		relatorio.setRelatorios( lRelatorios );
	}

	protected void adicionarDados(List<RelatorioXML> pRelatorios) {
		// Built under the /classe root with an empty XML argument; it is the only entry of the
		// list that replaces the wrapper's placeholder.
		RelatorioXML relatorio = new RelatorioXML( TITULO_RELATORIO, "relDemonstrativos.jasper", "","/classe" );
		adicionarParametrosGerais(relatorio);
		adicionaParametroCabecalho(relatorio);
		adicionaParametroDemonstrativos(relatorio);
		pRelatorios.add(relatorio);
	}

	private void adicionaParametroDemonstrativos(RelatorioXML pRelatorio) {
		
		
		pRelatorio.addParametro("listaDemonstrativos", listaDemonstrativos);
	}

	private void adicionaParametroCabecalho(RelatorioXML pRelatorio) {
	}
	
    /**
     * Static, so it uses no instance state. PATH and SUBREPORT_DIR are left empty, the icon is a
     * relative resource path and anoCalendario is filled from ConstantesGlobais.EXERCICIO.
     */
    public static void adicionarParametrosGerais(RelatorioXML pRelatorio) {
        pRelatorio.addParametro("PATH", "");
        pRelatorio.addParametro("SUBREPORT_DIR", "");
        pRelatorio.addParametro("icone", "imagens/brasao.jpg" );
        pRelatorio.addParametro("anoCalendario", ConstantesGlobais.EXERCICIO);        
    }
}
