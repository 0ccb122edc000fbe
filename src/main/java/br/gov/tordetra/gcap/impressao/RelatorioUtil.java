/*
 * Shared singleton of report helpers for the demonstrative. It totals the tax and income figures
 * of every movable-goods sale into one Consolidacao. It decides whether to ask about the
 * small-value exemption, and it builds the confirmation text that compares the sale value with the
 * exemption limit.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import classes.AnoExercicio;
import classes.Mensagens;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class RelatorioUtil {
	
	private static RelatorioUtil relatorioUtil = new RelatorioUtil();
	
	private RelatorioUtil(){}

	public static RelatorioUtil getInstancia(){			
		return relatorioUtil;
	}
	

	public Consolidacao getConsolidacaoDemonstrativo(DemonstrativoGCAP demonstrativoGcap){
				
		return obterTodasConsolidacoes(demonstrativoGcap);
	}
	
	/**
	 * Each field is summed across items. The total tax is the sum, per item, of tax deferred from
	 * earlier years plus tax on this year's sales. For example, items with 100 plus 50 and 20 plus
	 * 0 give 170.
	 */
	private Consolidacao obterTodasConsolidacoes(DemonstrativoGCAP demonstrativo) {
		
		// Only movable goods are collected, and every item must be an Alienacao or the cast below
		// fails.
		List<ObjetoNegocio> l = obterTodosBens(demonstrativo);
		Consolidacao consolidacaoTodos = new Consolidacao();
		CampoNumericoNaoNegativo imposto = new CampoNumericoNaoNegativo(); // imposto alienacao = imposto diferido em anos anteriores + imposto referente a alienacao de bens do ano atual
		int tam = l.size(); 
		for (int i = 0; i < tam; i++) { 
			ObjetoNegocio bem = l.get(i);
			Alienacao alienacao = (Alienacao) bem;
			Consolidacao consolidacaoTmp = alienacao.getConsolidacao(); 			
			
			// soma todos os campos relevantes da consolidacao do bem
			consolidacaoTodos.getImpostoDiferidoAnosAnteriores().acumular('+', consolidacaoTmp.getImpostoDiferidoAnosAnteriores());
			consolidacaoTodos.getImpostoReferenteAlienacaoAnoAtual().acumular('+', consolidacaoTmp.getImpostoReferenteAlienacaoAnoAtual());
			imposto.acumular('+', consolidacaoTmp.getImpostoDiferidoAnosAnteriores().calcular('+', consolidacaoTmp.getImpostoReferenteAlienacaoAnoAtual()));
			consolidacaoTodos.getImpostoDevidoAnoAtual().acumular('+', consolidacaoTmp.getImpostoDevidoAnoAtual());
			consolidacaoTodos.getImpostoDiferidoAnosPosteriores().acumular('+', consolidacaoTmp.getImpostoDiferidoAnosPosteriores());
			consolidacaoTodos.getTotalImpostoPago().acumular('+', consolidacaoTmp.getTotalImpostoPago());
			consolidacaoTodos.getTotalRendIsentosNaoTributaveis().acumular('+', consolidacaoTmp.getTotalRendIsentosNaoTributaveis());
			consolidacaoTodos.getTotalRendSujeitosTributacao().acumular('+', consolidacaoTmp.getTotalRendSujeitosTributacao());
			consolidacaoTodos.getValorIRF().acumular('+', consolidacaoTmp.getValorIRF());
		}
		// The total tax is set once after the loop, from the separate accumulator.
		consolidacaoTodos.getImpostoTotal().atribuir(imposto);
		return consolidacaoTodos;
	}

	private List<ObjetoNegocio> obterTodosBens(DemonstrativoGCAP demonstrativo) {
		ArrayList<ObjetoNegocio> l = new ArrayList<ObjetoNegocio>();
		l.addAll(demonstrativo.getBensMoveis().itens());
		return l;
	}
	
	/**
	 * Returns true only when the sale value is at most the exemption value and the sale year
	 * equals the exercise year. Goods acquired abroad use the dollar amount times the exchange
	 * rate at the sale date, for example 10,000 times 5 gives 50,000.
	 */
	public Boolean exibirPerguntaBemPequenoValor(AlienacaoBemMovel abm) {
		boolean r = false;
		CampoNumericoNaoNegativo vl = new CampoNumericoNaoNegativo();		
		if(abm.getBemMovel().isAdquiridoNoBrasil()){
			vl.atribuir(abm.getValorAlienacao());
		} else {
			vl.atribuir(abm.getValorAlienacaoDolar().calcular('*', abm.getCotacaoDolarDataAlienacao()));
		}		
		if(vl.comparacao("<=", abm.getValorIsencaoAsString()) && AnoExercicio.obterAno().equals(abm.getDataAlienacao().getAno())){
			r = true;
		}		
		return r;
	}

	/**
	 * Builds the confirmation message from a month/year label and the exemption value. The label
	 * is the formatted date minus its first three characters, for example month/year when the date
	 * is formatted day/month/year. An empty date gives the placeholder mês/ano, and a filled but
	 * invalid date leaves the label empty.
	 */
	public static String getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(Data dtAl, String valorIsencao){
		String mesAno = "";
		if(!dtAl.isVazio() && dtAl.isValido())
			mesAno = dtAl.formatado().substring(3);
		if(dtAl.isVazio())
			mesAno = "mês/ano";
		return Mensagens.getMensagem("ConfirmaValorBensMes",new String[]{mesAno,valorIsencao});
	}
}
