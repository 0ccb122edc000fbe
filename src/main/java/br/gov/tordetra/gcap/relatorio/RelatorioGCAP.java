/*
 * Builds one merged Jasper report from GCAP demonstrativos, then prints it, shows it or exports it
 * as PDF. Each public action first calls preparar. For every demonstrativo, preparar builds a
 * fresh RelatorioMultiploXMLGCAP holding the title and file name. It then asks the subclass,
 * through the abstract adicionarRelatorios overloads, to append sub-reports for each bem imóvel,
 * bem móvel and participação societária, in that order, plus an optional consolidated one. The
 * collected sub-report list replaces the list of the last wrapper built, and isValido checks it
 * before the action runs.
 */
package br.gov.tordetra.gcap.relatorio;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * @see RelatorioMultiploXMLGCAP
 */
public abstract class RelatorioGCAP implements ConstantesRelatorioIf 
{	
	protected static final String CODIGO_RECEITA_BRASIL = "4600";

	protected static final String CODIGO_RECEITA_EXTERIOR = "0473";
	
	/**
	 * Demonstrativos to report on, in output order; the single-demonstrativo constructor wraps its
	 * argument in a one-element array.
	 */
	protected DemonstrativoGCAP[] arrayDemonstrativos;
	/**
	 * Left null by the array constructor, which makes preparar list every item. When set, all
	 * three rows are read, so none may be null, and each value must be a valid position in its
	 * list or get throws IndexOutOfBoundsException.
	 */
	protected int arrayItemDados[][];
	/**
	 * Built by preparar and null before its first call; isValido reads it, so isValido must only
	 * run after preparar.
	 */
	RelatorioMultiploXMLGCAP relatorio;
	
	/* Se true, adiciona também o relatório consolidado de cada demonstrativo */ 
	protected boolean gerarConsolidadoGeral = false;
	
	/**
	 * Cria uma nova instância de relatório do GCAP para uma lista de demonstrativos.
	 * 
	 * @param pDemonstrativos lista de demonstrativos populada
	 */
	public RelatorioGCAP(DemonstrativoGCAP[] pDemonstrativos)
	{
		arrayDemonstrativos = pDemonstrativos;
	}
	
	/**
	 * Cria uma nova instância de relatório do GCAP para um demonstrativo.
	 * 
	 * @param pDemonstrativo demonstrativo do qual será feito o relatório
	 * @param pItemDados arranjo da forma pItemDados[i]  
	 *                                   índice 0 imóvel
	 *                                   índice 1 móvel
	 *                                   índice 2 participação societária.
	 * 		                              Para cada índice: vetor de índices dos itens na lista do demonstrativo.
	 * 							          Nulo: todos os itens serão listados. 
	 */
	public RelatorioGCAP(DemonstrativoGCAP pDemonstrativo, int[][] pItemDados)
	{
		arrayDemonstrativos = new DemonstrativoGCAP[] { pDemonstrativo };
		arrayItemDados = pItemDados;
	}

	/**
	 * Subclass hook that appends zero or more sub-reports for one item to relatorios; the three
	 * overloads are called once per selected item, in list or selection order.
	 */
	protected abstract void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP pDemonstrativo, ItemDadosBemImovel pBemImovel);

	protected abstract void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP pDemonstrativo, ItemDadosBemMovel pBemMovel);
	
	protected abstract void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP pDemonstrativo, ItemDadosPSocietarias pPSocietaria);

	/**
	 * Called once per demonstrativo, after all its items, and only when gerarConsolidadoGeral is
	 * true.
	 */
	protected abstract void adicionarRelatorioConsolidado(List<RelatorioXML> relatorios, DemonstrativoGCAP pDemonstrativo);
	
	/* Determina se o relatório manterá a numeração original do Jasper (isPaginado false) ou renumerará 
	 * as páginas do relatório montado (isPaginado true) */
	protected abstract boolean isPaginado();

	public void imprimir()
	{
		preparar();
		if ( isValido() )
		{
			relatorio.imprimir();		
		}
	}
	
	public void visualizar()
	{
		preparar();
		if ( isValido() )
		{
			relatorio.visualizar();
		}
	}

	public void gerarPDF() 
	{
		preparar();
		if ( isValido() )
		{
			relatorio.gerarPDF();
		}
	}

	/**
	 * Returns false when preparar produced no sub-reports. A warning dialog is shown only for
	 * RelatorioDarf and RelatorioDemonstrativo instances; other subclasses just get false.
	 */
	public boolean isValido()
	{
		if (relatorio.getRelatorios().isEmpty())
		{
			if (this instanceof RelatorioDarf)
			{
				Dialogs.showWarning("NaoExistemDadosRelatorioDarf");
			}
			
			if (this instanceof RelatorioDemonstrativo)
			{
				Dialogs.showWarning("NaoExistemDadosRelatorioDemonstrativo");
			}
			
			return false;
		}
		else
			return true;
	}
	
	/* Monta o relatório. Veja métodos auxiliares para entender melhor sua função */
	protected void preparar()
	{
		// One list shared by all demonstrativos, so sub-reports come out grouped by demonstrativo
		// in array order.
		List<RelatorioXML> lRelatorios = new ArrayList<RelatorioXML>();
		
		for ( DemonstrativoGCAP demonstrativo : arrayDemonstrativos )
		{
			// Reassigned on each pass, so with several demonstrativos only the last wrapper is
			// kept: the title and PDF name come from the last demonstrativo, while the sub-reports
			// of all of them stay in lRelatorios.
			relatorio = adicionarDadosBasicosAoRelatorio( demonstrativo );

			if ( arrayItemDados == null )
			{
				adicionarBensAoRelatorio( lRelatorios, demonstrativo );				
			}else{
				adicionarBensEspecificadosAoRelatorio( lRelatorios, demonstrativo );
			}
			
			if ( gerarConsolidadoGeral )
			{
				adicionarRelatorioConsolidado( lRelatorios, demonstrativo );
			}
		}

		// Replaces the placeholder sub-report added by the wrapper constructor. At least one
		// demonstrativo is needed so that relatorio has been built.
		relatorio.setRelatorios( lRelatorios );
	}
	
	/* Título do documento, nome do arquivo. */
	private RelatorioMultiploXMLGCAP adicionarDadosBasicosAoRelatorio( DemonstrativoGCAP demonstrativo )
	{
		Data dataInicio = demonstrativo.getIdDemonstrativo().getDataInicioPermanencia();
		Data dataFim = demonstrativo.getIdDemonstrativo().getDataFimPermanencia();

		// Day, month and year are joined with no separator, and the same is done for the end date.
		String strInicio = dataInicio.getDia() + "" + dataInicio.getMes() + "" + dataInicio.getAno();
		String strFim = dataFim.getDia() + "" + dataFim.getMes() + "" + dataFim.getAno();

		// CPF, start, end, program name and exercise are joined by hyphens. With .pdf appended
		// this becomes the saved file name, and with a prefix it becomes the window title.
		String lNomeArquivoDisco = demonstrativo.getIdDemonstrativo().getCpfDeclarante().asString() + "-" + strInicio + "-" + strFim + "-" + ConstantesGlobais.NOME_PROGRAMA
				+ "-" + ConstantesGlobais.EXERCICIO;
		String lNomeArquivoPdfGerado = lNomeArquivoDisco + ".pdf";

		/* Esta string será mostrada no título do relatório, mas não aparecerá no arquivo gerado em disco. */
		String lTituloRelatorio = "Título do Relatório: " + lNomeArquivoDisco;

		// The template name given here only feeds the placeholder sub-report, which preparar later
		// replaces through setRelatorios.
		RelatorioMultiploXMLGCAP relatorio = new RelatorioMultiploXMLGCAP( lTituloRelatorio, "Nome do relatório: também não importa",
				"", "/classe", lNomeArquivoPdfGerado );
        // Passes the subclass choice on, so the wrapper knows whether to renumber the merged
        // pages.
        relatorio.setPaginado(isPaginado());
		return relatorio;
	}
	
	/* Complementa o relatório com os itens de todo o demonstrativo */
	private void adicionarBensAoRelatorio( List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo )
	{
		adicionarBensImoveisAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensMoveisAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensParticipacaoSocietariaAoRelatorio(lRelatorios, demonstrativo);
	}
	
	private void adicionarBensEspecificadosAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) 
	{
		adicionarBensImoveisEspecificadosAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensMoveisEspecificadosAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensPSEspecificadosAoRelatorio(lRelatorios, demonstrativo);
	}

	private void adicionarBensPSEspecificadosAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) 
	{
		List<ObjetoNegocio> participacoes = demonstrativo.getParticipacoesSocietarias().recuperarLista();
		
		// Iterates the selection, not the list, so items come out in selection order and a
		// repeated index yields that item's sub-reports twice; an empty row adds nothing.
		for( int i = 0; i < arrayItemDados[2].length; i++ )
		{
			// The cast requires the participações list to hold ItemDadosPSocietarias; any other
			// element type throws ClassCastException.
			adicionarRelatorios( lRelatorios, demonstrativo, (ItemDadosPSocietarias) participacoes.get( arrayItemDados[2][i] ) );
		}
	}

	private void adicionarBensMoveisEspecificadosAoRelatorio( List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) 
	{
		List<ObjetoNegocio> bensMoveis = demonstrativo.getBensMoveis().recuperarLista();

		for( int i = 0; i < arrayItemDados[1].length; i++ )
		{
			adicionarRelatorios( lRelatorios, demonstrativo, (ItemDadosBemMovel) bensMoveis.get( arrayItemDados[1][i] ) );
		}
	}

	private void adicionarBensImoveisEspecificadosAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) 
	{
		List<ObjetoNegocio> bensImoveis = demonstrativo.getBensImoveis().recuperarLista();
		
		for( int i = 0; i < arrayItemDados[0].length; i++ )
		{
			adicionarRelatorios( lRelatorios, demonstrativo, (ItemDadosBemImovel) bensImoveis.get( arrayItemDados[0][i] ) );
		}		
	}
	
	private void adicionarBensImoveisAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo)
	{
		List<ObjetoNegocio> lBensImoveis = demonstrativo.getBensImoveis().recuperarLista();
		
		// Full listing in stored list order; an empty list adds nothing for this kind of item.
		for( int i = 0; i < lBensImoveis.size(); i++ )
		{
			adicionarRelatorios(lRelatorios, demonstrativo, (ItemDadosBemImovel) lBensImoveis.get(i) );
		}
	}
	
	private void adicionarBensMoveisAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo)
	{
		List<ObjetoNegocio> lBensMoveis = demonstrativo.getBensMoveis().recuperarLista();

		for( int i = 0; i < lBensMoveis.size(); i++ )
		{
			adicionarRelatorios( lRelatorios, demonstrativo, (ItemDadosBemMovel) lBensMoveis.get(i) );
		}
	}
	private void adicionarBensParticipacaoSocietariaAoRelatorio( List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo )
	{
		List<ObjetoNegocio> lParticipacoes = demonstrativo.getParticipacoesSocietarias().recuperarLista();
		
		for( int i = 0; i < lParticipacoes.size(); i++ )
		{
			adicionarRelatorios( lRelatorios, demonstrativo, (ItemDadosPSocietarias) lParticipacoes.get(i) );
		}
	}
}
