package br.gov.tordetra.gcap.negocio.bo;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCPGC;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Classe responsavel pela consolidacao do demonstrativo IRPF GCAP.
 *
 */
public class ConsolidacaoBO {
	
	/**
	 * The single instance is created eagerly when the class loads. The class holds no state, so it
	 * can be shared.
	 */
	private static ConsolidacaoBO consolidacaoBO = new ConsolidacaoBO();   

	/**
	 * Construtor privado.
	 *  
	 */
	private ConsolidacaoBO() {

	}

	/**
	 * Metodo de singleton.
	 * 
	 * @return ConsolidacaoBO
	 *  
	 */
	public static ConsolidacaoBO getInstancia() {
		return consolidacaoBO;
	}

	/**
	 * Metodo que consolida um ItemDados
	 * 
	 * @param pBem
	 *
	 */
	protected void calcularConsolidacao(ItemDados pBem) {
		// Any good that is not a cash sale takes the installment path.
		if(pBem.isAlienacaoVista()) { 
			calcularConsolidacaoAVista(pBem);
		} else {
			calcularConsolidacaoAPrazo(pBem);
		}
	}
	
	private void calcularConsolidacaoAVista(ItemDados pBem) { 
		
		ItemDadosConsolidacao lConsolidacao = pBem.getConsolidacao();
		Data lDataAlienacao = pBem.getDataAlienacao();
		
		// Imposto a Pagar Diferido de Anos Anteriores
		lConsolidacao.getImpostoAPagarDiferidoDeAnosAnteriores().setConteudo(Long.valueOf(0L));
		
		// Imposto a Pagar Referente a Alienacao no Exercicio
		lConsolidacao.getImpostoAPagarReferenteAlienacaoExercicio().setConteudo(pBem.getImpostoDevido());
		
		// Imposto a Pagar Total
		lConsolidacao.getImpostoAPagarTotal().setConteudo(pBem.getImpostoDevido());
		
		// IRRF - (Fonte)
		calcularIRNaFonteAVista(lConsolidacao, pBem);

		// Imposto a Pagar Devido Referente ao Exercicio
		lConsolidacao.getImpostoAPagarDevidoReferenteAoExercicio().setConteudo(pBem.getImpostoDevido());
		// The tax due this year is net of IRRF, so calcularIRNaFonteAVista must run before this
		// line. The result is not clamped and can go below zero.
		lConsolidacao.getImpostoAPagarDevidoReferenteAoExercicio().subtrair(lConsolidacao.getIRNaFonte().getConteudoBigDecimal());

		// Imposto a Pagar Diferido para Anos Posteriores
		lConsolidacao.getImpostoAPagarDiferidoParaAnosPosteriores().setConteudoCompleto(0L);

		// Imposto Pago Total
		lConsolidacao.getImpostoPagoTotal().setConteudo(pBem.getImpostoPago());

		// The income fields are only filled when the sale date is set and its year is not before
		// the exercicio year. Otherwise both fields are zeroed, so old values do not carry over.
		if(!lDataAlienacao.isVazio() && !DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao)) { 
			
			// Rendimentos Isentos e Nao Tributaveis
			lConsolidacao.getRendimentosIsentosNaoTributaveisTotal().setConteudo(calcularRendIsentoNaoTributavel(pBem));

			// Rendimentos Sujeitos a Tributacao Exclusiva
			lConsolidacao.getRendimentosSujeitosTributacaoExclusiva().setConteudo(calcularRendTributacaoExclusiva(pBem));
			
		} else { 
			// Rendimentos Isentos e Nao Tributaveis
			lConsolidacao.getRendimentosIsentosNaoTributaveisTotal().setConteudoCompleto(0L);

			// Rendimentos Sujeitos a Tributacao Exclusiva
			lConsolidacao.getRendimentosSujeitosTributacaoExclusiva().setConteudoCompleto(0L);
		}
		
		
	}	
	
	private void calcularIRNaFonteAVista(ItemDadosConsolidacao lConsolidacao, ItemDados pBem) {
		
		ValorBigDecimal IRNaFonte = new ValorBigDecimal();
		
		if(pBem instanceof ItemDadosPSocietarias) { 
			
			IRNaFonte.setConteudo(((ItemDadosPSocietarias)pBem).getImpostoRendaFonte());
			
		}
		
		// A zero IRRF is always written for non-societaria goods, so any earlier IRRF value on the
		// consolidation is cleared.
		lConsolidacao.getIRNaFonte().setConteudo(IRNaFonte);
		
	}

	/**
	 * Metodo que executa a consolidacao para um Bem de um Contribuinte 
	 * com Alienacoes a Prazo. 
	 * 
	 * @param pBem
	 *
	 */
	private void calcularConsolidacaoAPrazo(ItemDados pBem) {
		
		ItemDadosConsolidacao lConsDet = pBem.getConsolidacao();
		Data lDataAlienacao = pBem.getDataAlienacao();
		
		// Imposto a Pagar referente à Alienacao no Exercicio
		if (lDataAlienacao.isVazio()) {			
			// With no sale date there is no tax for this exercicio. Only amounts deferred from
			// earlier years remain in the total.
			lConsDet.getImpostoAPagarReferenteAlienacaoExercicio().setConteudoCompleto(0L);			
		} else {
			lConsDet.getImpostoAPagarReferenteAlienacaoExercicio().setConteudo(pBem.getImpostoDevido());
		}

		// Imposto a Pagar Diferido de Anos Anteriores + A Pagar Referente à Alienacao Exercicio 
		ValorBigDecimal lImpPagarTotal = lConsDet.getImpostoAPagarDiferidoDeAnosAnteriores().obterCloneValorBigDecimalParaCalculo(false);
		// The deferred-from-earlier-years value is cloned, not used directly, so that adding this
		// year's tax does not change the stored field.
		lImpPagarTotal.somar(lConsDet.getImpostoAPagarReferenteAlienacaoExercicio().getConteudoBigDecimal());
		lConsDet.getImpostoAPagarTotal().setConteudo(lImpPagarTotal);
		
		// IRRF (Fonte) = soma dos IR na Fonte das Parcelas/CPGC
		ValorBigDecimal lImpIRFonte = calcularIRNaFonte(pBem); 
		lConsDet.getIRNaFonte().setConteudo(lImpIRFonte);			

		// Imposto a Pagar Devido Referente ao Exercicio
		if (!lDataAlienacao.isVazio()) {
			
			// The accumulator starts empty and only adds parcels that have imposto pago filled in.
			ValorBigDecimal lValorTotalImpostoDevido = new ValorBigDecimal(null, null, 3, 6);
			
			for (Object obj : pBem.getColCPGC().recuperarLista()) {

				if (pBem instanceof ItemDadosPSocietarias) {
					
					ItemDadosCPGC parcela = (ItemDadosCPGC) obj;
					if (!parcela.getImpostoPago().isVazio()){
						lValorTotalImpostoDevido.somar(parcela.getImpostoAposComp().getConteudoBigDecimal());	
					}
					
				} else {
					
					ItemDadosCPGC parcela = (ItemDadosCPGC) obj;
					if (!parcela.getImpostoPago().isVazio()) {
						lValorTotalImpostoDevido.somar(parcela.getImpostoDevido().getConteudoBigDecimal());
					}
					
				}
				
			}
			
			lConsDet.getImpostoAPagarDevidoReferenteAoExercicio().setConteudo(lValorTotalImpostoDevido);
			
		} else { 
			lConsDet.getImpostoAPagarDevidoReferenteAoExercicio().setConteudoCompleto(0L);
		}
		
		// Imposto a Pagar Diferido para Anos Posteriores
		ValorBigDecimal lImpPagarDifAnosPosteriores = new ValorBigDecimal(null, null, 3, 6);
		lImpPagarDifAnosPosteriores.setConteudo(lConsDet.getImpostoAPagarTotal().getConteudoBigDecimal());
		lImpPagarDifAnosPosteriores.subtrair(lConsDet.getImpostoAPagarDevidoReferenteAoExercicio().getConteudoBigDecimal());
		// Deferred amount = total to pay - amount due this year - IRRF. For example, 1000 total
		// with 300 due now and 50 withheld defers 650. Lines 141, 145 and 172 must already have
		// run, because this reads their stored results.
		lImpPagarDifAnosPosteriores.subtrair(lConsDet.getIRNaFonte().getConteudoBigDecimal());
		lConsDet.getImpostoAPagarDiferidoParaAnosPosteriores().setConteudo(lImpPagarDifAnosPosteriores);
		
		// Imposto Pago Total = soma do imposto pago das parcelas.
		if(!lDataAlienacao.isVazio()) {
			
			ValorBigDecimal lValorTotalImpostoPago = new ValorBigDecimal(null, null, 3, 6);
			
			for (Object obj : pBem.getColCPGC().recuperarLista()) {
				
				ItemDadosCPGC parcela = (ItemDadosCPGC) obj;
				
				if(!parcela.getImpostoPago().isVazio()) {
					lValorTotalImpostoPago.somar(parcela.getImpostoPago().getConteudoBigDecimal());	
				}
				
			}
			
			lConsDet.getImpostoPagoTotal().setConteudo(lValorTotalImpostoPago);
			
		} else {
			lConsDet.getImpostoPagoTotal().setConteudoCompleto(0L);
		}

		// Rendimentos Isentos e Nao Tributaveis e Rendimentos Sujeitos a Tributacao Exclusiva
		if (!lDataAlienacao.isVazio() && !DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao)) {
			
			// Rendimentos Isentos e Nao Tributaveis
			lConsDet.getRendimentosIsentosNaoTributaveisTotal().setConteudo(calcularRendIsentoNaoTributavel(pBem));
			
			// Rendimentos Sujeitos a Tributacao Exclusiva
			lConsDet.getRendimentosSujeitosTributacaoExclusiva().setConteudo(calcularRendTributacaoExclusiva(pBem));
			
		} else {
			lConsDet.getRendimentosIsentosNaoTributaveisTotal().setConteudoCompleto(0L);
			lConsDet.getRendimentosSujeitosTributacaoExclusiva().setConteudoCompleto(0L);
		}

	}
	
	/**
	 * Soma de todo o IR Fonte  pago para o CPGC/Parcela
	 * 
	 * @param pBem
	 *
	 */
	private ValorBigDecimal calcularIRNaFonte(ItemDados pBem) {
		
		ValorBigDecimal IRNaFonte = new ValorBigDecimal();
		
		if(pBem.isAlienacaoPrazo()) {
		
			ColecaoCPGC colecao = pBem.getColCPGC(); 
			
			if (colecao!= null){
				
				// Every parcel's IRRF is added here, including parcels without imposto pago,
				// unlike the totals on lines 159 and 195.
				for (ObjetoNegocio objetoNegocio : colecao.recuperarLista()) {
					ItemDadosCPGC item = (ItemDadosCPGC) objetoNegocio;
					IRNaFonte.somar(item.getImpostoRendaFonte().getConteudoBigDecimal());
				}
				
			}

		}
		
		// A cash-sale participacao societaria replaces any sum with its own IRRF. For a good that
		// is neither prazo nor vista the result stays at zero.
		if(pBem.isAlienacaoVista() && pBem instanceof ItemDadosPSocietarias) { 
		
			IRNaFonte.setConteudo(((ItemDadosPSocietarias)pBem).getImpostoRendaFonte());			
		
		}
		
		return IRNaFonte; 	
	}

	/**
	 * Metodo que executa os calculos dos campos do Rendimentos Isentos e Nao tributaveis. 
	 * 
	 * @return ValorBigDecimal
	 * @param pBem
	 *
	 */
	private ValorBigDecimal calcularRendIsentoNaoTributavel(ItemDados pBem) {
		
		ValorBigDecimal lRendIsentoNaoTributavel = new ValorBigDecimal();
		
		if (pBem.isIsento()) {			
			// Exempt goods report all of resultado1 as exempt income.
			lRendIsentoNaoTributavel = pBem.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
			
		} else {
			lRendIsentoNaoTributavel = pBem.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
			// For a non-exempt good, the exempt part is resultado1 minus resultado5, floored at
			// zero.
			lRendIsentoNaoTributavel.subtrair(pBem.getResultado5().getConteudoBigDecimal());
			if (lRendIsentoNaoTributavel.ehMenorQue(0L, true)) {
				lRendIsentoNaoTributavel = new ValorBigDecimal();
			}
		}
		return lRendIsentoNaoTributavel;		
	}

	/**
	 * Metodo que executa os calculos dos campos da RendaTributacaoExclusiva. 
	 * 
	 * @return ValorBigDecimal
	 * @param pBem
	 *
	 */
	private ValorBigDecimal calcularRendTributacaoExclusiva(ItemDados pBem) {
		
		ValorBigDecimal lRendTributacaoExclusiva = new ValorBigDecimal();
		
		// Exempt goods have no income subject to exclusive taxation and return zero.
		if(!pBem.isIsento()) {
			lRendTributacaoExclusiva = pBem.getResultado5().obterCloneValorBigDecimalParaCalculo(false); 
			// Exclusive income is resultado5 minus tax paid, and for participacoes societarias
			// also minus IRRF. It is floored at zero, so for example 100 - 30 - 80 gives 0.
			lRendTributacaoExclusiva.subtrair(pBem.getImpostoPago().getConteudoBigDecimal());
			
			if (pBem instanceof ItemDadosPSocietarias) {
				lRendTributacaoExclusiva.subtrair(((ItemDadosPSocietarias)pBem).getImpostoRendaFonte().getConteudoBigDecimal());
			}
			
			if(lRendTributacaoExclusiva.ehMenorQue(0L, true)) { 
				lRendTributacaoExclusiva = new ValorBigDecimal(); 	
			}
			
		}
		
		return lRendTributacaoExclusiva; 
	}
	
	
	
	/**
	 * <p>Retorna a soma das consolidacoes de todos os bens (imoveis, moveis e participacoes 
	 * societarias) do demonstrativo do parametro.</p>
	 * 
	 * @param pDemonstrativo <code>DemonstrativoGCAP</code>
	 * @return <code>ItemDadosConsolidacao</code>
	 */
	public ItemDadosConsolidacao getConsolidacaoDemonstrativo(DemonstrativoGCAP pDemonstrativo) {
		
		ItemDadosConsolidacao lConsolidacaoRetorno = obterTodasConsolidacoes(pDemonstrativo);
		return lConsolidacaoRetorno;
	}

	
	
	private ItemDadosConsolidacao obterTodasConsolidacoes(DemonstrativoGCAP pDemonstrativo) {
		
		List<ObjetoNegocio> lLista = obterTodosBens(pDemonstrativo);
		
		// A fresh consolidation object accumulates the sum, so no good's own consolidation is
		// changed. Each field is added as it is stored, so each good must be consolidated before
		// this runs.
		ItemDadosConsolidacao lConsolidacaoSomatorio = new ItemDadosConsolidacao();
		for (ObjetoNegocio objNegocio : lLista) {

			ItemDados lBem = (ItemDados) objNegocio;
			ItemDadosConsolidacao lConsolidacaoItem = lBem.getConsolidacao();
			
			lConsolidacaoSomatorio.getImpostoAPagarDiferidoDeAnosAnteriores().somar(lConsolidacaoItem.getImpostoAPagarDiferidoDeAnosAnteriores().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getImpostoAPagarReferenteAlienacaoExercicio().somar(lConsolidacaoItem.getImpostoAPagarReferenteAlienacaoExercicio().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getImpostoAPagarTotal().somar(lConsolidacaoItem.getImpostoAPagarTotal().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getImpostoAPagarDevidoReferenteAoExercicio().somar(lConsolidacaoItem.getImpostoAPagarDevidoReferenteAoExercicio().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getImpostoAPagarDiferidoParaAnosPosteriores().somar(lConsolidacaoItem.getImpostoAPagarDiferidoParaAnosPosteriores().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getImpostoPagoTotal().somar(lConsolidacaoItem.getImpostoPagoTotal().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getRendimentosIsentosNaoTributaveisTotal().somar(lConsolidacaoItem.getRendimentosIsentosNaoTributaveisTotal().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getRendimentosSujeitosTributacaoExclusiva().somar(lConsolidacaoItem.getRendimentosSujeitosTributacaoExclusiva().getConteudoBigDecimal());
			lConsolidacaoSomatorio.getIRNaFonte().somar(lConsolidacaoItem.getIRNaFonte().getConteudoBigDecimal());			
			
		}
		
		return lConsolidacaoSomatorio;
	}

	
	
	private List<ObjetoNegocio> obterTodosBens(DemonstrativoGCAP pDemonstrativo) {
		
		// Imoveis, moveis and participacoes societarias are gathered into one list. Every entry is
		// then cast to ItemDados in the summing loop.
		List<ObjetoNegocio> lLista = new ArrayList<>();
		
		lLista.addAll(pDemonstrativo.getBensImoveis().recuperarLista());
		lLista.addAll(pDemonstrativo.getBensMoveis().recuperarLista());
		lLista.addAll(pDemonstrativo.getParticipacoesSocietarias().recuperarLista());
		
		return lLista;
	}
	
}
