/*
 * Records the sale of an asset and works out the capital gain and tax for it. The asset may have
 * been acquired in Brazil, where values are in reais, or abroad, where dollar values are converted
 * by a quote. The constructor registers observers and validators on fields from this class and its
 * parent, so that editing an input recomputes the conversions, the tax and, through consolidarCom,
 * the consolidation. Subclasses supply the asset, the acquisition, the apuração and the final gain
 * of each origin. For sales paid in installments, calcularParcelasExterior and
 * recalcularParcelasBrasil spread the apuração over each installment in the collection.
 * calcularAjuste then recomputes the tax over all installments once the last one has a receipt
 * date.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.Bem;
import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.calculo.CalculoImposto;
import classes.AlienacaoObserver;
import classes.TabelasBasicas;
import classes.ValidadorTotalParcelasAlienacao;
import classes.UltimaParcelaObserver;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Alienação de um bem (imóvel ou móvel). Bem adquirido no Brasil: valores em reais. Bem adquirido
 * no exterior: valores em dólar convertidos pela cotação, imposto pago no exterior compensável.
 * Na alienação a prazo o ganho e o imposto são calculados por parcela recebida, na proporção do
 * valor líquido da parcela no valor líquido da alienação.
 */
public abstract class AlienacaoBem extends Alienacao {

	/**
	 * Natureza codes checked through isNatureza. Subclasses use them to pick rules, for example
	 * desapropriação here and permuta com torna or doações in the real-estate subclass.
	 */
	public static final int CODIGO_NATUREZA_VENDA = 1;
	public static final int CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA = 2;
	public static final int CODIGO_NATUREZA_DESAPROPRIACAO = 3;
	public static final int CODIGO_NATUREZA_DACAO_EM_PAGAMENTO = 4;
	public static final int CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA = 5;
	public static final int CODIGO_NATUREZA_OUTRAS_DOACOES = 6;
	public static final int CODIGO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA = 7;
	public static final int CODIGO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA = 8;
	public static final int CODIGO_NATUREZA_CESSAO_DE_DIREITOS = 9;
	public static final int CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA = 10;
	public static final int CODIGO_NATUREZA_OUTROS = 11;
	public static final int CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS = 12;
	public static final int CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL = 13;
	public static final int CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA = 14;
	public static final int CODIGO_NATUREZA_ALIENACAO_RESGATES_OUTRAS = 15;
	public static final int CODIGO_NATUREZA_ALIENACAO_ACOES_BOLSA_VALORES = 16;
	public static final int CODIGO_NATUREZA_ALIENACAO_ACOES_BALCAO = 17;
	public static final int CODIGO_DEPOSITO_CONTA_CORRENTE_CARTAO_CREDITO_DEBITO = 18;
	/**
	 * Display text for the natureza codes, paired with them by name.
	 */
	public static final String DESCRICAO_NATUREZA_VENDA = "Venda";
	public static final String DESCRICAO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA = "Permuta com recebimento de torna";
	public static final String DESCRICAO_NATUREZA_DESAPROPRIACAO = "Desapropriação";
	public static final String DESCRICAO_NATUREZA_DACAO_EM_PAGAMENTO = "Dação em pagamento";
	public static final String DESCRICAO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA = "Doação em adiantamento da legítima";
	public static final String DESCRICAO_NATUREZA_OUTRAS_DOACOES = "Outras doações";
	public static final String DESCRICAO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA = "Procuração em causa própria";
	public static final String DESCRICAO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA = "Promessa de compra e venda";
	public static final String DESCRICAO_NATUREZA_CESSAO_DE_DIREITOS = "Cessão de direitos";
	public static final String DESCRICAO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA = "Liquidação ou resgate de aplicação financeira";
	public static final String DESCRICAO_NATUREZA_OUTROS = "Outros";
	public static final String DESCRICAO_NATUREZA_TRASMISSAO_CAUSA_MORTIS = "Transmissão causa mortis";
	public static final String DESCRICAO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL = "Dissolução da sociedade conjugal ou união estável";
	public static final String DESCRICAO_CREDITO_JUROS_APLICACAO_FINANCEIRA = "Crédito de juros de aplicação financeira";
	public static final String DESCRICAO_NATUREZA_ALIENACAO_RESGATES_OUTRAS = "Outras alienações ou resgates";
	public static final String DESCRICAO_NATUREZA_ALIENACAO_ACOES_BOLSA_VALORES = "Alienação de ações em bolsa de valores";
	public static final String DESCRICAO_NATUREZA_ALIENACAO_ACOES_BALCAO = "Alienação de ações em mercado de balcão";

	/**
	 * Values for an asset acquired abroad. The dollar amounts and the quote are watched by the
	 * converter registered in the constructor, and the labels mark the real fields as the
	 * converted amounts.
	 */
	CampoNumericoNaoNegativo cotacaoDolarDataAlienacao = new CampoNumericoNaoNegativo(this, "Cotação do Dólar na Data de Alienação", 11, 4);
	CampoNumericoNaoNegativo valorAlienacaoDolar = new CampoNumericoNaoNegativo(this, "Valor de Alienação (US$)", 11, 2);
	CampoNumericoNaoNegativo valorAlienacaoReal = new CampoNumericoNaoNegativo(this, "Valor de Alienação Convertido (R$)", 11, 2);
	CampoNumericoNaoNegativo valorCorretagemDolar = new CampoNumericoNaoNegativo(this, "Custo de Corretagem (US$)", 11, 2);
	CampoNumericoNaoNegativo valorCorretagemReal = new CampoNumericoNaoNegativo(this, "Custo de Corretagem Convertido (R$)", 11, 2);
	/**
	 * Tax paid abroad, in reais. It is validated together with paisAcordo, so one of them is not
	 * accepted without the other.
	 */
	private CampoNumericoNaoNegativo valorImpostoExteriorReal = new CampoNumericoNaoNegativo(this, "Imposto Pago no Exterior (R$)", 11, 2);
	private Codigo paisAcordo = new Codigo(this, "País com Acordo", TabelasBasicas.getPaisesSemBrasil());
	private Logico bemGrandeValorOperacao = new Logico(this, "Bem de grande valor na operação");
	/**
	 * Installments of a sale paid in installments. The per-installment calculations, the
	 * adjustment and limparCalculoImposto all work on this collection.
	 */
	private ColecaoParcelaAlienacaoBem colecaoParcelaAlienacao = new ColecaoParcelaAlienacaoBem(this);

	public AlienacaoBem() {
		// One converter instance is shared by the quote and both dollar amounts, so a change to
		// any one of them triggers the same conversion.
		ValoresRealDolarAtualizador conversao = new ValoresRealDolarAtualizador(this);
		cotacaoDolarDataAlienacao.addObservador(conversao);
		valorAlienacaoDolar.addObservador(conversao);
		valorCorretagemDolar.addObservador(conversao);
		// Imposto pago no exterior e país do acordo são informados juntos.
		valorImpostoExteriorReal.addValidador(new PaisAcordoValidador(this, (byte) 3));
		paisAcordo.addValidador(new ImpostoExteriorValidador(this, (byte) 3));
		// A single AlienacaoObserver watches every input that can change the tax: total gain,
		// earlier gain, date, large-value flag, natureza, tax-haven territory and country of
		// residence.
		AlienacaoObserver imposto = new AlienacaoObserver(this);
		getCalculoImposto().getGanhoCapitalTotal().addObservador(imposto);
		getGanhoCapitalAlienacaoAnterior().addObservador(imposto);
		getDataAlienacao().addObservador(imposto);
		getBemGrandeValor().addObservador(imposto);
		getNatureza().addObservador(imposto);
		getTerritorioParaisoFiscal().addObservador(imposto);
		getPaisResidencia().addObservador(imposto);
		// Checks the net amount received in earlier years against the installment totals.
		getValorLiquidoRecebidoAnosAnteriores().addValidador(new ValidadorTotalParcelasAlienacao(this));
	}

	/** Refaz a consolidação da alienação quando muda o que ela usa. */
	void consolidarCom(Observador consolidacao) {
		// Every field here notifies the given consolidation observer on change, including
		// installment tax totals and the deferred tax of earlier years. The real-estate subclass
		// calls this at the end of its constructor with its own observer.
		for (Informacao i : new Informacao[] { getCalculoImposto().getGanhoCapitalTotal(), getCalculoImposto().getImpostoDevido2(),
				getCalculoImposto().getImpostoPago(), getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao(), valorImpostoExteriorReal,
				colecaoParcelaAlienacao.getImpostoPagoTotal(), colecaoParcelaAlienacao.getImpostoDevidoTotal(), colecaoParcelaAlienacao.getImpostoDevido2Total(),
				getDataRecebimentoUltimaParcela(), getBemGrandeValor(), getAlienacaoAPrazo(), getDataAlienacao(),
				getConsolidacao().getImpostoDiferidoAnosAnteriores() })
			i.addObservador(consolidacao);
	}

	public abstract Bem getBem();

	public abstract Aquisicao getAquisicao();

	@Override
	public abstract ApuracaoBem getApuracao();

	/** Ganho após as reduções na parte do custo de origem em reais (MN) e em moeda estrangeira (ME). */
	protected abstract Informacao ganhoFinalOrigemMN();

	/**
	 * Counterpart of ganhoFinalOrigemMN for the part bought with foreign currency.
	 * calcularParcelasExterior scales it by each installment's share of the foreign-currency gain.
	 */
	protected abstract Informacao ganhoFinalOrigemME();

	@Override
	public boolean isAlienacaoBrasil() {
		// Brazil versus abroad is decided by where the asset was acquired, not by where the sale
		// took place.
		return !getBem().isAdquiridoNoExterior();
	}

	public Codigo obterCodigoOrigemRendimentos() {
		return getAquisicao().getOrigemRendimentos();
	}

	/** Valor de alienação em reais: o informado ou, no exterior, o convertido. */
	protected CampoNumericoNaoNegativo valorAlienacaoEmReais() {
		return isAlienacaoBrasil() ? getValorAlienacao() : valorAlienacaoReal;
	}

	public boolean isDesapropriacao() {
		return isNatureza(CODIGO_NATUREZA_DESAPROPRIACAO);
	}

	public boolean isValorOperacaoMaior35K() {
		// Compares with the literal 35.000,00 using a strict greater-than, so a value of exactly
		// 35.000,00 gives false.
		return valorAlienacaoEmReais().comparar(">", "35.000,00");
	}

	public boolean podePreencherCalculo() {
		// The tax calculation may be filled in only with a valid sale date, a natureza and a value
		// in reais: the typed value in Brazil, or the converted value abroad.
		return getDataAlienacao().isValido() && !getNatureza().isVazio() && !valorAlienacaoEmReais().isVazio();
	}

	public boolean podeResponderPerguntaPequenoValorNoExteriorPorParcelas() {
		// The small-value question is asked per installment only for an asset acquired abroad that
		// is sold in installments.
		return !isAlienacaoBrasil() && isAlienacaoAPrazo() && podeResponderPerguntaBemIsentoPorPequenoValor();
	}

	/** Custo maior que o valor líquido: o ganho fica vazio. */
	public boolean isPrejuizo() {
		// A loss is recognised by the net value being present while the total gain is empty. If
		// the net value is empty, the result is false.
		return !getApuracao().getValorLiquidoAlienacao().isVazio() && getCalculoImposto().getGanhoCapitalTotal().isVazio();
	}

	public boolean isPrevisaoPrejuizo() {
		return isPrejuizo();
	}

	public void recalcularImpostoBrasil() {
		// Fires the total gain's observers even when its value is unchanged, so the tax observer
		// recomputes. For a sale in installments, each installment is then recomputed.
		getCalculoImposto().getGanhoCapitalTotal().forcaDisparoObservadores();
		if (isAlienacaoAPrazo()) recalcularParcelasBrasil();
	}

	public void recalcularImpostoExterior() {
		getCalculoImposto().getGanhoCapitalTotal().forcaDisparoObservadores();
		// Same trigger as recalcularImpostoBrasil, but installments go through the dollar-based
		// path.
		if (isAlienacaoAPrazo()) calcularParcelasExterior();
	}

	public void recalcularParcelasBrasil() {
		// Uses calcularParcelaBrasil, which subclasses may extend. AlienacaoBemImovel adds
		// reductions and intermediate gains there.
		for (ParcelaAlienacaoBem parcela : colecaoParcelaAlienacao.itens()) calcularParcelaBrasil(parcela);
	}

	/** Na parcela de bem, o imposto após compensação abate o pago no exterior. */
	@Override
	protected Informacao compensacaoParcela(ParcelaAlienacao parcela) {
		// The cast relies on the collection holding ParcelaAlienacaoBem items; any other
		// installment type would throw ClassCastException.
		return ((ParcelaAlienacaoBem) parcela).getImpostoPagoExterior();
	}

	/**
	 * Parcelas de bem adquirido no exterior: valores em dólar convertidos pela cotação da parcela;
	 * a parte de origem em reais (MN) e a de moeda estrangeira (ME) seguem o percentual do custo; o
	 * ganho em moeda estrangeira é apurado em dólar e convertido.
	 */
	public void calcularParcelasExterior() {
		ApuracaoBem a = getApuracao();
		for (ParcelaAlienacaoBem parcela : colecaoParcelaAlienacao.itens()) {
			CampoNumericoNaoNegativo cotacao = parcela.getCotacaoDolar();
			// Converts this installment's dollar receipt with the installment's own quote, not the
			// quote on the sale date.
			parcela.getValorRecebidoReal().atribuir(parcela.getValorRecebidoDolar().calcularOperacao('*', cotacao));
			parcela.getValorLiquidoAlienacaoDolar().atribuir(parcela.getValorRecebidoDolar().calcularOperacao('-', parcela.getCustoCorretagemDolar()));
			parcela.getValorLiquidoAlienacaoReal().atribuir(parcela.getValorLiquidoAlienacaoDolar().calcularOperacao('*', cotacao));
			// f is this installment's share of the whole sale's net dollar value. Example: 200 net
			// of 1000 gives 0.2, so a total Brazil-origin cost of R$ 3.000,00 becomes R$ 600,00
			// here.
			Campo f = fracao(parcela.getValorLiquidoAlienacaoDolar(), a.getValorLiquidoAlienacaoDolar());
			// Turns the cost percentage into a fraction. Example: 40 becomes 0.4, so 1000 USD net
			// splits into 400 USD from Brazil and 600 USD from foreign currency; with a quote of 5
			// the Brazil part is R$ 2.000,00.
			Campo mn = fracao(a.getPercentualCustoAquisicaoOrigemMN(), "100");
			parcela.getValorAlienacaoOrigemNacionalDolar().atribuir(parcela.getValorLiquidoAlienacaoDolar().calcularOperacao('*', mn));
			// The foreign-currency part is what remains after the Brazil part, so the two parts
			// always add up to the installment's net value.
			parcela.getValorAlienacaoOrigemMEDolar().atribuir(parcela.getValorLiquidoAlienacaoDolar().calcularOperacao('-', parcela.getValorAlienacaoOrigemNacionalDolar()));
			parcela.getValorAlienacaoOrigemNacionalReal().atribuir(parcela.getValorAlienacaoOrigemNacionalDolar().calcularOperacao('*', cotacao));
			proporcional(parcela.getCustoAquisicaoProporcionalOrigemNacionalReal(), a.getCustoAquisicaoOrigemNacionalReal(), f);
			proporcional(parcela.getCustoAquisicaoProporcionalOrigemMEDolar(), a.getCustoAquisicaoOrigemMEDolar(), f);
			parcela.getGanhoCapital1ProporcionalOrigemNacionalReal().atribuir(parcela.getValorAlienacaoOrigemNacionalReal().calcularOperacao('-', parcela.getCustoAquisicaoProporcionalOrigemNacionalReal()));
			// The foreign-currency gain is taken in dollars first and converted afterwards. The
			// Brazil-origin gain is already in reais.
			parcela.getGanhoCapital1ProporcionalOrigemMEDolar().atribuir(parcela.getValorAlienacaoOrigemMEDolar().calcularOperacao('-', parcela.getCustoAquisicaoProporcionalOrigemMEDolar()));
			parcela.getGanhoCapital1ProporcionalOrigemMEReal().atribuir(parcela.getGanhoCapital1ProporcionalOrigemMEDolar().calcularOperacao('*', cotacao));
			parcela.getGanhoCapital1ProporcionalTotalReal().atribuir(parcela.getGanhoCapital1ProporcionalOrigemNacionalReal().calcularOperacao('+', parcela.getGanhoCapital1ProporcionalOrigemMEReal()));
			parcela.getGanhoCapital1Proporcional().atribuir(parcela.getGanhoCapital1ProporcionalTotalReal());
			// As reduções da apuração valem na mesma razão para a parcela: ganho final / ganho 1.
			proporcional(parcela.getGanhoCapital5ProporcionalMN(), ganhoFinalOrigemMN(), fracao(parcela.getGanhoCapital1ProporcionalOrigemNacionalReal(), a.getGanhoCapital1OrigemNacionalReal()));
			proporcional(parcela.getGanhoCapital5ProporcionalME(), ganhoFinalOrigemME(), fracao(parcela.getGanhoCapital1ProporcionalOrigemMEReal(), a.getGanhoCapital1OrigemMEReal()));
			parcela.getGanhoCapital5ProporcionalTotalReal().atribuir(parcela.getGanhoCapital5ProporcionalMN().calcularOperacao('+', parcela.getGanhoCapital5ProporcionalME()));
			parcela.getGanhoCapital5Proporcional().atribuir(parcela.getGanhoCapital5ProporcionalTotalReal());
			// The tax is charged on the reduced gain (ganho 5), not on ganho 1.
			calcularImpostoParcela(parcela, parcela.getGanhoCapital5ProporcionalTotalReal());
		}
		// The adjustment runs only after the last installment has a receipt date.
		if (!colecaoParcelaAlienacao.getDataRecebimentoUltimaParcela().isVazio()) calcularAjuste();
	}

	/**
	 * Ajuste ao receber a última parcela: o imposto é refeito sobre o ganho de todas as parcelas e
	 * comparado com o devido nas parcelas anteriores; o saldo é o devido na última.
	 */
	public void calcularAjuste() {
		// Writes into the separate ajuste calculation; the main CalculoImposto is only read, for
		// its average rate.
		CalculoImposto ajuste = getAjuste();
		ajuste.getGanhoCapitalTotal().atribuir(colecaoParcelaAlienacao.getGanho5ProporcionalTotal());
		ajuste.getAliquotaMedia().atribuir(getCalculoImposto().getAliquotaMedia());
		ajuste.getImpostoDevido().atribuir(colecaoParcelaAlienacao.getImpostoDevidoTotal());
		ajuste.getImpostoPagoExterior().atribuir(colecaoParcelaAlienacao.getImpostoPagoExteriorTotal());
		ajuste.getImpostoDevido2().atribuir(ajuste.getImpostoDevido().calcularOperacao('-', ajuste.getImpostoPagoExterior()));
		Campo anteriores = new Campo();
		// Adds imposto devido 2 of every installment except the last. Example: total devido 2 of
		// 1500 and earlier installments of 400 and 500 leave a balance of 600 due on the last.
		for (ParcelaAlienacao p : colecaoParcelaAlienacao.itens()) if (!p.isUltimaParcela()) anteriores.aplicarOperacao('+', p.getImpostoDevido2());
		ajuste.getImpostoDevidoNoBrasilRelativoParcelasAnteriores().atribuir(anteriores);
		ajuste.getSaldoImpostoDevidoNoBrasil().atribuir(ajuste.getImpostoDevido2().calcularOperacao('-', anteriores));
		ajuste.getImpostoPago().atribuir(colecaoParcelaAlienacao.getImpostoPagoTotal());
	}

	/** Apaga o imposto pago, os valores de anos anteriores e as parcelas. */
	public void limparCalculoImposto() {
		// Clears the tax paid, the amount received in earlier years, and the whole installment
		// list together, so no installment keeps results of a calculation that no longer applies.
		getCalculoImposto().getImpostoPago().clear();
		getValorLiquidoRecebidoAnosAnteriores().clear();
		colecaoParcelaAlienacao.itens().clear();
	}

	/** Acerta a data da última parcela e a indicação de que ela foi recebida. */
	public void ajustarFlagCobranca() {
		// Runs the observer once outside any field change, passing this object as source and null
		// as field name and as old and new values.
		new UltimaParcelaObserver(this).notifica(this, null, null, null);
	}

	public void alterarOndeBemFoiAdquirido() {
		// A change in where the asset was acquired switches between the real and dollar paths, so
		// the tax calculation is cleared.
		limparCalculoImposto();
	}

	/** Mudou a origem dos rendimentos: os custos da origem abandonada e o cálculo são apagados. */
	public void alterarOrigemRendimentos(String anterior, String nova) {
		// Clears the cost of the origin that was dropped: switching to national currency clears
		// the foreign-currency dollar cost, and switching to foreign currency clears the Brazil
		// dollar cost and the acquisition quote. Any other code clears neither.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(nova)) {
			getAquisicao().getCustoAquisicaoOrigemMEDolar().clear();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(nova)) {
			getAquisicao().getCustoAquisicaoOrigemNacionalDolar().clear();
			getAquisicao().getCotacaoDolarDataAquisicao().clear();
		}
		// The calculation is cleared only when a non-blank previous code existed, so choosing the
		// origin for the first time keeps the calculation.
		if (anterior != null && anterior.trim().length() > 0) limparCalculoImposto();
	}

	public ColecaoParcelaAlienacaoBem getColecaoParcelaAlienacao() { return colecaoParcelaAlienacao; }
	public CampoNumericoNaoNegativo getCotacaoDolarDataAlienacao() { return cotacaoDolarDataAlienacao; }
	public CampoNumericoNaoNegativo getValorAlienacaoDolar() { return valorAlienacaoDolar; }
	public CampoNumericoNaoNegativo getValorAlienacaoReal() { return valorAlienacaoReal; }
	public CampoNumericoNaoNegativo getValorCorretagemDolar() { return valorCorretagemDolar; }
	public CampoNumericoNaoNegativo getValorCorretagemReal() { return valorCorretagemReal; }
	public CampoNumericoNaoNegativo getValorImpostoExteriorReal() { return valorImpostoExteriorReal; }
	public Codigo getPaisAcordo() { return paisAcordo; }
	public Logico getBemGrandeValorOperacao() { return bemGrandeValorOperacao; }
	/**
	 * Returns the same object as getApuracao; AlienacaoBemImovel overrides both with its own
	 * apuração.
	 */
	public ApuracaoBem getApuracaoFinal() { return getApuracao(); }
}
