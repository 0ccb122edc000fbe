/*
 * Models the sale of a movable asset. It owns a BemMovel, built with a back reference to this
 * sale, and an ApuracaoBemMovel. The constructor only registers observers and validators, so every
 * later edit to the sale, acquisition or apuração fields spreads through them. The sale value,
 * brokerage, dollar amounts, rates, acquisition costs and percentages feed the apuração; its gains
 * by origin feed the Brazil and abroad gain observers; tax fields feed recalculation and
 * consolidation. calcularApuracao replays the chain from two root inputs, and the small-value
 * question is allowed only up to VALOR_ISENCAO.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.Bem;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.bensmoveis.BemMovel;
import br.gov.tordetra.gcap.entidades.consolidacao.ConsolidacaoMovelObserver;
import br.gov.tordetra.gcap.validador.ValidadorPerguntaBemGrandeValor;
import classes.TabelasBasicas;

import serpro.ppgd.negocio.Informacao;

/**
 * Alienação de bem móvel (veículo, joia, aplicação...). Ganho = valor líquido - custo de
 * aquisição, sem as reduções dos imóveis; a alienação de pequeno valor é isenta.
 */
public class AlienacaoBemMovel extends AlienacaoBem {

	/**
	 * The threshold is kept as formatted text because comparar takes its other operand as a
	 * string. A sale of exactly 35.000,00 still qualifies and 35.000,01 does not.
	 */
	public static final String VALOR_ISENCAO = "35.000,00";

	/**
	 * Field initializers run before the constructor body, so bemMovel and its Aquisicao already
	 * exist when the constructor attaches observers to them. Both fields are package-private, so
	 * other classes in this package can reach them directly.
	 */
	BemMovel bemMovel = new BemMovel(this);
	ApuracaoBemMovel apuracao = new ApuracaoBemMovel();

	public AlienacaoBemMovel() {
		getNatureza().setColecaoElementoTabela(TabelasBasicas.getNaturezasAlienacaoBemComCredito());
		// This one Aquisicao reference, taken from bemMovel, receives every acquisition-side
		// registration below.
		Aquisicao aquisicao = bemMovel.getAquisicao();
		// Dados da operação e da aquisição que a apuração usa.
		getValorAlienacao().addObservador(new ObservadorValorAlienacaoApuracao(this));
		getCustoCorretagem().addObservador(new ObservadorCustoCorretagemApuracao(this));
		aquisicao.getCustoAquisicao().addObservador(new ObservadorCustoAquisicaoApuracao(this));
		getValorAlienacaoDolar().addObservador(new ObservadorValorAlienacaoDolar(this));
		getValorCorretagemDolar().addObservador(new ObservadorCustoCorretagemDolar(this));
		getCotacaoDolarDataAlienacao().addObservador(new ObservadorCotacaoDolarOrigem(this));
		aquisicao.getCustoAquisicaoOrigemMEDolar().addObservador(new ObservadorCustoAquisicaoOrigemMEDolar(this));
		aquisicao.getCustoAquisicaoOrigemNacionalReal().addObservador(new ObservadorCustoAquisicaoOrigemNacionalReal(this));
		aquisicao.getPercentualCustoAquisicaoOrigemME().addObservador(new ObservadorPercentualCustoOrigemME(this));
		aquisicao.getPercentualCustoAquisicaoOrigemNacional().addObservador(new ObservadorPercentualCustoOrigemMN(this));
		// Ganho tributável (no Brasil o ganho 1; no exterior a soma das duas origens) e imposto.
		apuracao.getGanhoCapital1().addObservador(new GanhoMovelBrasilObservador(this));
		// The same two instances are added to both origin gains, so a change to either the
		// national-origin or the foreign-origin gain runs both. ganhoFinalOrigemMN and
		// ganhoFinalOrigemME return these same two fields.
		GanhoMovelExteriorObservador exterior = new GanhoMovelExteriorObservador(this);
		ObservadorGanhoCapitalTotalExterior totalExterior = new ObservadorGanhoCapitalTotalExterior(this);
		for (Informacao i : new Informacao[] { apuracao.getGanhoCapital1OrigemNacionalReal(), apuracao.getGanhoCapital1OrigemMEReal() }) {
			i.addObservador(exterior);
			i.addObservador(totalExterior);
		}
		// One instance watches both the tax due and the compensable tax paid abroad, so a change
		// to either runs it.
		ImpostoDevidoMovelObservador devido = new ImpostoDevidoMovelObservador(this);
		getCalculoImposto().getImpostoDevido().addObservador(devido);
		getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().addObservador(devido);
		getBemGrandeValor().addObservador(new ImpostoPagoMovelObservador(this));
		getBemGrandeValor().addObservador(new ObservadorBemGrandeValorOperacao(this));
		getValorAlienacao().addObservador(new ObservadorBemGrandeValor(this));
		// This instance is also shared, by tax due and average rate, so impostoDevido carries both
		// devido and recalculo.
		ObservadorRecalculoImposto recalculo = new ObservadorRecalculoImposto(this);
		getCalculoImposto().getImpostoDevido().addObservador(recalculo);
		getCalculoImposto().getAliquotaMedia().addObservador(recalculo);
		// This instance is shared by country of residence and tax-haven territory, so changing
		// either runs it.
		ObservadorParcelasParaisoFiscal paraiso = new ObservadorParcelasParaisoFiscal(this);
		getPaisResidencia().addObservador(paraiso);
		getTerritorioParaisoFiscal().addObservador(paraiso);
		consolidarCom(new ConsolidacaoMovelObserver(this));
		// Mudanças que invalidam o que foi calculado.
		getNatureza().addObservador(new ObservadorAdquirentes(this));
		getAlienacaoAPrazo().addObservador(new ObservadorAlteracaoCampoImposto(this));
		bemMovel.getBemAdquiridoNoBrasil().addObservador(new ObservadorLocalAdquirido(this));
		// Origem dos rendimentos gets two observers here and a validator further down.
		aquisicao.getOrigemRendimentos().addObservador(new ObservadorAlteracaoOrigemRendimentosMovel(this));
		aquisicao.getOrigemRendimentos().addObservador(new ObservadorLimpezaCustosOrigemMovel(this));
		// Validações.
		getValorAlienacao().addValidador(new ValidadorValorAlienacaoBrasil(this, (byte) 3));
		getBemGrandeValor().addValidador(new ValidadorPerguntaBemGrandeValor(this));
		getValorAlienacaoDolar().addValidador(new ValidadorValorAlienacaoDolarExterior(this, (byte) 3));
		getCotacaoDolarDataAlienacao().addValidador(new ValidadorCotacaoDolarExterior(this, (byte) 3));
		getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().addValidador(new ValidadorImpostoPagoExterior(this, (byte) 3));
		aquisicao.getDataAquisicao().addValidador(new ValidadorDataAquisicao(this, (byte) 3, aquisicao.getDataAquisicao().getNomeCampo()));
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().addValidador(new ValidadorOrigemMistaSemCustoNacional(this, (byte) 3));
		aquisicao.getCustoAquisicaoOrigemMEDolar().addValidador(new ValidadorOrigemMistaSemCustoME(this, (byte) 3));
		aquisicao.getCotacaoDolarDataAquisicao().addValidador(new ValidadorOrigemEstrangeiraSemCustoNacional(this, (byte) 3));
		getValorLiquidoRecebidoAnosAnteriores().addValidador(new ValidadorValorAnosAnteriores2(this, (byte) 3));
		getValorLiquidoRecebidoAnosAnteriores().addValidador(new ValidadorTotalParcelasAnosAnteriores(this, (byte) 3));
		aquisicao.getOrigemRendimentos().addValidador(new ValidadorOrigemRendimentos(this, (byte) 3));
		getCalculoImposto().getImpostoPago().addValidador(new ValidadorSomatorioImposto(this, (byte) 3));
		// Custos da aquisição em dólar e em reais; valor de anos anteriores da data de alienação.
		ObservadorCustoAquisicaoTotal totalDolar = new ObservadorCustoAquisicaoTotal(this);
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().addObservador(totalDolar);
		aquisicao.getCustoAquisicaoOrigemMEDolar().addObservador(totalDolar);
		ObservadorCustoAquisicaoNacionalReal real = new ObservadorCustoAquisicaoNacionalReal(this);
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().addObservador(real);
		aquisicao.getCotacaoDolarDataAquisicao().addObservador(real);
		getDataAlienacao().addObservador(new ObservadorDataAlienacao(this));
	}

	@Override
	public Bem getBem() { return bemMovel; }

	@Override
	public Aquisicao getAquisicao() { return bemMovel.getAquisicao(); }

	@Override
	public ApuracaoBemMovel getApuracao() { return apuracao; }

	/**
	 * Both final gains come from the apuração's first gain split by origin, the same fields the
	 * constructor loop observes.
	 */
	@Override
	protected Informacao ganhoFinalOrigemMN() { return apuracao.getGanhoCapital1OrigemNacionalReal(); }

	@Override
	protected Informacao ganhoFinalOrigemME() { return apuracao.getGanhoCapital1OrigemMEReal(); }

	/**
	 * Forces the observers on the sale value and on the total acquisition cost to fire even if
	 * neither value changed. This replays ObservadorValorAlienacaoApuracao,
	 * ObservadorBemGrandeValor and ObservadorCustoAquisicaoApuracao as registered in the
	 * constructor.
	 */
	@Override
	public void calcularApuracao() {
		getValorAlienacao().forcaDisparoObservadores();
		getAquisicao().getCustoAquisicao().forcaDisparoObservadores();
	}

	/**
	 * True only when the sale value in reais is filled and not above VALOR_ISENCAO. An empty value
	 * gives false, 20.000,00 gives true and 40.000,00 gives false.
	 */
	@Override
	public boolean podeResponderPerguntaBemIsentoPorPequenoValor() {
		return !valorAlienacaoEmReais().isVazio() && !valorAlienacaoEmReais().comparar(">", VALOR_ISENCAO);
	}

	public String getValorIsencaoAsString() { return VALOR_ISENCAO; }

	/** A data de aquisição dá a cotação do custo do bem adquirido no exterior. */
	public boolean isDataAquisicaoObrigatoria() { return bemMovel.isAdquiridoNoExterior(); }

	/**
	 * These three answers are fixed for every movable sale: no reduced profit, no change of
	 * classification, and so a null message.
	 */
	public boolean isAlienacaoComLucroReduzido() { return false; }

	public boolean mudouEnquadramento() { return false; }

	public String obterMensagemMudancaEnquadramento() { return null; }

	/**
	 * This is the same object getBem returns, typed as BemMovel.
	 */
	public BemMovel getBemMovel() { return bemMovel; }
}
