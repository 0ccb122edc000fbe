/*
 * Computes the capital-gain and tax figures of movable-asset items in the currently open statement
 * and writes the results back into each item. One shared instance creates new items numbered after
 * the table's rows, runs the recalculation pipeline and checks descriptions for duplicates. The
 * pipeline order matters: resultado1 and the deferral percentage come first, then the installment
 * taxes, the total tax due, the taxable and exempt income and the effective rate, and finally
 * consolidation, because each step reads fields written by an earlier one.
 */
package br.gov.tordetra.gcap.negocio.bo;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.calculo.CalculoImpostoDevidoUtil;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class BensMoveisBO extends GeralBO{
	/**
	 * Created eagerly; the private constructor keeps this the only instance, reached through
	 * getInstanciaBensMoveis or getInstancia.
	 */
	private static BensMoveisBO movelBo = new BensMoveisBO();

	private BensMoveisBO(){
		super();
	}

	public static BensMoveisBO getInstanciaBensMoveis(){
		return movelBo;
	}

	@Override
	public ItemDadosBemMovel getNovoItem(GCAPTableModelAb pTableModelBensMoveis) {
		ItemDadosBemMovel lItem = new ItemDadosBemMovel(false,ControladorGui.getDemonstrativoAberto());
		int lTamanho = pTableModelBensMoveis.getRowCount();
		// The new item's number is the row count plus one, so a table with 3 rows yields item "4".
		lTamanho++;
		lItem.getNumeroItem().setConteudo(Integer.toString(lTamanho));
		return lItem;
	}

	protected void atualizarCalculos(ItemDadosBemMovel pBemMovel) {
		// Items not ready for calculation keep their previous figures, because nothing is
		// recomputed.
		if (pBemMovel.isAptoParaCalculo()) {
			calcularApuracaoCustoAquisicao(pBemMovel);
			calcularApuracaoDoGanho(pBemMovel);
			calcularImpostos(pBemMovel);
			calcularConsolidacao(pBemMovel);

		}
	}

	private void calcularImpostos(ItemDadosBemMovel pBemMovel) {
		// Per-installment tax due must be computed before calcularImpostoTotal, which may sum it.
		// Total tax paid must be set before atualizarRendTributacaoExclusiva, which subtracts it.
		if(pBemMovel.isAlienacaoPrazo()){
		calcularImpostosAlienacaoPrazo(pBemMovel);
				totalizarImpostoPagoAlienacaoPrazo(pBemMovel);	
		}
		calcularImpostoTotal(pBemMovel);
		atualizarRendTributacaoExclusiva(pBemMovel);
		atualizarRendIsentoNaoTributavel(pBemMovel);
		atualizarAliquotaEfetiva(pBemMovel);
	}

	public void atualizarAliquotaEfetiva(ItemDadosBemMovel pBemMovel) {
		ValorBigDecimal aliquotaEfetiva=new ValorBigDecimal(null,null,11,9);
		
		// Sales before 2016 get a flat 15,00 rate. Later years derive the rate from resultado1 and
		// the tax due, so calcularImpostoTotal must run first.
		if (Integer.valueOf(pBemMovel.getDataAlienacao().getAno()).intValue()<2016) {
			aliquotaEfetiva.setConteudo("15,00");
		}else {
			aliquotaEfetiva.setConteudo(CalculoImpostoDevidoUtil.calcularAliquotaEfetivaDeImposto(pBemMovel.getResultado1(),pBemMovel.getImpostoDevido()));
		}
		// The same rate is written both to the consolidation and to the item itself.
		pBemMovel.getConsolidacao().getAliquotaEfetiva().setConteudo(aliquotaEfetiva);
		pBemMovel.getAliquotaEfetiva().setConteudo(aliquotaEfetiva);
	}

	private void atualizarRendTributacaoExclusiva(ItemDadosBemMovel pBemMovel) {
		ValorBigDecimal lRendTributacaoExclusiva = new ValorBigDecimal();
		Data lDataAlienacao = pBemMovel.getDataAlienacao();
		// An empty sale date, or a sale year before the exercise year, gives zero. Exempt items
		// keep the fresh value.
		if(lDataAlienacao.isVazio() || DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao) ){
			 lRendTributacaoExclusiva.setConteudoCompleto(0L);
		}else if (!pBemMovel.isIsento()) {
			// Taxable income is resultado1 minus tax paid, floored at zero. For example, 1000
			// minus 150 gives 850, while 100 minus 150 is replaced by a fresh value.
			lRendTributacaoExclusiva = pBemMovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
			lRendTributacaoExclusiva.subtrair(pBemMovel.getImpostoPago().getConteudoBigDecimal());
			if (lRendTributacaoExclusiva.ehMenorQue(0L, true))
				lRendTributacaoExclusiva = new ValorBigDecimal();
		}
		pBemMovel.getRendTributacaoExclusiva().setConteudo(lRendTributacaoExclusiva);
	}

	private void atualizarRendIsentoNaoTributavel(ItemDadosBemMovel pBemMovel) {
		ValorBigDecimal lRendIsentoNaoTributavel = new ValorBigDecimal();
		Data lDataAlienacao = pBemMovel.getDataAlienacao();
		if(lDataAlienacao.isVazio() || DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao) ){
			lRendIsentoNaoTributavel.setConteudoCompleto(0L);
		}else if (pBemMovel.isIsento()) {
			// Exempt income is resultado1, with negative values replaced by a fresh value.
			// Non-exempt items keep the fresh value.
			lRendIsentoNaoTributavel = pBemMovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
			if (lRendIsentoNaoTributavel.ehMenorQue(0L, true))
				lRendIsentoNaoTributavel = new ValorBigDecimal();
		}
		pBemMovel.getRendIsentoNaoTributavel().setConteudo(lRendIsentoNaoTributavel);
	}

	private void calcularImpostoTotal(ItemDadosBemMovel pBemMovel) {
		// An installment sale from a year before the exercise year owes nothing here, and
		// resultado5 is left untouched.
		if(pBemMovel.isAlienacaoPrazo() &&	DataUtil.isAnoDataAnteriorAoAnoExercicio(pBemMovel.getDataAlienacao())){
			pBemMovel.getImpostoDevido().setConteudoCompleto(0L);
		}
		else{
			pBemMovel.getResultado5().setConteudo(pBemMovel.getResultado1());

		if (!pBemMovel.isIsento()) {
			ValorBigDecimal lTotalRecebido = null;
			ValorBigDecimal lValorAlienacao = null;
			ItemDadosBem lItemDados = pBemMovel;
			
			
			lTotalRecebido = GCAPFacade.getInstancia().calculaValorTotalRecebido(lItemDados);
			lValorAlienacao = lItemDados.getValorAlienacao()
					.obterCloneValorBigDecimalParaCalculo(false);
			// The installment sum is used only when the amount received equals the sale value.
			// Otherwise tax is computed on resultado1 as an upfront sale for that year at "0,15".
			if (pBemMovel.isAlienacaoPrazo() && lTotalRecebido.ehIgualA(lValorAlienacao, true)) {
				totalizarImpostoDevidoAlienacaoPrazo(pBemMovel);
			} else {
				ValorBigDecimal valorImposto=new ValorBigDecimal();
				valorImposto=CalculoImpostoDevidoUtil.calcularImpostoDevidoAlienacaoAVista(pBemMovel.getResultado1(), Integer.valueOf(pBemMovel.getDataAlienacao().getAno()).intValue(), "0,15");
				pBemMovel.getImpostoDevido().setConteudo(valorImposto);
			}
		} else {
			pBemMovel.getImpostoDevido().setConteudoCompleto(0L);
		}
		}
	}

	private void totalizarImpostoPagoAlienacaoPrazo(ItemDadosBemMovel pBemMovel) {
		ValorBigDecimal lValorTotalImpostoPago = new ValorBigDecimal();
		// Only installments with a non-empty tax-paid value are added. With no installments, the
		// item receives the fresh value.
		Iterator iter = pBemMovel.getColCPGC().recuperarLista().iterator();
		while (iter.hasNext()) {
			ItemDadosCPGC objCPGC = (ItemDadosCPGC) iter.next();
			if (!objCPGC.getImpostoPago().isVazio()) {
				lValorTotalImpostoPago.somar(objCPGC.getImpostoPago().getConteudoBigDecimal());
			}
		}
		pBemMovel.getImpostoPago().setConteudo(lValorTotalImpostoPago);
	}

	private void totalizarImpostoDevidoAlienacaoPrazo(ItemDadosBemMovel pBemMovel) {
		ValorBigDecimal lValorTotalImpostoDevido = new ValorBigDecimal();
		Iterator iter = pBemMovel.getColCPGC().recuperarLista().iterator();
		while (iter.hasNext()) {
			ItemDadosCPGC objCPGC = (ItemDadosCPGC) iter.next();
			if (!objCPGC.getImpostoDevido().isVazio()) {
				lValorTotalImpostoDevido.somar(objCPGC.getImpostoDevido().getConteudoBigDecimal());
			}
		}

		pBemMovel.getImpostoDevido().setConteudo(lValorTotalImpostoDevido);
	}
	private void calcularImpostoParcela(ItemDadosBemMovel pBemMovel,
			 ItemDadosCPGC pParcela) {
		// With a null item, the installment is left unchanged.
		if(pBemMovel!=null){
		ValorBigDecimal lValorGanhoCapitalParcela = new ValorBigDecimal();
		ValorBigDecimal lValorImpostoDevidoParcela = new ValorBigDecimal();
		
		lValorGanhoCapitalParcela = pParcela.getValorRecebido().obterCloneValorBigDecimalParaCalculo(false);
		// The installment gain is the amount received times the deferral percentage divided by
		// 100. For example, 10000 received at 40 gives 4000.
		lValorGanhoCapitalParcela.multiplicar(pBemMovel.getPercentualDiferimento().getConteudoBigDecimal());
		lValorGanhoCapitalParcela.dividir(100L);
		pParcela.getGanhoCapital().setConteudo(lValorGanhoCapitalParcela);

		// For exempt items, the installment's tax due is set to the fresh, uncomputed value.
		if (!pBemMovel.isIsento()) {
			

			lValorImpostoDevidoParcela=CalculoImpostoDevidoUtil.CalcularImpostoDevidoParcela(pBemMovel.getResultado1(), pParcela.getGanhoCapital(), Integer.valueOf(pBemMovel.getDataAlienacao().getAno()).intValue(), "0,15");
		}
		pParcela.getImpostoDevido().setConteudo(lValorImpostoDevidoParcela);
		}
	}

	protected void calcularImpostosAlienacaoPrazo(ItemDadosBemMovel pBemMovel) {

		List<ObjetoNegocio> lCPGC = pBemMovel.getColCPGC().recuperarLista();
		ItemDadosCPGC cpgc = null;
		for (ObjetoNegocio obj : lCPGC) {
			cpgc = (ItemDadosCPGC) obj;
			calcularImpostoParcela(pBemMovel, cpgc);
		}
	}

	private void calcularApuracaoDoGanho(ItemDadosBemMovel pBemMovel) {
		// Only the deferral percentage is updated here, which calcularImpostoParcela later reads.
		atualizarPercentualDiferimento(pBemMovel);
	}

	private void calcularApuracaoCustoAquisicao(ItemDadosBemMovel pBemMovel) {
		pBemMovel.atualizarResultado1();
	}

	private void calcularConsolidacao(ItemDadosBemMovel pBemMovel) {
		ConsolidacaoBO.getInstancia().calcularConsolidacao(pBemMovel);

	}
	public boolean existeMovelDescricao(String pDescricao){
		if(pDescricao == null)
			return false;
		DemonstrativoGCAP demonstrativo = ControladorGui.getDemonstrativoAberto();
		Iterator iterator = demonstrativo.getBensMoveis().recuperarLista().iterator();
		while(iterator.hasNext()){
			ObjetoNegocio objeto = (ObjetoNegocio)iterator.next();
			ItemDadosBemMovel objetoGanhoCapital=(ItemDadosBemMovel)objeto;
			// The match is exact and case-sensitive against each movable item of the open
			// statement.
			if(pDescricao.equals(objetoGanhoCapital.getDescricao().asString()))
				return true;
		}
		return false;
	}

	/**
	 * Returns the same singleton, typed as GeralBO.
	 */
	public static GeralBO getInstancia() {
		return getInstanciaBensMoveis();
	}

}
