/*
 * Singleton helper for report data. It adds the per-alienação consolidations of a demonstrativo
 * into one Consolidacao and decides whether a movable-asset sale should trigger the small-value
 * question. It also builds the confirmation message that sets an accumulated value against the
 * exemption limit for a month/year.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.Acumulador;

import classes.Calendario;
import classes.Mensagens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class RelatorioUtil {
	/**
	 * Created eagerly and reached only through getInstancia, since the constructor is private.
	 */
	private static RelatorioUtil relatorioUtil = new RelatorioUtil();
	
	private RelatorioUtil(){
		
	}
	
	public static RelatorioUtil getInstancia(){
		return relatorioUtil;
	}

	public Consolidacao getConsolidacaoDemonstrativo(DemonstrativoGCAP demonstrativoGCAP){
		Consolidacao consolidacao = obterTodasConsolidacoes(demonstrativoGCAP);
		return consolidacao;
	}

	/**
	 * Sums each field of every item's Consolidacao into a fresh one. impostoTotal is the sum over
	 * items of the earlier-years deferred tax plus the current-year alienação tax, kept in
	 * acumTotal and assigned after the loop; items (100, 50) and (0, 30) give 180.
	 */
	private Consolidacao obterTodasConsolidacoes(DemonstrativoGCAP demonstrativoGCAP) {
		List listaTodosBens = obterTodosBens(demonstrativoGCAP);
		
		Consolidacao consolidacao = new Consolidacao();
		Acumulador acumTotal = new Acumulador();

		for (Iterator iter = listaTodosBens.iterator(); iter.hasNext();) {
			Alienacao alienacao = (Alienacao) iter.next();

			Consolidacao conso = alienacao.getConsolidacao();
			
			consolidacao.getImpostoDiferidoAnosAnteriores().acumular('+', conso.getImpostoDiferidoAnosAnteriores());
			consolidacao.getImpostoReferenteAlienacaoAnoAtual().acumular('+', conso.getImpostoReferenteAlienacaoAnoAtual());
			acumTotal.acumular('+', conso.getImpostoDiferidoAnosAnteriores().calcular('+', conso.getImpostoReferenteAlienacaoAnoAtual()));
			consolidacao.getImpostoDevidoAnoAtual().acumular('+', conso.getImpostoDevidoAnoAtual());
			consolidacao.getImpostoDiferidoAnosPosteriores().acumular('+', conso.getImpostoDiferidoAnosPosteriores());

			consolidacao.getTotalImpostoPago().acumular('+', conso.getTotalImpostoPago());
			consolidacao.getTotalRendIsentosNaoTributaveis().acumular('+', conso.getTotalRendIsentosNaoTributaveis());
			consolidacao.getTotalRendSujeitosTributacao().acumular('+', conso.getTotalRendSujeitosTributacao());
			consolidacao.getValorIRF().acumular('+', conso.getValorIRF());
		}
		consolidacao.getImpostoTotal().atribuir(acumTotal);
		
		return consolidacao;
	}
	
	/**
	 * Only the móveis collection is gathered, so the consolidation covers movable-asset items
	 * only.
	 */
	private List<ObjetoNegocio> obterTodosBens(DemonstrativoGCAP demonstrativoGCAP){
		List todosBens = new ArrayList<ObjetoNegocio>();
		
		todosBens.addAll(demonstrativoGCAP.getBensMoveis().itens());
		
		return todosBens;
		
	}
    
	/**
	 * Works out the sale value in reais: the plain value for assets acquired in Brazil, otherwise
	 * the dollar value times the dollar rate on the alienação date. For example, 10.000,00 × 5,00
	 * = 50.000,00 is above the limit, so the answer is false.
	 */
	public Boolean exibirPerguntaBemPequenoValor(AlienacaoBemMovel alienacaoBemMovel) {
		boolean existeExibir = false;
		Acumulador acumValorAlienacao = new Acumulador();
		
		if (alienacaoBemMovel.getBemMovel().isAdquiridoNoBrasil()) {
			acumValorAlienacao.atribuir(alienacaoBemMovel.getValorAlienacao());
		}
		else {
			acumValorAlienacao.atribuir(alienacaoBemMovel.getValorAlienacaoDolar().calcular('*', alienacaoBemMovel.getCotacaoDolarDataAlienacao()));
		}
		
		// True only when the value is at most the literal limit, written in Brazilian number
		// format, and the alienação year equals the current year.
		if(acumValorAlienacao.comparacao("<=", "35.000,00") &&
			Calendario.getAnoAtual().equals(alienacaoBemMovel.getDataAlienacao().getAno())){
			existeExibir = true;
		}
		return existeExibir;
	}    
	
	public static String getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(
		final Data dataInicialTVM,
		final String valorAcumulado) {
		
		String mesAno = "";

		// Drops the first three characters of the formatted date, so a dd/mm/aaaa form becomes
		// mm/aaaa; a non-empty but invalid date leaves mesAno as an empty string.
		if (!dataInicialTVM.isVazio() && dataInicialTVM.isValido()) {
			mesAno = dataInicialTVM.formatado().substring(3);
		}
		
		// An empty date gets the literal placeholder text instead of a month/year.
		if (dataInicialTVM.isVazio()) {
			mesAno = "mês/ano";
		}
		
		return Mensagens.getMensagem("ConfirmaValorBensMes", 
			new String[]{mesAno, valorAcumulado}); 
	}
}
