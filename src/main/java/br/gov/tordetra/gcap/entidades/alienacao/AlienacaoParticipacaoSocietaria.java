/*
 * Models the sale of a corporate holding and the capital-gain and tax figures derived from it. The
 * constructor attaches validators and a web of observers to the inherited sale fields and to the
 * owned holding, Apuracao and collections. Edits then flow on their own: sale value and brokerage
 * are copied into the Apuracao, the net value and the gain are recomputed, and the gain feeds the
 * tax-due and consolidation observers. The acquisition-parcel collection supplies the acquisition
 * cost, and the sale-parcel collection holds instalments for sales on credit. verificarPendencias
 * walks every tab in screen order and returns pendências, each tagged with a navigation path
 * string.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.apuracao.Apuracao;
import br.gov.tordetra.gcap.entidades.calculo.ObservadorRemovedorParcelasAnteriorAlienacao;
import br.gov.tordetra.gcap.entidades.calculo.ValidadorCorretagemTotalExcedida;
import br.gov.tordetra.gcap.entidades.consolidacao.ObservadorCalculoConsolidacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.PainelListaPSocietarias;
import classes.DeclaracaoFacade;
import br.gov.tordetra.gcap.observador.ObservadorCalculoImpostoDevido;
import classes.AlienacaoParcelaFullSummaryObserver;
import classes.TabelasBasicas;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.ConfiguracaoAplicacao;
import classes.Mensagens;
import br.gov.tordetra.gcap.validador.ValidadorComparacaoValor;
import br.gov.tordetra.gcap.validador.ValidadorGanhoAlienacaoParcial;
import br.gov.tordetra.gcap.validador.ValidadorPerguntaAlienacaoParcial;
import br.gov.tordetra.gcap.validador.ValidadorPerguntaBemGrandeValor;
import br.gov.tordetra.gcap.validador.ValidadorSomatorioParcelas;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoFicha;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCNPJ;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNegativo;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Holds the identification, buyers, acquisition cost, operation and tax-calculation data of one
 * holding sale, and keeps them consistent through observers registered once at construction.
 */
public class AlienacaoParticipacaoSocietaria extends Alienacao implements ObjetoFicha {

    /**
     * Upper limits used by podeResponderPerguntaBemIsentoPorPequenoValor: the first applies to
     * species ações, the second to every other species.
     */
    public final static String VALOR_PS_ACOES_PEQUENO_VALOR = "20.000,00";
    public final static String VALOR_PS_OUTROS_PEQUENO_VALOR = "35.000,00";

    /**
     * Ficha and tab names go into both the pendency records and the semicolon/pipe navigation
     * paths built in verificarPendencias.
     */
    public static final String NOME_FICHA_PSOCIETARIA = "Participações Societárias";
    public static final String NOME_ABA_IDENTIFICACAO = "Identificação";
    public final static String NOME_ABA_ADQUIRENTES = "Adquirentes";
    public static final String NOME_ABA_APURACAO_CUSTO_AQUISICAO = "Apuração do Custo de Aquisição";
    public static final String NOME_ABA_OPERACAO = "Operação";
    public static final String NOME_ABA_CALCULO = "Cálculo do Imposto";

    /**
     * Species codes are compared with getEspecie().getConteudoAtual(0) and naoFormatado() to
     * choose editability, acquisition-parcel tables and the fixed rate.
     */
    public static String CODIGO_ESPECIE_ACOES = "A";
    public static String CODIGO_ESPECIE_FII = "F";
    public static String CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES = "P";
    public static String CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES = "C";
    public static String CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES = "E";
    public static String CODIGO_ESPECIE_QUOTAS = "Q";
    public static String CODIGO_ESPECIE_OUTRAS = "O";

    public static String DESCRICAO_ESPECIE_ACOES = "Ações";
    public static String DESCRICAO_ESPECIE_FII = "F.I.I. (Fundos de Investimento Imobiliário)";
    public static String DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES = "Fundos de Investimentos em Participações";
    public static String DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES = "Fundos de Investimentos em Cotas de Investimentos em Fundos de Participações";
    public static String DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES = "Fundos de Investimento em Empresas Emergentes";
    public static String DESCRICAO_ESPECIE_QUOTAS = "Quotas";
    public static String DESCRICAO_ESPECIE_OUTRAS = "Outras";

    /**
     * Validators and observers are attached to the fields of this instance in the constructor, so
     * assigning a different ParticipacaoSocietaria later would leave its fields without them.
     */
    ParticipacaoSocietaria participacaoSocietaria = new ParticipacaoSocietaria();
    private Apuracao apuracao = new Apuracao();
    /**
     * Each collection receives this sale as its owner when it is created.
     */
    private ColecaoParcelaAlienacao<ParcelaAlienacao> colecaoParcelaAlienacao = new ColecaoParcelaAlienacao<ParcelaAlienacao>(this);
    private ColecaoParcelaAquisicaoParticipacaoSocietaria colecaoParcelaAquisicaoParticipacaoSocietaria = new ColecaoParcelaAquisicaoParticipacaoSocietaria(
	    this);
    private ColecaoAdquirente adquirentes = new ColecaoAdquirente(this);

    /**
     * Registers validators and observers, then marks the computed fields read-only, then sets the
     * nature table.
     */
    public AlienacaoParticipacaoSocietaria() {
	super();

	adicionarValidadores();
	adicionarObservadores();

	inicializarVariaveisApuracao();
	// At construction the species is still empty, so definirIrrfLei110332004Editavel takes its
	// non-ações branch and the IRRF field starts read-only and cleared.
	inicializarVariaveisCalculoImposto();

	// The nature field takes its choices from the resgate/aplicação table in TabelasBasicas.
	getNatureza().setColecaoElementoTabela(TabelasBasicas.getNaturezasResgateAplicacao());
    }

    public ParticipacaoSocietaria getParticipacaoSocietaria() {
	return participacaoSocietaria;
    }

    @Override
    public Apuracao getApuracao() {
	return apuracao;
    }

    public ColecaoParcelaAlienacao<ParcelaAlienacao> getColecaoParcelaAlienacao() {
	return colecaoParcelaAlienacao;
    }

    public ColecaoParcelaAquisicaoParticipacaoSocietaria getColecaoParcelaAquisicaoParticipacaoSocietaria() {
	return colecaoParcelaAquisicaoParticipacaoSocietaria;
    }

    public ColecaoAdquirente getAdquirentes() {
	return adquirentes;
    }

    /**
     * Each group attaches validators to fields that already exist after super() and the field
     * initialisers.
     */
    public void adicionarValidadores() {
	adicionarValidadoresIdentificacao();
	adicionarValidadoresOperacao();
	adicionarValidadoresCalculoImposto();
	adicionarValidadoresCalculoImpostoAPrazo();
    }

    /**
     * Several of these groups observe the same fields, so one change can fire several observers;
     * the Apuracao figures are recomputed by chained observers, not by a single method.
     */
    public void adicionarObservadores() {
	adicionarObservadoresIdentificacao();
	adicionarObservadoresAquisicao();
	adicionarObservadoresOperacao();
	adicionarObservadoresCalculoApuracao();
	adicionarObservadoresCalculoImposto();
	adicionarObservadoresCalculoImpostoAPrazo();
	adicionaObservadoresConsolidacao();
    }

    /**
     * These Apuracao figures are filled only by observers or by calcularApuracao, so users cannot
     * type into them.
     */
    private void inicializarVariaveisApuracao() {
	getApuracao().getValorAlienacao().setReadOnly(true);
	getApuracao().getCustoCorretagem().setReadOnly(true);
	getApuracao().getValorLiquidoAlienacao().setReadOnly(true);
	getApuracao().getCustoAquisicao().setReadOnly(true);
	getApuracao().getGanhoCapital1().setReadOnly(true);
    }

    private void inicializarVariaveisCalculoImposto() {
	definirIrrfLei110332004Editavel();
    }

    private void adicionarValidadoresIdentificacao() {
	// Name and species must be filled; the error message includes the field's own name.
	this.participacaoSocietaria.getNome().addValidador(new ValidadorNaoNulo((byte) 3,
		Mensagens.getMensagem("erroCampoNulo", new String[] { this.participacaoSocietaria.getNome().getNomeCampo() })));
	this.participacaoSocietaria.getCnpj().addValidador(new ValidadorCNPJ((byte) 3));

	this.participacaoSocietaria.getEspecie().addValidador(new ValidadorNaoNulo((byte) 3,
		Mensagens.getMensagem("erroCampoNulo", new String[] { this.participacaoSocietaria.getEspecie().getNomeCampo() })));

    }

    private void adicionarValidadoresOperacao() {
	// The partial-sale question is validated against the sale date, the nature and the holding's
	// species together.
	getAlienacaoParcial()
		.addValidador(new ValidadorPerguntaAlienacaoParcial(getDataAlienacao(), getNatureza(), this.participacaoSocietaria.getEspecie()));

	getNatureza().addValidador(new ValidadorNaoNulo((byte) 3,
		Mensagens.getMensagem("erroCampoNulo", new String[] { getNatureza().getNomeCampo() })));

	// The check is overridden so that only an empty sale value fails, with the field name in the
	// message; any filled value returns a zero-severity result.
	getValorAlienacao().addValidador(new ValidadorNaoNulo((byte) 3) {
	    @Override
	    public RetornoValidacao validarImplementado() {

		if (AlienacaoParticipacaoSocietaria.this.getValorAlienacao().isVazio()) {
		    return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo",
			    new String[] { AlienacaoParticipacaoSocietaria.this.getValorAlienacao().getNomeCampo() }));
		}
		return new RetornoValidacao((byte) 0);
	    }
	});

	// The earlier-sale gain is validated against the answer to the partial-sale question.
	getGanhoCapitalAlienacaoAnterior().addValidador(new ValidadorGanhoAlienacaoParcial(getAlienacaoParcial()));

	// Brokerage is checked against the sale value.
	getCustoCorretagem()
		.addValidador(new ValidadorComparacaoValor((byte) 3, (byte) -2, getValorAlienacao()));
	// The total-brokerage check combines the sale-parcel brokerage total, the brokerage of earlier
	// years, this brokerage and the credit-sale flag.
	getCustoCorretagem().addValidador(
		new ValidadorCorretagemTotalExcedida("R$", getColecaoParcelaAlienacao().getCustoCorretagemTotal(), getCorretagemAnosAnteriores(),
			getCustoCorretagem(), getAlienacaoAPrazo()));

	getBemGrandeValor().addValidador(new ValidadorPerguntaBemGrandeValor(this));

    }

    private void adicionarValidadoresCalculoImposto() {
    }

    private void adicionarValidadoresCalculoImpostoAPrazo() {
	// Two checks on the amount received in earlier years, both active only for credit sales. This
	// first one fails when that amount alone exceeds the sale value, e.g. 120.000,00 received
	// against a sale of 100.000,00.
	getValorLiquidoRecebidoAnosAnteriores().addValidador(new ValidadorNaoNegativo((byte) 3) {
	    @Override
	    public RetornoValidacao validarImplementado() {
		if (isAlienacaoAPrazo() && getValorLiquidoRecebidoAnosAnteriores().comparacao(">", getValorAlienacao())) {
		    return new RetornoValidacao(Mensagens.getMensagem("valorAnosAnterioresMaiorQueAlienacao"));
		}
		return new RetornoValidacao((byte) 0);
	    }
	});

	// This second check covers the case the first lets through: earlier years within the sale
	// value, but earlier years plus the parcels received exceed it.
	getValorLiquidoRecebidoAnosAnteriores().addValidador(new ValidadorNaoNegativo((byte) 3) {
	    @Override
	    public RetornoValidacao validarImplementado() {

		// Temporary sum, starting from the earlier-years amount and then adding the received total
		// of the sale parcels. Example: 60.000,00 + 50.000,00 = 110.000,00.
		ValorPositivo totalParcelasMaisAnosAnteriores = new ValorPositivo(null, "totalParcelasMaisAnosAnteriores", 11, 9);

		totalParcelasMaisAnosAnteriores.setConteudo(getValorLiquidoRecebidoAnosAnteriores());

		totalParcelasMaisAnosAnteriores.append('+', getColecaoParcelaAlienacao().getValorRecebidoTotal());

		// The "<=" condition keeps this message from appearing together with the first check's.
		// Example: with a sale of 100.000,00, the 110.000,00 above fails here while 60.000,00
		// alone passes the first check.
		if (isAlienacaoAPrazo() && getValorLiquidoRecebidoAnosAnteriores().comparacao("<=", getValorAlienacao())
			&& totalParcelasMaisAnosAnteriores.comparacao(">", getValorAlienacao())) {

		    return new RetornoValidacao(Mensagens.getHtmlMessage("valorParcelasMaisAnosAnterioresMaiorQueAlienacao"));
		}

		return new RetornoValidacao((byte) 0);
	    }
	});
    }

    private void adicionarObservadoresIdentificacao() {

	// Changing the state reloads the municipality choices from the cached table keyed by the
	// formatted state value.
	this.participacaoSocietaria.getUf().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		AlienacaoParticipacaoSocietaria.this.participacaoSocietaria.getMunicipio().setColecaoElementoTabela(
			TabelasBasicas.getTabelaCacheada(AlienacaoParticipacaoSocietaria.this.participacaoSocietaria.getUf().formatado(), 1));

	    }
	});

	// Reacts to a species change: updates IRRF editability and the partial-sale option, and resets
	// the species of every acquisition parcel.
	this.participacaoSocietaria.getEspecie().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {

		// An empty species leaves everything as it is.
		if (AlienacaoParticipacaoSocietaria.this.participacaoSocietaria.getEspecie().isVazio()) {
		    return;
		}

		definirIrrfLei110332004Editavel();

		String especieSelecionada = AlienacaoParticipacaoSocietaria.this.participacaoSocietaria.getEspecie().getConteudoAtual(0);

		// Se a espécie de participação societária da alienação NÃO for
		// ações, ou outras, ou quotas
		// não pode optar por informar alienacao parcial
		if ((!especieSelecionada.equals(CODIGO_ESPECIE_ACOES)) && (!especieSelecionada.equals(CODIGO_ESPECIE_OUTRAS))
			&& (!especieSelecionada.equals(CODIGO_ESPECIE_QUOTAS))) {
		    getAlienacaoParcial().setReadOnly(true);
		    getGanhoCapitalAlienacaoAnterior().clear();
		} else {
		    getAlienacaoParcial().setReadOnly(false);
		}

		// Sugerir tipo de espécie de acordo com o par de espécie de
		// participação societária da alienação
		// Qualquer alteração na espécie de participação societária da
		// alienação o usuário será obrigado a revisar todos as espécies
		// de aquisição das parcelas de aquisição

		// validando se está sendo alterado o valor da especie da alienação,
		// se realmente esta alterando será realizado a alteração das espécies
		// de aquisição das parcelas de acordo com a espécie da alienação
		if ((AlienacaoParticipacaoSocietaria.this.participacaoSocietaria.getEspecie().getConteudoAtual(0)
			.equals(AlienacaoParticipacaoSocietaria.this.participacaoSocietaria.getEspecie().getConteudoAntigo()))
			|| getColecaoParcelaAquisicaoParticipacaoSocietaria().isVazio()) {
		    return;
		}

		// A value of -1 means the parcels get the new table with no preset code.
		int novaEspecieParticipacaoSocietaria = -1;
		@SuppressWarnings("unchecked")
		List<ElementoTabela> tiposEspecie = TabelasBasicas.getParcelasAcao();

		// Ações keeps the ações table without a preset, and outras uses the outras table preset to
		// CODIGO_OUTRAS. Every other species (F, P, C, E, Q) falls into the else branch and gets
		// the quota table preset to CODIGO_QUOTA.
		if ((especieSelecionada.equals(CODIGO_ESPECIE_ACOES)) || (especieSelecionada.equals(CODIGO_ESPECIE_OUTRAS))) {
		    if (especieSelecionada.equals(CODIGO_ESPECIE_OUTRAS)) {
			tiposEspecie = TabelasBasicas.getParcelasOutras();
			novaEspecieParticipacaoSocietaria = ParcelaAquisicaoParticipacaoSocietaria.CODIGO_OUTRAS;
		    }
		} else {
		    tiposEspecie = TabelasBasicas.getParcelasQuota();
		    novaEspecieParticipacaoSocietaria = ParcelaAquisicaoParticipacaoSocietaria.CODIGO_QUOTA;
		}

		for (ParcelaAquisicaoParticipacaoSocietaria parcelaAquisicao : getColecaoParcelaAquisicaoParticipacaoSocietaria().itens()) {
		    // The old code is cleared before the table is swapped, so a code from the previous
		    // table never stays selected.
		    parcelaAquisicao.getEspecieAquisicao().clear();
		    parcelaAquisicao.getEspecieAquisicao().setColecaoElementoTabela(tiposEspecie);
		    if (novaEspecieParticipacaoSocietaria != -1) {
			parcelaAquisicao.getEspecieAquisicao().setConteudo(String.valueOf(novaEspecieParticipacaoSocietaria));
		    }
		}
	    }
	});
    }

    public void adicionarObservadoresAquisicao() {
	// Copies the acquisition-parcel cost total into the Apuracao acquisition cost whenever that
	// total changes.
	final Observador obsCalculaCustoAquisicaoTotal = new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		getApuracao().getCustoAquisicao().setConteudo(getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal());
	    }
	};
	getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal().addObservador(obsCalculaCustoAquisicaoTotal);

	// When the sale date falls in an earlier year, the operations recorded under each acquisition
	// parcel are removed.
	getDataAlienacao().addObservador(new Observador() {
	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {

		if (isAlienacaoEmAnoAnterior()) {
		    for (ParcelaAquisicaoParticipacaoSocietaria parcela : getColecaoParcelaAquisicaoParticipacaoSocietaria().itens()) {
			parcela.getParticipacaoSocietariaAlienada().getOperacoesParticipacaoSocietaria().clear();
		    }

		    return;
		}
	    }
	});

    }

    /**
     * Builds the chain sale value → Apuracao sale value and brokerage → net value → gain →
     * percentage of gain on each sale parcel.
     */
    public void adicionarObservadoresCalculoApuracao() {
	Observador obsCalculoValorAlienacao = new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		getApuracao().getValorAlienacao().setConteudo(getValorAlienacao());

	    }
	};

	getValorAlienacao().addObservador(obsCalculoValorAlienacao);
	// The same observer also fires on changes of the acquisition-cost total, so the copy is
	// refreshed whenever the cost moves.
	getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal().addObservador(obsCalculoValorAlienacao);
	getApuracao().getValorAlienacao().addObservador(obsCalculoValorAlienacao);

	Observador obsCalculoCustoCorretagem = new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		getApuracao().getCustoCorretagem().setConteudo(getCustoCorretagem());
	    }
	};

	getCustoCorretagem().addObservador(obsCalculoCustoCorretagem);
	getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal().addObservador(obsCalculoCustoCorretagem);
	getApuracao().getCustoCorretagem().addObservador(obsCalculoCustoCorretagem);

	Observador obsCalculoValorLiquidoAlienacao = new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// The net value is computed from the operation fields rather than from their Apuracao
		// copies. Example: 100.000,00 − 2.000,00 = 98.000,00.
		getApuracao().getValorLiquidoAlienacao().setConteudo(getValorAlienacao().operacao('-', getCustoCorretagem()));
	    }
	};

	getApuracao().getValorAlienacao().addObservador(obsCalculoValorLiquidoAlienacao);
	getApuracao().getCustoCorretagem().addObservador(obsCalculoValorLiquidoAlienacao);
	getApuracao().getValorLiquidoAlienacao().addObservador(obsCalculoValorLiquidoAlienacao);

	Observador obsCalculoCustoAquisicao = new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		getApuracao().getCustoAquisicao().setConteudo(getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal());
	    }
	};

	getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal().addObservador(obsCalculoCustoAquisicao);

	Observador observadorGanhoCapital = new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {

		// Without a net value the gain and the parcel percentages are left untouched.
		if (getApuracao().getValorLiquidoAlienacao() == null || getApuracao().getValorLiquidoAlienacao().isVazio()) {
		    return;
		}

		// Gain = net value − acquisition cost. Example: 98.000,00 − 49.000,00 = 49.000,00.
		getApuracao().getGanhoCapital1()
			.setConteudo(getApuracao().getValorLiquidoAlienacao().operacao('-', getApuracao().getCustoAquisicao()));
		// Each sale parcel gets gain / net value * 100, built in that order by appending to the
		// same value. Example: 49.000,00 / 98.000,00 * 100 = 50.
		for (ParcelaAlienacao parcela : getColecaoParcelaAlienacao().itens()) {
		    parcela.getPercentualGanho().setConteudo(getApuracao().getGanhoCapital1());
		    parcela.getPercentualGanho().append('/', getApuracao().getValorLiquidoAlienacao());
		    parcela.getPercentualGanho().append('*', "100");
		}

	    }
	};

	getApuracao().getValorLiquidoAlienacao().addObservador(observadorGanhoCapital);
	getApuracao().getCustoAquisicao().addObservador(observadorGanhoCapital);
	getApuracao().getGanhoCapital1().addObservador(observadorGanhoCapital);
    }

    public void adicionarObservadoresOperacao() {

	getValorAlienacao().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// Only in application mode 0: once the sale value rules out the small-value question, its
		// answer is cleared.
		if ((ConfiguracaoAplicacao.getModo() == 0)
			&& (!podeResponderPerguntaBemIsentoPorPequenoValor())) {
		    getBemGrandeValor().clear();
		}

	    }
	});

	getValorAlienacao().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// Keeps the Apuracao copy of the sale value in step with the operation tab.
		getApuracao().getValorAlienacao().setConteudo(getValorAlienacao());

	    }
	});

	getCustoCorretagem().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		getApuracao().getCustoCorretagem().setConteudo(getCustoCorretagem());
	    }
	});

	getAlienacaoParcial().addObservador(new Observador() {
	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {

		// Answering "no" to partial sale clears the earlier-sale gain.
		if (!temAlienacaoParcial()) {
		    getGanhoCapitalAlienacaoAnterior().clear();
		}

	    }
	});

	getAlienacaoAPrazo().addObservador(new Observador() {
	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {

		// The tax calculation is cleared only when the credit-sale field itself changed and
		// already had a value. The first time it is filled (empty old value) nothing is cleared.
		// valorAntigo is cast to String here.
		if ((propriedade.equals(((Informacao) observado).getNomeCampo())) && (((String) valorAntigo).length() > 0)) {
		    limparCalculoImposto();
		}

		// Any change of the credit-sale flag re-applies IRRF editability, because the parcel IRRF
		// fields are handled only for credit sales.
		definirIrrfLei110332004Editavel();
	    }
	});

	getNatureza().addObservador(new Observador() {
	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// Buyers are discarded as soon as the nature no longer requires them.
		if (!isAdquirenteRequerido()) {
		    getAdquirentes().clear();
		}

	    }
	});

    }

    /**
     * Sets IRRF editability from the species: for ações the sale-level IRRF becomes editable and,
     * for credit sales, each parcel's too. For any other species those fields are locked and
     * cleared. For cash sales the parcel IRRF fields are not touched.
     */
    void definirIrrfLei110332004Editavel() {
	String especieSelecionada = "";
	// An empty first item leaves especieSelecionada as "", which matches no code and so takes the
	// locking branch.
	if (!this.participacaoSocietaria.getEspecie().getConteudoAtual(0).equals("")) {
	    especieSelecionada = this.participacaoSocietaria.getEspecie().getConteudoAtual(0);
	}
	if (especieSelecionada.equals(CODIGO_ESPECIE_ACOES)) {
	    getCalculoImposto().getIRRFLei110332004().setReadOnly(false);
	    if (isAlienacaoAPrazo()) {
		for (ParcelaAlienacao parcela : getColecaoParcelaAlienacao().itens()) {
		    parcela.getIrrfLei110332004().setReadOnly(false);
		}
		return;
	    }
	} else {
	    getCalculoImposto().getIRRFLei110332004().setReadOnly(true);
	    getCalculoImposto().getIRRFLei110332004().clear();
	    if (isAlienacaoAPrazo()) {
		for (ParcelaAlienacao parcela : getColecaoParcelaAlienacao().itens()) {
		    parcela.getIrrfLei110332004().setReadOnly(true);
		    parcela.getIrrfLei110332004().clear();
		}
		return;
	    }
	}

    }

    public void adicionarObservadoresCalculoImposto() {
	getDataAlienacao().addObservador(new Observador() {
	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// The date is checked using the most severe of its validation results.
		boolean dataValida = getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido();
		if (dataValida) {
		    // A valid date in the current exercise year, or an invalid date, clears the amount
		    // received in earlier years. Any other valid year keeps it.
		    if (Integer.valueOf(getDataAlienacao().getAno()) == AplicacaoPropertiesUtil.getExercicioAsInt()) {
			getValorLiquidoRecebidoAnosAnteriores().clear();
		    }
		} else {
		    getValorLiquidoRecebidoAnosAnteriores().clear();
		}
	    }
	});

	getApuracao().getGanhoCapital1().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// Copies the gain into the tax calculation's total gain, the source that the tax-due
		// observer watches.
		getCalculoImposto().getGanhoCapitalTotal().setConteudo(getApuracao().getGanhoCapital1());
	    }
	});

	// One tax-due observer instance is shared by the total gain, earlier-sale gain, date,
	// large-value answer, nature and species.
	Observador obsCalculoImpostoDevido = new ObservadorCalculoImpostoDevido(this);

	getCalculoImposto().getGanhoCapitalTotal().addObservador(obsCalculoImpostoDevido);
	getGanhoCapitalAlienacaoAnterior().addObservador(obsCalculoImpostoDevido);
	getDataAlienacao().addObservador(obsCalculoImpostoDevido);
	getBemGrandeValor().addObservador(obsCalculoImpostoDevido);
	getNatureza().addObservador(obsCalculoImpostoDevido);
	this.participacaoSocietaria.getEspecie().addObservador(obsCalculoImpostoDevido);

	getBemGrandeValor().addObservador(new Observador() {
	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// A small-value asset locks the tax-paid field; otherwise it is editable.
		if (isBemPequenoValor()) {
		    getCalculoImposto().getImpostoPago().setReadOnly(true);
		} else {
		    getCalculoImposto().getImpostoPago().setReadOnly(false);
		}

	    }
	});

	Observador obsImpostoDevido2 = new Observador() {
	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {

		// Second tax figure = tax due − IRRF. Example: 1.000,00 − 300,00 = 700,00.
		getCalculoImposto().getImpostoDevido2().setConteudo(getCalculoImposto().getImpostoDevido());
		getCalculoImposto().getImpostoDevido2().append('-', getCalculoImposto().getIRRFLei110332004());

	    }
	};

	getCalculoImposto().getImpostoDevido().addObservador(obsImpostoDevido2);
	getCalculoImposto().getIRRFLei110332004().addObservador(obsImpostoDevido2);

    }

    public void adicionarObservadoresCalculoImpostoAPrazo() {
	// The date change is handed to an observer that removes sale parcels according to the sale
	// date.
	getDataAlienacao()
		.addObservador(new ObservadorRemovedorParcelasAnteriorAlienacao(getDataAlienacao(), getColecaoParcelaAlienacao()));

	// A new acquisition cost refreshes the tax figures and then recomputes the summaries of all
	// sale parcels.
	getApuracao().getCustoAquisicao().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		recalcularImpostoBrasil();
		new AlienacaoParcelaFullSummaryObserver(getColecaoParcelaAlienacao()).recalcularTodos();
	    }
	});

	getParticipacaoSocietaria().getEspecie().addObservador(new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		recalcularImpostoBrasil();
		new AlienacaoParcelaFullSummaryObserver(getColecaoParcelaAlienacao()).recalcularTodos();
	    }

	});

	@SuppressWarnings("serial")
	Observador obsRecalculaParcelas = new Observador() {

	    @Override
	    public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// These changes refresh the tax figures only for credit sales.
		if (isAlienacaoAPrazo()) {
		    recalcularImpostoBrasil();
		}
	    }
	};

	getApuracao().getValorLiquidoAlienacao().addObservador(obsRecalculaParcelas);
	getValorLiquidoRecebidoAnosAnteriores().addObservador(obsRecalculaParcelas);
	getAlienacaoParcial().addObservador(obsRecalculaParcelas);
	getGanhoCapitalAlienacaoAnterior().addObservador(obsRecalculaParcelas);
	getBemGrandeValor().addObservador(obsRecalculaParcelas);

    }

    public void adicionaObservadoresConsolidacao() {
	// One consolidation observer watches the operation answers, the tax-calculation figures, the
	// sale-parcel totals and the deferred tax of earlier years.
	ObservadorCalculoConsolidacaoParticipacaoSocietaria obsCalculoConsolidacao = new ObservadorCalculoConsolidacaoParticipacaoSocietaria(this);

	getBemGrandeValor().addObservador(obsCalculoConsolidacao);
	getDataAlienacao().addObservador(obsCalculoConsolidacao);
	getAlienacaoAPrazo().addObservador(obsCalculoConsolidacao);
	getTemUltimaParcela().addObservador(obsCalculoConsolidacao);
	getAlienacaoParcial().addObservador(obsCalculoConsolidacao);
	getGanhoCapitalAlienacaoAnterior().addObservador(obsCalculoConsolidacao);
	getNatureza().addObservador(obsCalculoConsolidacao);

	getCalculoImposto().getGanhoCapitalTotal().addObservador(obsCalculoConsolidacao);
	getCalculoImposto().getImpostoPago().addObservador(obsCalculoConsolidacao);
	getCalculoImposto().getImpostoDevido2().addObservador(obsCalculoConsolidacao);
	getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().addObservador(obsCalculoConsolidacao);
	getCalculoImposto().getIRRFLei110332004().addObservador(obsCalculoConsolidacao);

	getColecaoParcelaAlienacao().getImpostoPagoTotal().addObservador(obsCalculoConsolidacao);
	getColecaoParcelaAlienacao().getImpostoDevido2Total().addObservador(obsCalculoConsolidacao);
	getColecaoParcelaAlienacao().getIrrfLei110332004Total().addObservador(obsCalculoConsolidacao);

	getConsolidacao().getImpostoDiferidoAnosAnteriores().addObservador(obsCalculoConsolidacao);

    }

    /**
     * Recomputes the Apuracao from the collections: the net value comes from the sale-parcel
     * total, not from sale value − brokerage as in the observers.
     */
    @Override
    public void calcularApuracao() {
	getApuracao().getValorLiquidoAlienacao().setConteudo(getColecaoParcelaAlienacao().getValorLiquidoAlienacaoTotal());
	getApuracao().getCustoAquisicao().setConteudo(getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal());
	// A cost above the net value clears the gain instead of storing a negative one. Example: net
	// 80.000,00 and cost 90.000,00 → cleared; net 90.000,00 and cost 80.000,00 → 10.000,00.
	if (getApuracao().getCustoAquisicao().comparacao(">", getApuracao().getValorLiquidoAlienacao())) {
	    getApuracao().getGanhoCapital1().clear();
	} else {
	    ValorPositivo ganhoCapital = new ValorPositivo(null, "ganhoCapital", 11, 2);
	    ganhoCapital.setConteudo(getApuracao().getValorLiquidoAlienacao());
	    ganhoCapital.append('-', getApuracao().getCustoAquisicao());
	    getApuracao().getGanhoCapital1().setConteudo(ganhoCapital);
	}
    }

    @Override
    public boolean podeResponderPerguntaBemIsentoPorPequenoValor() {
	boolean retorno = false;
	ValorPositivo valorAlienacaoReal = new ValorPositivo();
	valorAlienacaoReal.setConteudo(getValorAlienacao());

	boolean residenteNoBrasil = Logico.SIM.equals(getResidenteBrasil().naoFormatado());
	String indiceEspecie = this.participacaoSocietaria.getEspecie().getConteudoAtual(0);
	// "105" é o código do país Brasil
	if (residenteNoBrasil && (!indiceEspecie.equals(""))
		&& (getPaisResidencia().naoFormatado().equals("105"))) {
	    if ((indiceEspecie.equals(CODIGO_ESPECIE_ACOES) && (valorAlienacaoReal.comparacao("<=", VALOR_PS_ACOES_PEQUENO_VALOR)))
		    || ((!indiceEspecie.equals(CODIGO_ESPECIE_ACOES)) && (valorAlienacaoReal.comparacao("<=", VALOR_PS_OUTROS_PEQUENO_VALOR)))) {
		retorno = true;
	    }
	}
	return retorno;
    }

    /**
     * Clears tax paid, the earlier-years amount and the IRRF, and empties the list returned by the
     * sale-parcel collection's itens().
     */
    public void limparCalculoImposto() {
	getCalculoImposto().getImpostoPago().clear();
	getValorLiquidoRecebidoAnosAnteriores().clear();
	getColecaoParcelaAlienacao().itens().clear();
	getCalculoImposto().getIRRFLei110332004().clear();
    }

    /**
     * Forces the total-gain observers, including tax due, to run again. For credit sales it also
     * re-fires each parcel's received-value observers.
     */
    public void recalcularImpostoBrasil() {
	getCalculoImposto().getGanhoCapitalTotal().forcaDisparoObservadores();
	if (isAlienacaoAPrazo()) {
	    for (ParcelaAlienacao parcela : getColecaoParcelaAlienacao().itens()) {
		parcela.getValorRecebido().forcaDisparoObservadores();
	    }
	    return;
	}
    }

    @Override
    public String obterAliquotaFixa() {

	String aliquota = null;
	// The date is tested with isValido() before its year is parsed, so an invalid date never
	// reaches parseInt. A sale from 2019 onward with either residence flag gets 0,250000000, ahead
	// of every other rule.
	if (getDataAlienacao().isValido()
		&& 2019 <= Integer.parseInt(getDataAlienacao().getAno())
		&& (Logico.SIM.equals(getPaisResidencia().getConteudoAtual(2)) || Logico.SIM
			.equals(getTerritorioParaisoFiscal().naoFormatado()))) {
	    aliquota = "0,250000000";
	} else {
	    // A value of -1 stands for an empty nature.
	    int codigoNatureza = -1;
	    if (!getNatureza().isVazio()) {
		codigoNatureza = Integer.valueOf(getNatureza().naoFormatado());
	    }

	    // FII gets 0,200000000. The three listed natures or the species P, E and C get
	    // 0,150000000. Anything else returns null.
	    if (CODIGO_ESPECIE_FII.equals(this.participacaoSocietaria.getEspecie().naoFormatado())) {
		aliquota = "0,200000000";
	    } else if (codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
		    || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA
		    || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS
		    || CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES.equals(this.participacaoSocietaria.getEspecie().naoFormatado())
		    || CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES.equals(this.participacaoSocietaria.getEspecie()
			    .naoFormatado())
		    || CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES.equals(this.participacaoSocietaria
			    .getEspecie().naoFormatado())) {
		aliquota = "0,150000000";
	    }
	}

	return aliquota;
    }

    /**
     * Collects pendências tab by tab in screen order: identification, buyers, acquisition cost
     * with its operations, operation, and calculation with its sale parcels. Paths nest
     * "Lista;n;label" and "Aba;name" segments joined by '|'. Example for item 2:
     * "Lista;2;Participações Societárias Item nº 2|Aba;Identificação".
     */
    public List<Pendencia> verificarPendencias(int numeroItem) {

	List<Pendencia> listaPendencias = new ArrayList<Pendencia>();
	List<Informacao> informacoes;
	String listaPassosSelecaoTela;

	// Ficha Participacoes Societarias, Aba Identificacao
	informacoes = getParticipacaoSocietaria().recuperarListaCamposPendenciaAbaIdentificacao();
	listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';')
		.append(NOME_FICHA_PSOCIETARIA).append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';')
		.append(NOME_ABA_IDENTIFICACAO).toString();
	DeclaracaoFacade.validarInformacoes(informacoes, listaPendencias, NOME_FICHA_PSOCIETARIA, getClasseFicha(),
		numeroItem, NOME_ABA_IDENTIFICACAO, listaPassosSelecaoTela);

	// Ficha Participacoes Societarias, Aba Adquirentes
	boolean isAdquirenteRequerido = isAdquirenteRequerido();
	// Checking pendências also discards buyers when the nature does not require them, which
	// changes the data.
	if (!isAdquirenteRequerido) {
	    getAdquirentes().clear();
	}

	// Missing required buyers produce one pendency. Otherwise each buyer is validated; after the
	// clear above that loop has nothing to do when buyers are not required.
	if (getAdquirentes().isVazio() && isAdquirenteRequerido) {
	    listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';').append(NOME_FICHA_PSOCIETARIA)
		    .append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';').append(NOME_ABA_ADQUIRENTES).toString();
	    listaPendencias.add(DeclaracaoFacade.criarPendenciaParticipacao((byte) 3,
		    Mensagens.getMensagem("alienacaoSemAdquirente"), getClasseFicha(), NOME_ABA_ADQUIRENTES, listaPassosSelecaoTela,
		    NOME_FICHA_PSOCIETARIA));
	} else {
	    List<Adquirente> adquirentes = getAdquirentes().itens();
	    for (int i = 0; i < adquirentes.size(); i++) {
		final Adquirente adquirente = adquirentes.get(i);
		// A buyer without CPF/CNPJ is labelled "(não informado)" in its path.
		final String ni = adquirente.getCpfCnpj().isVazio() ? "(não informado)" : adquirente.getCpfCnpj().formatado();
		informacoes = adquirente.recuperarListaCamposPendenciaAbaAdquirentes();
		listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';')
			.append(NOME_FICHA_PSOCIETARIA).append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';')
			.append(NOME_ABA_ADQUIRENTES).append('|').append("Lista").append(';').append(i + 1).append(';')
			.append("Adquirente CPF/CNPJ ").append(ni).toString();
		DeclaracaoFacade.validarInformacoes(informacoes, listaPendencias, NOME_FICHA_PSOCIETARIA,
			getClasseFicha(), numeroItem, NOME_ABA_ADQUIRENTES, listaPassosSelecaoTela);
	    }
	}

	// Ficha Participacoes Societarias, Aba Apuracao de Custo de Aquisicao
	if (getColecaoParcelaAquisicaoParticipacaoSocietaria().isVazio()) {
	    listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';')
		    .append(NOME_FICHA_PSOCIETARIA).append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';')
		    .append(NOME_ABA_APURACAO_CUSTO_AQUISICAO).toString();
	    listaPendencias.add(DeclaracaoFacade.criarPendenciaParticipacao((byte) 3,
		    Mensagens.getMensagem("alienacaoParticipacaoSocietariaSemCustoAquisicao"), getClasseFicha(),
		    NOME_ABA_APURACAO_CUSTO_AQUISICAO, listaPassosSelecaoTela, NOME_FICHA_PSOCIETARIA));
	}
	List<ParcelaAquisicaoParticipacaoSocietaria> parcelasAquisicao = getColecaoParcelaAquisicaoParticipacaoSocietaria().itens();
	for (int i = 0; i < parcelasAquisicao.size(); i++) {
	    final ParcelaAquisicaoParticipacaoSocietaria parcela = parcelasAquisicao.get(i);
	    informacoes = parcela.recuperarListaCamposPendenciaAbaApucacaoCustoAquisicao();
	    listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';')
		    .append(NOME_FICHA_PSOCIETARIA).append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';')
		    .append(NOME_ABA_APURACAO_CUSTO_AQUISICAO).append('|').append("Lista").append(';').append(i + 1).append(';')
		    .append(NOME_ABA_APURACAO_CUSTO_AQUISICAO).append(" Item nº ").append(i + 1).toString();
	    DeclaracaoFacade.validarInformacoes(informacoes, listaPendencias, NOME_FICHA_PSOCIETARIA, getClasseFicha(),
		    numeroItem, NOME_ABA_APURACAO_CUSTO_AQUISICAO, listaPassosSelecaoTela);

	    // Each acquisition parcel's operations are validated with a third path level, numbered
	    // from 1.
	    List<OperacaoParticipacaoSocietaria> operacoes = parcela.getParticipacaoSocietariaAlienada()
		    .getOperacoesParticipacaoSocietaria().itens();
	    for (int j = 0; j < operacoes.size(); j++) {
		OperacaoParticipacaoSocietaria operacao = operacoes.get(j);
		informacoes = operacao.recuperarListaCamposPendenciaAbaApucacaoCustoAquisicao();
		listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';')
			.append(NOME_FICHA_PSOCIETARIA).append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';')
			.append(NOME_ABA_APURACAO_CUSTO_AQUISICAO).append('|').append("Lista").append(';').append(i + 1).append(';')
			.append(NOME_ABA_APURACAO_CUSTO_AQUISICAO).append(" Item nº ").append(i + 1).append('|').append("Lista")
			.append(';').append(j + 1).append(';').append("Planilha Item nº ").append(j + 1).toString();
		DeclaracaoFacade.validarInformacoes(informacoes, listaPendencias, NOME_FICHA_PSOCIETARIA,
			getClasseFicha(), numeroItem, NOME_ABA_APURACAO_CUSTO_AQUISICAO, listaPassosSelecaoTela);
	    }
	}

	// Ficha Participacoes Societarias, Aba Operacao
	informacoes = recuperarListaCamposPendenciaAbaOperacao();
	listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';')
		.append(NOME_FICHA_PSOCIETARIA).append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';')
		.append(NOME_ABA_OPERACAO).toString();
	DeclaracaoFacade.validarInformacoes(informacoes, listaPendencias, NOME_FICHA_PSOCIETARIA, getClasseFicha(),
		numeroItem, NOME_ABA_OPERACAO, listaPassosSelecaoTela);

	// Ficha Participacoes Societarias, Aba Calculo do Imposto
	informacoes = new ArrayList<Informacao>();
	informacoes.addAll(getCalculoImposto().recuperarListaCamposPendenciaAbaCalculo());
	informacoes.addAll(recuperarListaCamposPendenciaAbaCalculo());
	listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';').append(NOME_FICHA_PSOCIETARIA)
		.append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';').append(NOME_ABA_CALCULO).toString();
	DeclaracaoFacade.validarInformacoes(informacoes, listaPendencias, NOME_FICHA_PSOCIETARIA,
		getClasseFicha(), numeroItem, NOME_ABA_CALCULO, listaPassosSelecaoTela);
	ValidadorSomatorioParcelas validadorSomatorio = new ValidadorSomatorioParcelas(this);

	// The sum check adds a pendency only when it is not valid, and it uses the path of
	// the Cálculo tab.
	RetornoValidacao retornoValidacao = validadorSomatorio.validarImplementado();
	if (!retornoValidacao.isValido()) {
	    listaPendencias.add(DeclaracaoFacade.criarPendenciaParticipacao(retornoValidacao.getSeveridade(),
		    retornoValidacao.getMensagemValidacao(), getClasseFicha(), NOME_ABA_CALCULO, listaPassosSelecaoTela,
		    NOME_FICHA_PSOCIETARIA));
	}

	// A credit sale without sale parcels adds a pendency at severity 2, reusing the
	// calculation-tab path.
	if (isAlienacaoAPrazo()) {
	    if (getColecaoParcelaAlienacao().itens().isEmpty()) {
		listaPendencias.add(DeclaracaoFacade.criarPendenciaParticipacao((byte) 2,
			Mensagens.getMensagem("alienacaoPrazoSemParcelas"), getClasseFicha(), NOME_ABA_CALCULO, listaPassosSelecaoTela,
			NOME_FICHA_PSOCIETARIA));
	    }
	}
	final List<ParcelaAlienacao> parcelas = getColecaoParcelaAlienacao().itens();
	for (int i = 0; i < parcelas.size(); i++) {
	    final ParcelaAlienacao parcela = parcelas.get(i);
	    // A parcel without a receipt date is labelled "(data não informada)" in its path.
	    final String data = parcela.getDataRecebimento().isVazio() ? "(data não informada)" : parcela.getDataRecebimento().formatado();
	    informacoes = parcela.recuperarListaCamposPendenciaAbaCalculo();
	    listaPassosSelecaoTela = new StringBuilder("Lista").append(';').append(numeroItem).append(';')
		    .append(NOME_FICHA_PSOCIETARIA).append(" Item nº ").append(numeroItem).append('|').append("Aba").append(';')
		    .append(NOME_ABA_CALCULO).append('|').append("Lista").append(';').append(i + 1).append(';')
		    .append("Parcela recebida em ").append(data).toString();
	    DeclaracaoFacade.validarInformacoes(informacoes, listaPendencias, NOME_FICHA_PSOCIETARIA,
		    getClasseFicha(), numeroItem, NOME_ABA_CALCULO, listaPassosSelecaoTela);
	}

	return listaPendencias;
    }

    /**
     * Returns true only when the sale year is before 2017 and no acquisition parcel exists. Any
     * exception, such as an unparsable year, gives false.
     */
    public boolean deveExibirMensagemCustoAquisicaoAnoAntes2017() {
	try {
	    if ((Integer.parseInt(getDataAlienacao().getAno()) >= 2017) || (!colecaoParcelaAquisicaoParticipacaoSocietaria.isVazio())) {
		return false;
	    } else {
		return true;
	    }
	} catch (Exception e) {
	    return false;
	}
    }

    /**
     * Operation-tab fields in the order their pendências are listed.
     */
    private List<Informacao> recuperarListaCamposPendenciaAbaOperacao() {
	List<Informacao> lista = new ArrayList<Informacao>();

	lista.add(getNatureza());
	lista.add(getAlienacaoAPrazo());
	lista.add(getDataAlienacao());
	lista.add(getDataTransitoJulgado());
	lista.add(getValorAlienacao());
	lista.add(getCustoCorretagem());
	lista.add(getBemGrandeValor());
	lista.add(getAlienacaoParcial());
	lista.add(getGanhoCapitalAlienacaoAnterior());

	return lista;
    }

    /**
     * Adds the earlier-years received amount and brokerage to the fields collected by the
     * superclass.
     */
    public List<Informacao> recuperarListaCamposPendenciaAbaCalculo() {
	final List<Informacao> lista = super.recuperarListaCamposPendencia();
	lista.add(getValorRecebidoAnosAnteriores());
	lista.add(getCorretagemAnosAnteriores());
	return lista;
    }

    public String getClasseFicha() {
	// The list panel's class name identifies the ficha in every pendency created here.
	return PainelListaPSocietarias.class.getName();
    }

    public String getNomeAba() {
	return null;
    }
}
