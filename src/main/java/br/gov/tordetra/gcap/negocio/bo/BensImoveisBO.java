/*
 * Runs the calculation chain for one property-sale item: acquisition cost, the successive
 * reductions that turn Resultado1 into Resultado5, exempt and exclusively taxed income, tax due
 * per instalment and in total, effective rate and consolidation. A single shared instance is
 * reached through getInstancia, and atualizarCalculos drives the chain in a fixed order, because
 * each stage reads fields the earlier one stored on the item. Most steps branch on whether the
 * item has renovations, which switches between whole-item reductions and sums over the per-cost
 * list, and on whether the sale is in instalments. Results are written back into the item's own
 * fields rather than returned.
 */
package br.gov.tordetra.gcap.negocio.bo;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.calculo.CalculoImpostoDevidoUtil;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosPerguntasImovel;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;

import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class BensImoveisBO extends GeralBO {

	/**
	 * Created when the class loads; together with the private constructor, this is the only
	 * instance the shown code makes, and getInstancia hands it out.
	 */
	protected static BensImoveisBO imovelBo = new BensImoveisBO();

	private BensImoveisBO() {
		super();
	}

	public static BensImoveisBO getInstancia() {
		return imovelBo;
	}

	/**
	 * Does nothing unless the item reports isAptoParaCalculo. The order matters: the gain stage
	 * reads Resultado1 from the cost stage, the tax stage reads Resultado5 and
	 * PercentualDiferimento from the gain stage, and consolidation runs last on the finished
	 * figures.
	 */
	protected void atualizarCalculos(ItemDadosBemImovel pBemImovel){

		if (pBemImovel.isAptoParaCalculo()) {

			calcularApuracaoCustoAquisicao(pBemImovel);

			calcularApuracaoDoGanho(pBemImovel);

			calcularImpostos(pBemImovel);

			calcularConsolidacao(pBemImovel);

		}
	}

	private void calcularConsolidacao(ItemDadosBemImovel pBemImovel) {
		// Delegates to the shared ConsolidacaoBO instance, passing the whole item.
		br.gov.tordetra.gcap.negocio.bo.ConsolidacaoBO.getInstancia().calcularConsolidacao(pBemImovel);

	}

	private void calcularApuracaoCustoAquisicao(ItemDadosBemImovel pBemImovel){
		// With renovations, the cost stage also refreshes the per-cost coefficients through
		// ApuracaoDoGanhoBO once Resultado1 has been computed.
		if (pBemImovel.isImovelComReforma()) {
			calcularApuracaoCustoAquisicaoComReforma(pBemImovel);
		} else {
			calcularApuracaoCustoAquisicaoSemReforma(pBemImovel);
		}
	}

	private void calcularApuracaoCustoAquisicaoComReforma(ItemDadosBemImovel pBemImovel) {
		// Natureza code "9" selects the isTorna branch, which adds calcularCustoAquisicaoTorna
		// before Resultado1 is refreshed.
		boolean isTorna = "9".equals(pBemImovel.getCodNatureza().asString());
		if (isTorna) {
			calcularApuracaoCustoAquisicaoComReformaComTorna(pBemImovel);
		}
		else {
			calcularApuracaoCustoAquisicaoComReformaSemTorna(pBemImovel);
		}

		ApuracaoDoGanhoBO.getInstancia().atualizarCoeficientesCustoAquisicao(pBemImovel);
	}

	private void calcularApuracaoCustoAquisicaoComReformaComTorna(ItemDadosBemImovel pBemImovel) {
		// atualizarCustoAquisicao runs before calcularCustoAquisicaoTorna, so both feed the
		// Resultado1 recomputed next; the branch without renovation skips atualizarCustoAquisicao.
		pBemImovel.atualizarCustoAquisicao();
		pBemImovel.calcularCustoAquisicaoTorna();
		pBemImovel.atualizarResultado1();
	}

	private void calcularApuracaoCustoAquisicaoComReformaSemTorna(ItemDadosBemImovel pBemImovel) {
		pBemImovel.atualizarCustoAquisicao();
		pBemImovel.atualizarResultado1();
	}

	private void calcularApuracaoCustoAquisicaoSemReforma(ItemDadosBemImovel pBemImovel){
		boolean isTorna = "9".equals(pBemImovel.getCodNatureza().asString());
		if (isTorna) {
			calcularCustoAquisicaoSemReformaComTorna(pBemImovel);
		}
		else {
			calcularCustoAquisicaoSemReformaSemTorna(pBemImovel);
		}

	}

	private void calcularCustoAquisicaoSemReformaComTorna(ItemDadosBemImovel pBemImovel) {
		pBemImovel.calcularCustoAquisicaoTorna();
		pBemImovel.atualizarResultado1();
	}

	private void calcularCustoAquisicaoSemReformaSemTorna(ItemDadosBemImovel pBemImovel) {
		// Without renovation and without the isTorna code, only Resultado1 is refreshed.
		pBemImovel.atualizarResultado1();
	}

	private void calcularApuracaoDoGanho(ItemDadosBemImovel pBemImovel){
		if (pBemImovel.isImovelComReforma()) {
			calcularApuracaoDoGanhoComReforma(pBemImovel);
		} else {
			calcularApuracaoDoGanhoSemReforma(pBemImovel);
		}
		// These two run after either branch because they read Resultado1 and Resultado5, which the
		// branch has just finished.
		calcularRendIsentoNaoTributavel(pBemImovel);

		calcularRendTributacaoExclusiva(pBemImovel);

	}

	private void calcularApuracaoDoGanhoComReforma(ItemDadosBemImovel pBemImovel) {

		// The renovation path works per cost entry: coefficients and gross gain per entry are
		// refreshed, then ApuracaoDoGanhoBO computes each legal reduction for every entry, with
		// the FR2 step also taking the alienation date.
		ApuracaoDoGanhoBO.getInstancia().atualizarCoeficientesCustoAquisicao(pBemImovel);

		pBemImovel.atualizarResultado1();

		ApuracaoDoGanhoBO.getInstancia().atualizarGanhoBrutoParcela(pBemImovel);

		ApuracaoDoGanhoBO.getInstancia().atualizarReducaoLei7713Parcela(pBemImovel.getColCustoAquisicao());

		ApuracaoDoGanhoBO.getInstancia().atualizarReducaoFR1Lei11196Parcela(pBemImovel.getColCustoAquisicao());

		ApuracaoDoGanhoBO.getInstancia().atualizarReducaoFR2Lei11196Parcela(pBemImovel.getColCustoAquisicao(), pBemImovel.getDataAlienacao());

		// Each TotalParcela call writes the summed reduction onto the item, and the following
		// atualizarResultadoN consumes it; the FR1 and FR2 totals also read Resultado2 and
		// Resultado3 to derive their percentages, so this interleaving cannot be reordered.
		atualizarReducaoLei7713TotalParcela(pBemImovel);
		pBemImovel.atualizarResultado2();

		atualizarReducaoFR1Lei11196TotalParcela(pBemImovel);
		pBemImovel.atualizarResultado3();

		atualizarReducaoFR2Lei11196TotalParcela(pBemImovel);
		pBemImovel.atualizarResultado4();

		atualizarPercentualReducaoPelasPerguntas(pBemImovel);
		pBemImovel.atualizarResultado5();

		atualizarPercentualDiferimento(pBemImovel);
	}

	private void calcularApuracaoDoGanhoSemReforma(ItemDadosBemImovel pBemImovel) {

		// Without renovation, each reduction is taken from the whole Resultado1 and the
		// acquisition date. Each atualizarResultadoN must follow its reduction, because the next
		// reduction subtracts the ones already stored.
		atualizarReducaoLei7713(pBemImovel);
		pBemImovel.atualizarResultado2();
		atualizarReducaoFR1Lei11196(pBemImovel);
		pBemImovel.atualizarResultado3();
		atualizarReducaoFR2Lei11196(pBemImovel);
		pBemImovel.atualizarResultado4();
		atualizarPercentualReducaoPelasPerguntas(pBemImovel);
		pBemImovel.atualizarResultado5();
		atualizarPercentualDiferimento(pBemImovel);
	}


	public void calcularImpostos(ItemDadosBemImovel pBemImovel){


		// For instalment sales, the per-instalment tax is computed first and the paid tax
		// totalled, so that calcularImpostoTotal can sum the instalments' ImpostoDevido values
		// when everything has been received.
		if(pBemImovel.isAlienacaoPrazo()){

			calcularImpostoAlienacaoPrazo(pBemImovel);

			totalizarImpostoPagoAlienacaoPrazo(pBemImovel);
		}

		calcularImpostoTotal(pBemImovel);

		// Runs last because from 2016 on the effective rate is derived from the ImpostoDevido just
		// stored.
		atualizarAliquotaEfetiva(pBemImovel);

	}

	public void atualizarAliquotaEfetiva(ItemDadosBemImovel pBemImovel){

		ValorBigDecimal aliquotaEfetiva = new ValorBigDecimal(null, null, 11, 9);
		// Example: a sale dated 2015 stores the fixed "15,00", while one dated 2016 stores what
		// CalculoImpostoDevidoUtil derives from Resultado5 and ImpostoDevido. The same value goes
		// to the consolidation and to the item. The year string is parsed with Integer.valueOf, so
		// a non-numeric year throws NumberFormatException.
		if (Integer.valueOf(pBemImovel.getDataAlienacao().getAno()) < 2016) {
			aliquotaEfetiva.setConteudo("15,00");
		} else {
			aliquotaEfetiva.setConteudo(CalculoImpostoDevidoUtil.calcularAliquotaEfetivaDeImposto(pBemImovel.getResultado5(), pBemImovel.getImpostoDevido()));
		}
		pBemImovel.getConsolidacao().getAliquotaEfetiva().setConteudo(aliquotaEfetiva);
		pBemImovel.getAliquotaEfetiva().setConteudo(aliquotaEfetiva);
	}

	protected void calcularImpostoTotal(ItemDadosBemImovel pBemImovel) {

		boolean dataAnteriorAoExercicio;

		ValorBigDecimal valorImposto = new ValorBigDecimal();

		dataAnteriorAoExercicio = DataUtil.isAnoDataAnteriorAoAnoExercicio(pBemImovel
				.getDataAlienacao());
		// An instalment sale whose alienation year is before the exercise year gets zero tax due
		// here, whatever the instalments hold.
		if (pBemImovel.isAlienacaoPrazo() && dataAnteriorAoExercicio) {
			pBemImovel.getImpostoDevido().setConteudoCompleto(0L);
		} else {

			ValorBigDecimal lTotalRecebido = null;
			ValorBigDecimal lValorAlienacao = null;

			ItemDadosBem lItemDados = pBemImovel;
			lTotalRecebido = GCAPFacade.getInstancia()
					.calculaValorTotalRecebido(lItemDados);
			lValorAlienacao = lItemDados.getValorAlienacao()
					.obterCloneValorBigDecimalParaCalculo(false);

			// If an instalment sale has been fully received, meaning the total received equals the
			// alienation value, the tax due is the sum of the instalments. Otherwise, and for
			// every cash sale, the tax is computed on Resultado5 with the rate string "0,15" and
			// the alienation year.
			if (pBemImovel.isAlienacaoPrazo()
					&& lTotalRecebido.ehIgualA(lValorAlienacao, true)) {
				totalizarImpostoDevidoAlienacaoPrazo(pBemImovel);
			} else {
				// An exempt item skips the calculation, so ImpostoDevido receives the fresh
				// ValorBigDecimal created at the top of the method.
				if (!pBemImovel.isIsento()) {
					valorImposto = CalculoImpostoDevidoUtil
							.calcularImpostoDevidoAlienacaoAVista(
									pBemImovel.getResultado5(), Integer
											.valueOf(pBemImovel
													.getDataAlienacao()
													.getAno()),
									"0,15");
				}
				pBemImovel.getImpostoDevido().setConteudo(valorImposto);
			}

		}
	}

	private void totalizarImpostoPagoAlienacaoPrazo(ItemDadosBemImovel pBemImovel) {
		ValorBigDecimal lValorTotalImpostoPago = new ValorBigDecimal();

		// Instalments with an empty ImpostoPago are skipped rather than added; with no
		// instalments, the item gets the untouched fresh ValorBigDecimal.
		for (Object obj : pBemImovel.getColCPGC().recuperarLista()) {
			ItemDadosCPGC objCPGC = (ItemDadosCPGC) obj;
			if (!objCPGC.getImpostoPago().isVazio()) {
				lValorTotalImpostoPago.somar(objCPGC.getImpostoPago()
						.getConteudoBigDecimal());
			}
		}
		pBemImovel.getImpostoPago().setConteudo(lValorTotalImpostoPago);
	}

	private void totalizarImpostoDevidoAlienacaoPrazo(ItemDadosBemImovel pBemImovel) {
		ValorBigDecimal lValorTotalImpostoDevido = new ValorBigDecimal();

		// Same summing as the paid total, over each instalment's ImpostoDevido as set by
		// calcularImpostoDevidoParcela.
		for (Object obj : pBemImovel.getColCPGC().recuperarLista()) {
			ItemDadosCPGC objCPGC = (ItemDadosCPGC) obj;
			if (!objCPGC.getImpostoDevido().isVazio()) {
				lValorTotalImpostoDevido.somar(objCPGC.getImpostoDevido()
						.getConteudoBigDecimal());
			}
		}
		pBemImovel.getImpostoDevido().setConteudo(lValorTotalImpostoDevido);
	}

	private void calcularImpostoAlienacaoPrazo(ItemDadosBemImovel pBemImovel) {
		List<ObjetoNegocio> lCPGC = pBemImovel.getColCPGC().recuperarLista();

		ItemDadosCPGC cpgc = null;
		// Every instalment is recomputed on each run, so values from an edited instalment are
		// overwritten.
		for (ObjetoNegocio obj : lCPGC) {
			cpgc = (ItemDadosCPGC) obj;
			calcularImpostoDevidoParcela(pBemImovel, cpgc);
		}
		int x = 0;
	}

	private void calcularImpostoDevidoParcela(ItemDadosBemImovel pBemImovel, ItemDadosCPGC pParcela) {
		if (pBemImovel != null) {

			ValorBigDecimal lValorGanhoCapitalParcela = new ValorBigDecimal(null, null, 11, 9);
			ValorBigDecimal lValorImpostoDevidoParcela = new ValorBigDecimal(null, null, 11, 9);


			// The instalment's capital gain is its received value scaled by the deferral
			// percentage: received 10000 with PercentualDiferimento 30 gives 10000 × 30 / 100 =
			// 3000.
			lValorGanhoCapitalParcela = pParcela.getValorRecebido().obterCloneValorBigDecimalParaCalculo(false);
			lValorGanhoCapitalParcela.multiplicar(pBemImovel.getPercentualDiferimento().getConteudoBigDecimal());
			lValorGanhoCapitalParcela.dividir(100L);
			pParcela.getGanhoCapital().setConteudo(lValorGanhoCapitalParcela);

			// For an exempt item, the instalment tax is the value created above without a
			// calculation. Otherwise the helper gets Resultado5, the instalment gain just stored
			// and the alienation year.
			if (!pBemImovel.isIsento()) {
				lValorImpostoDevidoParcela = CalculoImpostoDevidoUtil
						.CalcularImpostoDevidoParcela(
								pBemImovel.getResultado5(),
								pParcela.getGanhoCapital(),
								Integer.valueOf(pBemImovel.getDataAlienacao().getAno()),
								"0,15");
			}
			pParcela.getImpostoDevido().setConteudo(lValorImpostoDevidoParcela);
		}
	}

	private void atualizarReducaoLei7713(ItemDadosBemImovel pBemImovel) {

		ValorBigDecimal lPercentualReducao = new ValorBigDecimal(null, null, 3, 6);
		ValorBigDecimal lValorReducao = new ValorBigDecimal();

		Data lData = pBemImovel.getDataAquisicao();
		// A blank acquisition date leaves both 7713 fields holding whatever they held before.
		if (!(lData.asString().trim().isEmpty())) {
			lPercentualReducao = GcapUtil.getPercentualLei7713(Integer.parseInt(lData.getAno()));
			// Example: Resultado1 1000 and a percentage of 20 from getPercentualLei7713 for the
			// acquisition year give 1000 / 100 × 20 = 200, stored as ValorReducao7713. The value
			// is set to six decimal places before the division.
			lValorReducao = pBemImovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
			lValorReducao.converteQtdCasasDecimais(6);
			lValorReducao.dividir(100L);
			lValorReducao.multiplicar(lPercentualReducao.getConteudoBigDecimal());

			pBemImovel.getPercentualReducao7713().setConteudo(lPercentualReducao);
			pBemImovel.getValorReducao7713().setConteudo(lValorReducao);
		}
	}

	private void atualizarReducaoFR1Lei11196(ItemDadosBemImovel pBemImovel) {

		ValorBigDecimal lPercentualReducao = new ValorBigDecimal();
		ValorBigDecimal lValorReducao = new ValorBigDecimal();

		Data lData = pBemImovel.getDataAquisicao();
		if (!(lData.asString().trim().isEmpty())) {
			// FR1 looks up its percentage by acquisition year and month and applies it to
			// Resultado1 minus the 7713 reduction already stored, so atualizarReducaoLei7713 must
			// run first: with 1000, 200 and 10 percent the result is 800 / 100 × 10 = 80.
			lPercentualReducao = GcapUtil.getPercentualFR1Lei11196(Integer.parseInt(lData.getAno()), Integer.parseInt(lData.getMes()));
			lValorReducao = pBemImovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
			lValorReducao.converteQtdCasasDecimais(6);
			lValorReducao.subtrair(pBemImovel.getValorReducao7713().obterCloneBigDecimalParaCalculo());

			lValorReducao.dividir(100L);
			lValorReducao.multiplicar(lPercentualReducao.getConteudoBigDecimal());

			pBemImovel.getPercentualReducaoFR1().setConteudo(lPercentualReducao);
			pBemImovel.getValorReducaoFR1().setConteudo(lValorReducao);
		}
	}

	/**
	 * Like the two reductions before it, this is skipped when the acquisition date is blank. FR2
	 * applies to what is left after both the 7713 and FR1 reductions.
	 */
	private void atualizarReducaoFR2Lei11196(ItemDadosBemImovel pBemImovel) {

		ValorBigDecimal lPercentualReducao = new ValorBigDecimal();
		ValorBigDecimal lValorReducao = new ValorBigDecimal();

		Data lDataAquisicao = pBemImovel.getDataAquisicao();
		Data lDataAlienacao = pBemImovel.getDataAlienacao();
		if (lDataAquisicao.asString().trim().isEmpty()) {
			return;
		}

		// The date parts are parsed from strings, so a non-numeric year or month throws
		// NumberFormatException.
		Integer lAno = new Integer(lDataAquisicao.getAno());
		Integer lMes = new Integer(lDataAquisicao.getMes());

		// Unlike the FR1 lookup, this one takes the month before the year, and it also takes the
		// alienation date.
		lPercentualReducao = GcapUtil.getPercentualFR2Lei11196(lMes, lAno, lDataAlienacao);
		lValorReducao = pBemImovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
		lValorReducao.converteQtdCasasDecimais(6);
		lValorReducao.subtrair(pBemImovel.getValorReducao7713().obterCloneBigDecimalParaCalculo());
		lValorReducao.subtrair(pBemImovel.getValorReducaoFR1().obterCloneBigDecimalParaCalculo());

		lValorReducao.dividir(100L);
		lValorReducao.multiplicar(lPercentualReducao.getConteudoBigDecimal());

		pBemImovel.getPercentualReducaoFR2().setConteudo(lPercentualReducao);
		pBemImovel.getValorReducaoFR2().setConteudo(lValorReducao);
	}

	private void atualizarPercentualReducaoPelasPerguntas(ItemDadosBemImovel pBemImovel) {

		ValorBigDecimal lPercentual = new ValorBigDecimal(null, null, 3, 6);
		ValorBigDecimal lValorAlienacao = pBemImovel.getValorAlienacao().obterCloneValorBigDecimalParaCalculo(false);
		ValorBigDecimal lValorLiquidoAlienacao = pBemImovel.getValorLiquidoAlienacao().obterCloneValorBigDecimalParaCalculo(false);

		// Causa: "0" nenhuma, "1" valor abaixo do limite, "2" valor entre limites, "3" valor aplicado
		String lCausaReducaoPelasPerguntas = "0";

		// Below the exemption limit, 100 percent also requires the set-of-goods flag to read "N".
		// Between the limits, it requires both naoTemOutraAlienacao and
		// naoEhNotProprietarioOutroImovel. Otherwise the percentage stays at its initial value
		// with cause "0".
		if (PerguntasBO.getInstancia().isValorAlienacaoAbaixoLimiteIsencao(pBemImovel)) {
			if (pBemImovel.getFlagConjuntoBensSuperiorAoLimiteIsencao().getConteudoFormatado().equals("N")) {
				lPercentual = new ValorBigDecimal(100L);
				lCausaReducaoPelasPerguntas = "1";
			}
		} else if (PerguntasBO.getInstancia().isValorAlienacaoEntreLimitesIsencao(pBemImovel)) {

			ItemDadosPerguntasImovel lPerguntas = pBemImovel.getItemDadosPerguntas();

			if (lPerguntas.naoTemOutraAlienacao() && lPerguntas.naoEhNotProprietarioOutroImovel()) {
				lPercentual = new ValorBigDecimal(100L);
				lCausaReducaoPelasPerguntas = "2";
			}
		}

		if (lCausaReducaoPelasPerguntas.equals("0")) {
			boolean reaplicou = !pBemImovel.getValorAplicado().isVazio();
			boolean aplicouAlgo = pBemImovel.getValorAplicado().ehMaiorQue(0L, true);
			boolean ValorAlienacaoPreenchido = lValorAlienacao.ehDiferenteDe(0L, true);
			boolean valorLiquidoAlienacaoZerado = lValorLiquidoAlienacao.ehIgualA(0L,true);

			// Reached only when no question-based reduction applied. A non-empty, positive
			// ValorAplicado with nonzero alienation and net alienation values gives ValorAplicado
			// × 100 / ValorLiquidoAlienacao, for example 50000 × 100 / 200000 = 25. The nonzero
			// check on the net value keeps the divisor from being zero.
			if (reaplicou && aplicouAlgo && ValorAlienacaoPreenchido	&& !valorLiquidoAlienacaoZerado) {
					lPercentual = pBemImovel.getValorAplicado().obterCloneValorBigDecimalParaCalculo(false);
					lPercentual.converteQtdCasasDecimais(6);
					lPercentual.multiplicar(100L);
					lPercentual.dividir(lValorLiquidoAlienacao.getConteudoBigDecimal());
					lCausaReducaoPelasPerguntas = "3";
			}
		}

		// Outside a Brazilian declaration, this overrides every case above, storing a fresh
		// percentage and cause "0".
		if(!GcapUtil.isDeclaracaoBrasileira()){
			lPercentual = new ValorBigDecimal(null, null, 3, 6);
			lCausaReducaoPelasPerguntas = "0";
		}

		pBemImovel.getPercentualReducaoPelasPerguntas().setConteudo(lPercentual);
		pBemImovel.getCausaReducaoPelasPerguntas().setConteudo(lCausaReducaoPelasPerguntas);
	}

	protected void atualizarReducaoLei7713TotalParcela(ItemDadosBemImovel pBemImovel) {

		// The 7713 total only sums the per-entry reductions; unlike the FR1 and FR2 totals, it
		// sets no percentage. A null list leaves the fresh ValorBigDecimal as the total.
		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		ValorBigDecimal lTotal = new ValorBigDecimal();

		if (lCustos != null) {
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
				lTotal.somar(lCustoAquisicao.getValorReducao7713().getConteudoBigDecimal());
			}
		}

		pBemImovel.getValorReducao7713().setConteudo(lTotal);
	}

	protected void atualizarReducaoFR1Lei11196TotalParcela(ItemDadosBemImovel pBemImovel){

		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		ValorBigDecimal lTotal = new ValorBigDecimal();
		ValorBigDecimal lResultado = new ValorBigDecimal();
		ValorBigDecimal lPercentual = new ValorBigDecimal();

		if (lCustos != null) {
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
				lTotal.somar(lCustoAquisicao.getValorReducaoFR1().getConteudoBigDecimal());
			}
		}

		pBemImovel.getValorReducaoFR1().setConteudo(lTotal);

		// The percentage is the total's share of Resultado2: a total of 80 on a Resultado2 of 800
		// gives 80 × 100 / 800 = 10. When Resultado2 is zero the division is skipped, and
		// PercentualReducaoFR1 keeps its previous content.
		if (pBemImovel.getResultado2().ehDiferenteDe(0L,true)) {
			lPercentual = lTotal.obterCloneValorBigDecimalParaCalculo(false);
			lPercentual.converteQtdCasasDecimais(6);
			lPercentual.multiplicar(100L);
			lPercentual.dividir(pBemImovel.getResultado2().getConteudoBigDecimal());

			pBemImovel.getPercentualReducaoFR1().setConteudo(lPercentual);
		}

		// Resultado3 is Resultado2 minus the FR1 total here.
		lResultado = pBemImovel.getResultado2().obterCloneValorBigDecimalParaCalculo(false);
		lResultado.subtrair(lTotal.getConteudoBigDecimal());
		pBemImovel.getResultado3().setConteudo(lResultado);
	}

	protected void atualizarReducaoFR2Lei11196TotalParcela(ItemDadosBemImovel pBemImovel){

		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		ValorBigDecimal lTotal = new ValorBigDecimal();
		ValorBigDecimal lResultado = new ValorBigDecimal();
		ValorBigDecimal lPercentual = new ValorBigDecimal();

		if (lCustos != null) {
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
				lTotal.somar(lCustoAquisicao.getValorReducaoFR2().getConteudoBigDecimal());
			}
		}

		pBemImovel.getValorReducaoFR2().setConteudo(lTotal);

		// Same as the FR1 total, one step down: the share is taken of Resultado3 and is skipped
		// when Resultado3 is zero, leaving PercentualReducaoFR2 as it was.
		if (pBemImovel.getResultado3().ehDiferenteDe(0L,true)) {
			lPercentual = lTotal.obterCloneValorBigDecimalParaCalculo(false);
			lPercentual.converteQtdCasasDecimais(6);
			lPercentual.multiplicar(100L);
			lPercentual.dividir(pBemImovel.getResultado3().getConteudoBigDecimal());

			pBemImovel.getPercentualReducaoFR2().setConteudo(lPercentual);
		}

		// Resultado4 is Resultado3 minus the FR2 total, for example 720 − 36 = 684.
		lResultado = pBemImovel.getResultado3().obterCloneValorBigDecimalParaCalculo(false);
		lResultado.subtrair(lTotal.getConteudoBigDecimal());
		pBemImovel.getResultado4().setConteudo(lResultado);
	}

	@Override
	public ItemDadosBemImovel getNovoItem(GCAPTableModelAb pTableModel) {

		// The new item is numbered one past the table's current row count, so a table with 3 rows
		// yields item "4".
		ItemDadosBemImovel lItem = new ItemDadosBemImovel(false, ControladorGui.getDemonstrativoAberto());

		int lTamanho = pTableModel.getRowCount();
		lTamanho++;
		lItem.getNumeroItem().setConteudo(String.valueOf(lTamanho));
		return lItem;
	}

	private void calcularRendIsentoNaoTributavel(ItemDadosBemImovel pBemImovel) {

		ValorBigDecimal lRendIsentoNaoTributavel = new ValorBigDecimal();

		Data lDataAlienacao = pBemImovel.getDataAlienacao();

		// Income is computed only when the alienation date is filled and its year is not before
		// the exercise year; otherwise it is set to zero.
		if (!lDataAlienacao.isVazio() && !DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao)) {

			if (pBemImovel.isIsento()) {
				// An exempt item counts the whole Resultado1 as exempt. Otherwise the exempt part
				// is what the reductions removed, Resultado1 minus Resultado5, for example 1000 −
				// 700 = 300, and a negative difference is replaced by a fresh ValorBigDecimal.
				lRendIsentoNaoTributavel = pBemImovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
			}
			else {
				lRendIsentoNaoTributavel = pBemImovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
				lRendIsentoNaoTributavel.subtrair(pBemImovel.getResultado5().getConteudoBigDecimal());
				if (lRendIsentoNaoTributavel.ehMenorQue(0L, true)) {
					lRendIsentoNaoTributavel = new ValorBigDecimal();
				}
			}
		} else {
			lRendIsentoNaoTributavel.setConteudoCompleto(0L);
		}
		pBemImovel.getRendIsentoNaoTributavel().setConteudo(lRendIsentoNaoTributavel);
	}

	private void calcularRendTributacaoExclusiva(ItemDadosBemImovel pBemImovel) {

		ValorBigDecimal lRendTributacaoExclusiva = new ValorBigDecimal();

		Data lDataAlienacao = pBemImovel.getDataAlienacao();

		if (!lDataAlienacao.isVazio() && !DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao)) {

			// Same date rule as for the exempt income. For a taxable item the value is Resultado5
			// minus the ImpostoPago stored on the item, for example 700 − 50 = 650, and a negative
			// result is replaced by a fresh value. An exempt item keeps the fresh value created
			// above.
			if (!pBemImovel.isIsento()) {
				lRendTributacaoExclusiva = pBemImovel.getResultado5().obterCloneValorBigDecimalParaCalculo(false);
				lRendTributacaoExclusiva.subtrair(pBemImovel.getImpostoPago().getConteudoBigDecimal());
				if (lRendTributacaoExclusiva.ehMenorQue(0L, true)) {
					lRendTributacaoExclusiva = new ValorBigDecimal();
				}
			}
		} else {
			lRendTributacaoExclusiva.setConteudoCompleto(0L);
		}

		pBemImovel.getRendTributacaoExclusiva().setConteudo(lRendTributacaoExclusiva);
	}
}
