/*
 * Real-estate sale: it owns the BemImovel, an ApuracaoBemImovel built over that property's
 * acquisition installments, and the imóvel questions. The constructor wires the data flow: sale
 * and acquisition values are copied or derived into the apuração, and reductions for acquisition
 * date, torna and the exemption questions recompute its gains. The final gains feed the tax
 * observers, and the listed inputs feed the consolidation. The methods decide which exemption or
 * enquadramento applies. They also extend the installment path: after the base calculation, each
 * installment gets its share of the apuração's reductions and intermediate gains for the Brazil
 * part first, then the foreign-currency part, and then the consolidation is recomputed.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.Bem;
import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;
import br.gov.tordetra.gcap.entidades.bensimoveis.BemImovel;
import br.gov.tordetra.gcap.entidades.consolidacao.ConsolidacaoImovelObserver;
import br.gov.tordetra.gcap.entidades.perguntas.PerguntasImovel;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.Observador;

/**
 * Alienação de imóvel. O ganho (apuração) é reduzido pela data de aquisição (Lei 7.713: imóvel
 * adquirido até 1988; fatores FR1/FR2 da Lei 11.196) e pelas isenções que o programa pergunta:
 * imóvel de pequeno valor (até R$ 35.000,00), único imóvel (até R$ 440.000,00, sem outra
 * alienação em cinco anos) e aplicação do produto da venda em imóvel residencial em 180 dias.
 */
public class AlienacaoBemImovel extends AlienacaoBem {

	/**
	 * Enquadramento codes returned by obterEnquadramentoAtual and stored in enquadramentoInicial.
	 */
	public static final int REDUCAO_AUSENTE = 0;
	public static final int REDUCAO_IMOVEL_PEQUENO_VALOR = 1;
	public static final int REDUCAO_UNICO_IMOVEL = 2;
	public static final int REDUCAO_APLICACAO_OUTRO_IMOVEL = 3;

	/**
	 * Must be declared before apuracao, because the apuração is built from this property's
	 * acquisition installments and field initializers run in declaration order.
	 */
	BemImovel bemImovel = new BemImovel(this);
	ApuracaoBemImovel apuracao = new ApuracaoBemImovel(bemImovel.getAquisicao().getParcelasAquisicao());
	private PerguntasImovel perguntas = new PerguntasImovel(this);
	/**
	 * Amount invested in another property. Several validators check it, and it feeds the reduction
	 * percentages.
	 */
	private CampoNumericoNaoNegativo valorAplicado = new CampoNumericoNaoNegativo(this, "Valor Aplicado na Aquisição de Outro Imóvel (R$)", 11, 2);
	/** Enquadramento (REDUCAO_*) com que as parcelas foram calculadas pela primeira vez. */
	private Inteiro enquadramentoInicial = new Inteiro();

	public AlienacaoBemImovel() {
		AquisicaoBemImovel aquisicao = bemImovel.getAquisicao();
		// Dados da operação e da aquisição que a apuração usa.
		copiar(getValorAlienacao(), apuracao.getValorAlienacao());
		// Each copy fires on changes to its source and overwrites the apuração field with the
		// source's value.
		copiar(getCustoCorretagem(), apuracao.getCustoCorretagem());
		copiar(getValorAlienacaoDolar(), apuracao.getValorAlienacaoDolar());
		copiar(getValorCorretagemDolar(), apuracao.getCustoCorretagemDolar());
		// The single sale-date quote feeds both the Brazil and the foreign-currency conversions of
		// the apuração.
		copiar(getCotacaoDolarDataAlienacao(), apuracao.getCotacaoDolarOrigemNacional());
		copiar(getCotacaoDolarDataAlienacao(), apuracao.getCotacaoDolarOrigemME());
		copiar(aquisicao.getCustoAquisicaoTorna(), apuracao.getCustoAquisicaoTorna());
		copiar(aquisicao.getCustoAquisicaoTornaOrigemMNReal(), apuracao.getCustoAquisicaoTornaOrigemMNReal());
		copiar(aquisicao.getCustoAquisicaoTornaOrigemMEDolar(), apuracao.getCustoAquisicaoTornaOrigemMEDolar());
		// Com reforma o custo é a soma das parcelas de aquisição, e a parte de cada origem a das
		// parcelas; sem reforma, o custo e as partes informados.
		Observador custo = new Observador() {
			@Override
			public void notifica(Object origem, String campo, Object anterior, Object atual) {
				// Evaluated on every notification, so switching the reform flag moves the apuração
				// between typed costs and installment totals. Example: with reform and
				// installments totalling 100.000,00, the cost is 100.000,00 whatever cost was
				// typed.
				boolean reforma = aquisicao.houveReforma();
				apuracao.getPercentualCustoAquisicaoOrigemMN().atribuir(reforma ? aquisicao.getParcelasAquisicao().getPercentualCustoAquisicaoOrigemNacional() : aquisicao.getPercentualCustoAquisicaoOrigemNacional());
				apuracao.getPercentualCustoAquisicaoOrigemME().atribuir(reforma ? aquisicao.getParcelasAquisicao().getPercentualCustoAquisicaoOrigemME() : aquisicao.getPercentualCustoAquisicaoOrigemME());
				apuracao.getCustoAquisicao().atribuir(reforma ? aquisicao.getParcelasAquisicao().getTotalCustoAquisicao() : aquisicao.getCustoAquisicao());
				apuracao.getCustoAquisicaoOrigemNacionalReal().atribuir(reforma ? aquisicao.getParcelasAquisicao().getTotalCustoAquisicaoOrigemMNReal() : aquisicao.getCustoAquisicaoOrigemNacionalReal());
				apuracao.getCustoAquisicaoOrigemMEDolar().atribuir(reforma ? aquisicao.getParcelasAquisicao().getTotalCustoAquisicaoOrigemMEDolar() : aquisicao.getCustoAquisicaoOrigemMEDolar());
			}
		};
		// Watches both the typed costs and the installment totals, so editing whichever source is
		// currently active recomputes the apuração.
		for (Informacao i : new Informacao[] { aquisicao.getHouveReforma(), aquisicao.getCustoAquisicao(), aquisicao.getCustoAquisicaoOrigemNacionalReal(),
				aquisicao.getCustoAquisicaoOrigemMEDolar(), aquisicao.getParcelasAquisicao().getTotalCustoAquisicao(),
				aquisicao.getParcelasAquisicao().getTotalCustoAquisicaoOrigemMNReal(), aquisicao.getParcelasAquisicao().getTotalCustoAquisicaoOrigemMEDolar(),
				aquisicao.getPercentualCustoAquisicaoOrigemNacional(), aquisicao.getPercentualCustoAquisicaoOrigemME(),
				aquisicao.getParcelasAquisicao().getPercentualCustoAquisicaoOrigemNacional(), aquisicao.getParcelasAquisicao().getPercentualCustoAquisicaoOrigemME() })
			i.addObservador(custo);
		// Custo proporcional à torna na permuta.
		ObservadorCustoTornaBrasil tornaBrasil = new ObservadorCustoTornaBrasil(this);
		ObservadorCustoTornaMoedaEstrangeira tornaMN = new ObservadorCustoTornaMoedaEstrangeira(this);
		ObservadorCustoTornaImovel tornaME = new ObservadorCustoTornaImovel(this);
		// All three torna observers listen to the natureza, the net values, the costs and the
		// reform flag; each change fires them in the order they were registered.
		for (Informacao i : new Informacao[] { getNatureza(), apuracao.getValorLiquidoAlienacao(), apuracao.getValorLiquidoAlienacaoOrigemNacionalDolar(),
				apuracao.getValorLiquidoAlienacaoOrigemMEDolar(), aquisicao.getCustoAquisicao(), aquisicao.getCustoAquisicaoOrigemNacionalDolar(),
				aquisicao.getCustoAquisicaoOrigemMEDolar(), aquisicao.getParcelasAquisicao().getTotalCustoAquisicao(), aquisicao.getHouveReforma() }) {
			i.addObservador(tornaBrasil);
			i.addObservador(tornaMN);
			i.addObservador(tornaME);
		}
		// Reduções pela data de aquisição (com reforma, pelas datas das parcelas de aquisição).
		ObservadorReducoesSemReforma semReforma = new ObservadorReducoesSemReforma(this);
		// Both reduction observers listen to the same inputs. The reform flag is among those
		// inputs, so either observer may be the one that applies.
		ObservadorReducoesComReforma comReforma = new ObservadorReducoesComReforma(this);
		for (Informacao i : new Informacao[] { getDataAlienacao(), aquisicao.getDataAquisicao(), aquisicao.getHouveReforma(), getPaisResidencia() }) {
			i.addObservador(semReforma);
			i.addObservador(comReforma);
		}
		aquisicao.getParcelasAquisicao().addObservador(new ObservadorReducoesAquisicao(this));
		// With reform, the totals of the acquisition installments also drive the reduction by
		// date.
		for (Informacao i : new Informacao[] { aquisicao.getParcelasAquisicao().getTotalCustoAquisicao(), aquisicao.getParcelasAquisicao().getTotalCustoAquisicaoOrigemMNReal(),
				aquisicao.getParcelasAquisicao().getTotalCustoAquisicaoDolar() })
			i.addObservador(comReforma);
		// Inserting or removing an acquisition installment attaches or detaches comReforma on that
		// installment, so its date and values stay watched.
		aquisicao.getParcelasAquisicao().addObservador("ObjetoInserido", new ObservadorAdicionaObservadorParcela(this, comReforma));
		aquisicao.getParcelasAquisicao().addObservador("ObjetoRemovido", new ObservadorRemoveObservadorParcela(this, comReforma));
		// Validators are kept in step with the acquisition installments on insertion and removal.
		aquisicao.getParcelasAquisicao().addObservador("ObjetoInserido", new ObservadorAdicaoValidadores(this));
		aquisicao.getParcelasAquisicao().addObservador("ObjetoRemovido", new ObservadorLimpezaValidadores(this));
		// Reduções por pequeno valor, único imóvel e aplicação em outro imóvel.
		ObservadorPercentuaisReducao percentuais = new ObservadorPercentuaisReducao(this);
		// The reduction percentages depend on the large-value flag, the sale value, the invested
		// value, ganho 4 of each origin, and the net value.
		for (Informacao i : new Informacao[] { getBemGrandeValor(), getValorAlienacao(), valorAplicado, apuracao.getGanhoCapital4(),
				apuracao.getGanhoCapital4OrigemMNReal(), apuracao.getGanhoCapital4OrigemMEReal(), apuracao.getValorLiquidoAlienacao() })
			i.addObservador(percentuais);
		// Answers to the imóvel questions also recompute the percentages and the installments tied
		// to investment in another property.
		perguntas.addObservador(percentuais);
		perguntas.addObservador(new ParcelasReducaoOutroImovelListener(this));
		// Ganho tributável e imposto.
		apuracao.getGanhoCapital5().addObservador(new ObservadorGanhoCapitalBrasil(this));
		ObservadorGanhoCapitalExterior exterior = new ObservadorGanhoCapitalExterior(this);
		apuracao.getGanhoCapital5OrigemMNReal().addObservador(exterior);
		apuracao.getGanhoCapital5OrigemMEReal().addObservador(exterior);
		ObservadorImpostoDevido devido = new ObservadorImpostoDevido(this);
		// Recomputes when either the tax due or the foreign tax that can be offset changes.
		getCalculoImposto().getImpostoDevido().addObservador(devido);
		getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().addObservador(devido);
		getBemGrandeValor().addObservador(new ObservadorImpostoPagoPequenoValor(this));
		getBemGrandeValor().addObservador(new BemGrandeValorOperacaoListener(this));
		ObservadorRecalculoParcelas parcelas = new ObservadorRecalculoParcelas(this);
		// A new tax due or average rate triggers recomputation of the installments.
		getCalculoImposto().getImpostoDevido().addObservador(parcelas);
		getCalculoImposto().getAliquotaMedia().addObservador(parcelas);
		ObservadorParaisoFiscal paraiso = new ObservadorParaisoFiscal(this);
		getPaisResidencia().addObservador(paraiso);
		getTerritorioParaisoFiscal().addObservador(paraiso);
		// Registered after all the other wiring, using the fields created by the field
		// initializers.
		consolidarCom(new ConsolidacaoImovelObserver(this));
		// Mudanças que invalidam o que foi calculado.
		getNatureza().addObservador(new AdquirenteRequeridoListener(this));
		// Changing whether the sale is in installments affects the calculation fields.
		getAlienacaoAPrazo().addObservador(new CampoCalculoImpostoListener(this));
		// Two listeners react when the asset changes between acquired in Brazil and acquired
		// abroad.
		bemImovel.getBemAdquiridoNoBrasil().addObservador(new BemImovelAquisicaoListener(this));
		bemImovel.getBemAdquiridoNoBrasil().addObservador(new OndeBemAdquiridoListener(this));
		// Changing the origin of funds triggers both the origin handling and the clearing of
		// dollar conversions.
		aquisicao.getOrigemRendimentos().addObservador(new ObservadorAlteracaoOrigemRendimentosImovel(this));
		aquisicao.getOrigemRendimentos().addObservador(new ObservadorLimpaConversoesDolar(this));
		// Sale date changes and answers to the questions both update the sale dates.
		getDataAlienacao().addObservador(new AtualizarDatasAlienacoesListener(this));
		perguntas.addObservador(new ObservadorDatasAlienacao(this));
		// Validações.
		getValorAlienacao().addValidador(new ValidadorValorAlienacaoBrasilNaoNulo(this, (byte) 3));
		// Each of these validators is created with severity byte 3, the same value passed to every
		// validator in this constructor.
		getValorAlienacaoDolar().addValidador(new ValidadorValorAlienacaoDolarExteriorNaoNulo(this, (byte) 3));
		getCotacaoDolarDataAlienacao().addValidador(new ValidadorCotacaoDolarExteriorNaoNulo(this, (byte) 3));
		getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().addValidador(new ValidadorImpostoPagoExteriorLimite(this, (byte) 3));
		aquisicao.getCustoAquisicao().addValidador(new ValidadorCustoAquisicaoBemImovel(this, (byte) 3));
		valorAplicado.addValidador(new ValidadorInformacaoReaplicacaoNaoNula(this, (byte) 3));
		valorAplicado.addValidador(new ValidadorValorAplicadoOutroImovel(this, (byte) 3));
		valorAplicado.addValidador(new ValidadorValorReaplicadoOutroImovel(this, (byte) 3));
		// Validates the MP252 first-sale answer together with the investment data.
		perguntas.getMP252PrimeiraAlienacao().addValidador(new ValidadorMP252Reaplicado(this, (byte) 3));
		bemImovel.getEndereco().getCep().addValidador(new ValidadorCepMensagem(this, (byte) 3));
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().addValidador(new ValidadorOrigemNacionalEstrangeiraCustoNacionalDolar(this, (byte) 3));
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().addValidador(new ValidadorOrigemEstrangeiraCustoNacionalDolar(this, (byte) 3));
		aquisicao.getCustoAquisicaoOrigemMEDolar().addValidador(new ValidadorOrigemNacionalEstrangeiraCustoMEDolar(this, (byte) 3));
		// Checks the total of the tax paid.
		getCalculoImposto().getImpostoPago().addValidador(new ValidadorSomatorioImpostoPago(this, (byte) 3));
		// Custos da aquisição em dólar e em reais; valor de anos anteriores da data de alienação.
		ObservadorCalculoCustoTotalDolar totalDolar = new ObservadorCalculoCustoTotalDolar(this);
		// The dollar total is recalculated from both dollar cost parts.
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().addObservador(totalDolar);
		aquisicao.getCustoAquisicaoOrigemMEDolar().addObservador(totalDolar);
		ObservadorCustoAquisicaoRealImovel real = new ObservadorCustoAquisicaoRealImovel(this);
		// The Brazil-origin cost in reais depends on its dollar amount and on the acquisition
		// quote.
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().addObservador(real);
		aquisicao.getCotacaoDolarDataAquisicao().addObservador(real);
		// A new sale date affects the amount received in earlier years.
		getDataAlienacao().addObservador(new ObservadorLimpaValorAnosAnteriores(this));
	}

	/** Mantém destino igual a origem. */
	private static void copiar(Informacao origem, Campo destino) {
		// The anonymous observer ignores the notification arguments and reads the source itself,
		// so the destination ends up with the source's current value.
		origem.addObservador(new Observador() {
			@Override
			public void notifica(Object o, String campo, Object anterior, Object atual) {
				destino.atribuir(origem);
			}
		});
	}

	@Override
	public Bem getBem() { return bemImovel; }

	@Override
	public AquisicaoBemImovel getAquisicao() { return bemImovel.getAquisicao(); }

	@Override
	public ApuracaoBemImovel getApuracao() { return apuracao; }

	@Override
	public ApuracaoBemImovel getApuracaoFinal() { return apuracao; }

	/** O valor líquido supera o custo (com a torna, o custo proporcional). */
	public boolean existeGanhoDeCapitalSobreCustoAquisicao() { return !apuracao.getGanhoCapital1().isVazio(); }

	@Override
	protected Informacao ganhoFinalOrigemMN() { return apuracao.getGanhoCapital5OrigemMNReal(); }

	@Override
	protected Informacao ganhoFinalOrigemME() { return apuracao.getGanhoCapital5OrigemMEReal(); }

	@Override
	public void calcularApuracao() {
		// Re-fires the observers of the sale value and the acquisition cost, which include the
		// copy observer and the cost observer, so the apuração is rebuilt from current inputs
		// without any edit.
		getValorAlienacao().forcaDisparoObservadores();
		getAquisicao().getCustoAquisicao().forcaDisparoObservadores();
	}

	public boolean isValorAlienacaoMenor35k() {
		// Inclusive limit: 35.000,00 gives true and 35.000,01 gives false. It uses
		// getValorIsencao, so the limit is defined in one place in this class.
		return !valorAlienacaoEmReais().comparar(">", getValorIsencao());
	}

	public boolean isValorAlienacaoMenor440k() {
		return !valorAlienacaoEmReais().comparar(">", getValorIsencaoUnicoImovel());
	}

	/** Limite da isenção de pequeno valor. */
	public Campo getValorIsencao() { return new Campo("35.000,00"); }

	/** Limite da isenção do único imóvel. */
	public Campo getValorIsencaoUnicoImovel() { return new Campo("440.000,00"); }

	@Override
	public boolean podeResponderPerguntaBemIsentoPorPequenoValor() {
		// Checks for an empty value first, so an unfilled sale value never enables the question.
		return !valorAlienacaoEmReais().isVazio() && isValorAlienacaoMenor35k();
	}

	/**
	 * Needs both the small-value answer and a value within the limit.
	 */
	public boolean isIsentoPorPequenoValor() { return isBemPequenoValor() && isValorAlienacaoMenor35k(); }

	/**
	 * Needs the answer that there is no other sale and a value within the 440.000,00 limit.
	 */
	public boolean isIsentoPorUnicoImovel() { return perguntas.naoTemOutraAlienacao() && isValorAlienacaoMenor440k(); }

	/** Imóvel adquirido até 1969 (sem custo posterior) tem o ganho todo reduzido. */
	public boolean isIsentoPorDataAquisicao() {
		// An invalid acquisition date makes this false.
		return getAquisicao().getDataAquisicao().isValido() && !existeCustoAquisicaoPosterior1969();
	}

	public boolean existeCustoAquisicaoPosterior1969() {
		// With reform, any installment with a valid date after 1969 counts; installments with
		// invalid dates are skipped.
		if (getAquisicao().houveReforma()) {
			for (br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao p : getAquisicao().getParcelasAquisicao().itens())
				if (p.getData().isValido() && Integer.parseInt(p.getData().getAno()) > 1969) return true;
		}
		// An invalid acquisition date also counts as a later cost. Example: acquired in 1965 with
		// a reform installment in 1975 gives true, so the sale is not exempt by date.
		return !getAquisicao().getDataAquisicao().isValido() || Integer.parseInt(getAquisicao().getDataAquisicao().getAno()) > 1969;
	}

	@Override
	public boolean isIsento() {
		// Any one exemption is enough; the checks are evaluated from left to right and stop at the
		// first true.
		return isIsentoPorPequenoValor() || isIsentoPorUnicoImovel() || isIsentoPorDataAquisicao() || perguntas.isValorReaplicadoTotalmente();
	}

	/** Ganho reduzido por alguma isenção, sem ficar isento. */
	public boolean isAlienacaoComLucroReduzido() {
		// Compares the final gain with ganho 4, the gain before these exemptions.
		return !isIsento() && apuracao.getGanhoCapital5().comparar("<", apuracao.getGanhoCapital4());
	}

	/** A isenção por aplicação em outro imóvel em 180 dias só vale para imóvel residencial. */
	public boolean criticarLei180Dias() {
		return perguntas.isIN599_2005Aplicavel() && perguntas.isValorReaplicado();
	}

	public boolean isNaturezaComMP252SemPermissao() {
		// Doações, transmissão causa mortis and dissolução conjugal are the naturezas checked here
		// for MP252.
		return isNatureza(CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA, CODIGO_NATUREZA_OUTRAS_DOACOES, CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS,
				CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL);
	}

	public boolean isPermutaComTorna() { return isNatureza(CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA); }

	public int obterEnquadramentoAtual() {
		// Priority order: a sale that qualifies both for small value and for single property is
		// classed as small value.
		if (isIsentoPorPequenoValor()) return REDUCAO_IMOVEL_PEQUENO_VALOR;
		if (isIsentoPorUnicoImovel()) return REDUCAO_UNICO_IMOVEL;
		if (perguntas.isValorReaplicado()) return REDUCAO_APLICACAO_OUTRO_IMOVEL;
		return REDUCAO_AUSENTE;
	}

	public int obterEnquadramentoInicial() {
		// Until the first installment calculation abroad records a value, initial equals current,
		// so mudouEnquadramento is false.
		return enquadramentoInicial.isVazio() ? obterEnquadramentoAtual() : enquadramentoInicial.getConteudoInteiro();
	}

	public int obterEnquadramentoFinal() { return obterEnquadramentoAtual(); }

	public boolean mudouEnquadramento() { return obterEnquadramentoInicial() != obterEnquadramentoFinal(); }

	public String obterMensagemMudancaEnquadramento() {
		// Null when the enquadramento has not changed.
		return mudouEnquadramento() ? "O enquadramento da alienação mudou desde o cálculo das primeiras parcelas; as parcelas foram recalculadas." : null;
	}

	@Override
	public void calcularParcelasExterior() {
		// Recorded once, on the first calculation that has installments; later calls leave it
		// unchanged.
		if (enquadramentoInicial.isVazio() && !getColecaoParcelaAlienacao().isVazio()) enquadramentoInicial.setConteudo(obterEnquadramentoAtual());
		super.calcularParcelasExterior();
		// As reduções de cada parcela seguem o ganho que ela acaba de ter (inserida, ainda não tinha), e a consolidação as soma.
		atualizarReducoesParcelas(true);
		// The Brazil-origin part runs before the foreign-currency part, and both run before the
		// consolidation, which adds up their results.
		atualizarReducoesParcelas(false);
		getConsolidacao().calcularConsolidacaoImovel(this);
	}

	/** Além do cálculo comum, as reduções e os ganhos intermediários proporcionais ao valor líquido da parcela. */
	@Override
	public void calcularParcelaBrasil(ParcelaAlienacao parcela) {
		super.calcularParcelaBrasil(parcela);
		// The share of the net value. Example: 50.000,00 of 200.000,00 gives 0.25, so a ganho 4 of
		// 80.000,00 becomes 20.000,00 here.
		Campo f = fracao(parcela.getValorLiquidoAlienacao(), apuracao.getValorLiquidoAlienacao());
		proporcional(parcela.getCustoAquisicaoTornaProporcional(), apuracao.getCustoAquisicaoTorna(), f);
		proporcional(parcela.getGanhoCapital2Proporcional(), apuracao.getGanhoCapital2(), f);
		proporcional(parcela.getGanhoCapital3Proporcional(), apuracao.getGanhoCapital3(), f);
		proporcional(parcela.getGanhoCapital4Proporcional(), apuracao.getGanhoCapital4(), f);
		proporcional(parcela.getValorReducaoLei7713(), apuracao.getValorReducaoLei7713(), f);
		proporcional(parcela.getValorReducaoLei11196FR1(), apuracao.getValorReducaoLei11196FR1(), f);
		proporcional(parcela.getValorReducaoLei11196FR2(), apuracao.getValorReducaoLei11196FR2(), f);
		proporcional(parcela.getValorReducaoBemPequenoValor(), apuracao.getValorReducaoBemPequenoValor(), f);
		proporcional(parcela.getValorReducaoUnicoImovel(), apuracao.getValorReducaoUnicoImovel(), f);
		proporcional(parcela.getValorReducaoAplicacaoOutroImovel(), apuracao.getValorReducaoAplicacaoOutroImovel(), f);
		// Percentages are copied unchanged and not scaled, because a percentage is the same for
		// any installment.
		parcela.getPercentualReducaoLei7713().atribuir(apuracao.getPercentualReducaoLei7713());
		parcela.getPercentualReducaoLei11196FR1().atribuir(apuracao.getPercentualReducaoLei11196FR1());
		parcela.getPercentualReducaoLei11196FR2().atribuir(apuracao.getPercentualReducaoLei11196FR2());
		parcela.getPercentualReducaoBemPequenoValor().atribuir(apuracao.getPercentualReducaoBemPequenoValor());
		parcela.getPercentualReducaoUnicoImovel().atribuir(apuracao.getPercentualReducaoUnicoImovel());
		parcela.getPercentualReducaoAplicacaoOutroImovel().atribuir(apuracao.getPercentualReducaoAplicacaoOutroImovel());
	}

	/**
	 * Reduções e ganhos intermediários (resultados 2 a 4) de cada parcela na parte de origem em reais
	 * (mn) ou em moeda estrangeira: os percentuais da apuração e os valores na proporção do ganho da
	 * parcela nessa origem.
	 */
	void atualizarReducoesParcelas(boolean mn) {
		ApuracaoBemImovel a = apuracao;
		for (ParcelaAlienacaoBem p : getColecaoParcelaAlienacao().itens()) {
			// Each origin has its own share, this installment's ganho 1 over the apuração's ganho
			// 1 for that origin, so the Brazil and foreign parts may scale differently.
			Campo f = mn ? fracao(p.getGanhoCapital1ProporcionalOrigemNacionalReal(), a.getGanhoCapital1OrigemNacionalReal())
					: fracao(p.getGanhoCapital1ProporcionalOrigemMEReal(), a.getGanhoCapital1OrigemMEReal());
			proporcional(mn ? p.getGanhoCapital2ProporcionalMN() : p.getGanhoCapital2ProporcionalME(), mn ? a.getGanhoCapital2OrigemMNReal() : a.getGanhoCapital2OrigemMEReal(), f);
			proporcional(mn ? p.getGanhoCapital3ProporcionalMN() : p.getGanhoCapital3ProporcionalME(), mn ? a.getGanhoCapital3OrigemMNReal() : a.getGanhoCapital3OrigemMEReal(), f);
			proporcional(mn ? p.getGanhoCapital4ProporcionalMN() : p.getGanhoCapital4ProporcionalME(), mn ? a.getGanhoCapital4OrigemMNReal() : a.getGanhoCapital4OrigemMEReal(), f);
			// Groups of four: installment value, apuração value, installment percentage, apuração
			// percentage. This covers six reductions of one origin.
			CampoNumericoNaoNegativo[] c = mn ? new CampoNumericoNaoNegativo[] { p.getValorReducaoLei7713MN(), a.getValorReducaoLei7713OrigemMN(), p.getPercentualReducaoLei7713MN(), a.getPercentualReducaoLei7713OrigemMN(),
					p.getValorReducaoLei11196FR1MN(), a.getValorReducaoLei11196FR1OrigemMN(), p.getPercentualReducaoLei11196FR1MN(), a.getPercentualReducaoLei11196FR1OrigemMN(),
					p.getValorReducaoLei11196FR2MN(), a.getValorReducaoLei11196FR2OrigemMN(), p.getPercentualReducaoLei11196FR2MN(), a.getPercentualReducaoLei11196FR2OrigemMN(),
					p.getValorReducaoBemPequenoValorMN(), a.getValorReducaoBemPequenoValorOrigemMN(), p.getPercentualReducaoBemPequenoValorMN(), a.getPercentualReducaoBemPequenoValorOrigemMN(),
					p.getValorReducaoUnicoImovelMN(), a.getValorReducaoUnicoImovelOrigemMN(), p.getPercentualReducaoUnicoImovelMN(), a.getPercentualReducaoUnicoImovelOrigemMN(),
					p.getValorReducaoAplicacaoOutroImovelMN(), a.getValorReducaoAplicacaoOutroImovelOrigemMN(), p.getPercentualReducaoAplicacaoOutroImovelMN(), a.getPercentualReducaoAplicacaoOutroImovelOrigemMN() }
					: new CampoNumericoNaoNegativo[] { p.getValorReducaoLei7713ME(), a.getValorReducaoLei7713OrigemME(), p.getPercentualReducaoLei7713ME(), a.getPercentualReducaoLei7713OrigemME(),
					p.getValorReducaoLei11196FR1ME(), a.getValorReducaoLei11196FR1OrigemME(), p.getPercentualReducaoLei11196FR1ME(), a.getPercentualReducaoLei11196FR1OrigemME(),
					p.getValorReducaoLei11196FR2ME(), a.getValorReducaoLei11196FR2OrigemME(), p.getPercentualReducaoLei11196FR2ME(), a.getPercentualReducaoLei11196FR2OrigemME(),
					p.getValorReducaoBemPequenoValorME(), a.getValorReducaoBemPequenoValorOrigemME(), p.getPercentualReducaoBemPequenoValorME(), a.getPercentualReducaoBemPequenoValorOrigemME(),
					p.getValorReducaoUnicoImovelME(), a.getValorReducaoUnicoImovelOrigemME(), p.getPercentualReducaoUnicoImovelME(), a.getPercentualReducaoUnicoImovelOrigemME(),
					p.getValorReducaoAplicacaoOutroImovelME(), a.getValorReducaoAplicacaoOutroImovelOrigemME(), p.getPercentualReducaoAplicacaoOutroImovelME(), a.getPercentualReducaoAplicacaoOutroImovelOrigemME() };
			// Steps by four, so the array length must be a multiple of four; both arrays have 24
			// entries.
			for (int i = 0; i < c.length; i += 4) {
				proporcional(c[i], c[i + 1], f);
				c[i + 2].atribuir(c[i + 3]);
			}
		}
	}

	public void limparPerguntas() {
		// Clears the answers and the invested amount together, because the invested amount is tied
		// to the answers.
		perguntas.clear();
		valorAplicado.clear();
	}

	public BemImovel getBemImovel() { return bemImovel; }
	public PerguntasImovel getPerguntas() { return perguntas; }
	public CampoNumericoNaoNegativo getValorAplicado() { return valorAplicado; }
}
