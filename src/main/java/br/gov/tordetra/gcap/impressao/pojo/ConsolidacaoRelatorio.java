/*
 * Wraps a Consolidacao for a report, together with a title chosen when the object is built. One
 * constructor takes a single alienation, uses its own Consolidacao, and picks a title from its
 * type. The other takes a Consolidacao that is already built, such as the sum made in
 * RelatorioUtil, and uses the general title. The getters format the Consolidacao's values at call
 * time, under report-specific names.
 */
package br.gov.tordetra.gcap.impressao.pojo;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;

/**
 * Classe que define o nome do relatório
 * 
 */
public class ConsolidacaoRelatorio
{
	private Consolidacao consolidacao;
	private String titulo;
	
	/**
	 * The title depends on the runtime type of the alienation, so it is set here once and never
	 * changes.
	 */
	public ConsolidacaoRelatorio(Alienacao pBem)
	{
		consolidacao = pBem.getConsolidacao();
		configuraTitulo(pBem);
	}
	
	public ConsolidacaoRelatorio(Consolidacao itemDadosConsolidacao) 
	{
		this.consolidacao = itemDadosConsolidacao;
		configuraTituloGeral();
	}

	/**
	 * configura titulo para Consolidacao Geral
	 * 
	 */
	private void configuraTituloGeral()
	{
		this.titulo = "CONSOLIDAÇÃO GERAL";
	}

	/**
	 * configura titulo para Alienacao
	 * 
	 * @param pBem
	 */
	private void configuraTitulo(Alienacao pBem)
	{
        // The order of checks matters: participação societária is tested first, then bem móvel,
        // which is split by whether it was acquired in Brazil. Any other alienation gets the bem
        // imóvel title.
        if (pBem instanceof AlienacaoParticipacaoSocietaria)
        {
            this.titulo = "CONSOLIDAÇÃO DAS PARTICIPAÇÕES SOCIETÁRIAS";
        }
        else if(pBem instanceof AlienacaoBemMovel)
        {
        	if(((AlienacaoBemMovel) pBem).getBemMovel().isAdquiridoNoBrasil()) {
        		this.titulo = "CONSOLIDAÇÃO DO BEM MÓVEL NO BRASIL";
        	} else {
        		this.titulo = "CONSOLIDAÇÃO DO BEM MÓVEL NO EXTERIOR";
        	}
        }
        else
        {
            this.titulo = "CONSOLIDAÇÃO DO BEM IMÓVEL";
        }		
	}
	
	/**
	 * Retorna o titulo
	 * 
	 */
	public String getTitulo()
	{
		return titulo;
	}

	/**
	 * Retorna o valor a pagar diferido dos anos anteriores
	 * 
	 */
	public String getPagarDiferidoAnosAnteriores()
	{
		return consolidacao.getImpostoDiferidoAnosAnteriores().formatado();
	}
	
	
	/**
	 * Retorna o valor a pagar referente a alienação no exercicio
	 * 
	 */
	public String getPagarReferenteExercicio()
	{
		return consolidacao.getImpostoReferenteAlienacaoAnoAtual().formatado();
	}

	
	/**
	 * Retorna o valor total a pagar 
	 * 
	 */
	public String getPagarTotal()
	{
		// For a general consolidation built by RelatorioUtil, this is the sum of prior-years
		// deferred tax plus current-year alienation tax over all items.
		return consolidacao.getImpostoTotal().formatado();
	}
	
	public String getPagarDevidoReferenteExercicio()
	{
		return consolidacao.getImpostoDevidoAnoAtual().formatado();
	}
	
	public String getPagarDiferidoAnosPosteriores()
	{
		return consolidacao.getImpostoDiferidoAnosPosteriores().formatado();
	}
	
	
	
	public String getPagoTotal()
	{
		return consolidacao.getTotalImpostoPago().formatado();
	}
	
	/**
	 * Maps the exempt total to TotalRendIsentosNaoTributaveis.
	 */
	public String getIsentoTotal()
	{
		return consolidacao.getTotalRendIsentosNaoTributaveis().formatado();
	}
	
	public String getIRNaFonte()
	{
		return consolidacao.getValorIRF().formatado();
	}
	
	/**
	 * Maps the exclusive total to TotalRendSujeitosTributacao.
	 */
	public String getExclusivaTotal()
	{
		return consolidacao.getTotalRendSujeitosTributacao().formatado();
	}
}
