package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.apuracao.Apuracao;
import br.gov.tordetra.gcap.entidades.calculo.CalculoImposto;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import classes.AnoExercicio;
import classes.TabelasBasicas;
import classes.ValidadorAnoNaturezaCausaMortis;
import classes.ValidadorAnoNaturezasCredito;
import classes.ValidadorAnoNaturezasLegitima;
import classes.ValidadorCampoObrigatorioSim;
import classes.ValidadorDataAlienacaoDemonstrativo;
import classes.ValidadorTransitoJulgadoEspolio;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Alienação (venda, permuta, doação, transmissão causa mortis...) de um bem ou participação: a
 * operação, os valores recebidos em anos anteriores, o cálculo do imposto e a consolidação. As
 * subclasses dão a apuração do ganho.
 */
public abstract class Alienacao extends ObjetoNegocio {

	/** Alienação parcial só a partir deste ano. */
	public static final int CONSTANTE_ANO_MINIMO_ALIENACAO_PARCIAL = 2017;

	/**
	 * ObservadorAlienacaoInserida sets this to the item's position (1, 2...) when it is added.
	 */
	private Alfa numeroItem = new Alfa(this, "Número do Item");
	private Codigo natureza = new Codigo(this, "Natureza", TabelasBasicas.getNaturezasAlienacaoBem());
	private Data dataAlienacao = new Data(this, "Data de Alienação");
	private Data dataTransitoJulgado = new Data(this, "Data do Trânsito em Julgado");
	private Logico motivoTransmissaoCausaMortisDecisaoJudicial = new Logico(this, "Transmissão por decisão judicial");
	private CampoNumericoNaoNegativo valorAlienacao = new CampoNumericoNaoNegativo(this, "Valor de Alienação (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoCorretagem = new CampoNumericoNaoNegativo(this, "Custo de Corretagem (R$)", 11, 2);
	Logico alienacaoAPrazo = new Logico(this, "Alienação a prazo");
	Alfa alienacaoAPrazoAux = new Alfa(this, "alienacaoAPrazoAux");
	Logico alienacaoParcial = new Logico(this, "Alienação parcial");
	Alfa alienacaoParcialAux = new Alfa(this, "alienacaoParcialAux");
	Logico alienacaoAnoAnterior = new Logico(this, "Alienação em ano anterior");
	private CampoNumericoNaoNegativo ganhoCapitalAlienacaoAnterior = new CampoNumericoNaoNegativo(this, "Ganho de Capital das Alienações Anteriores (R$)", 11, 2);
	Logico bemGrandeValor = new Logico(this, "Bem de grande valor");
	Alfa bemGrandeValorAux = new Alfa(this, "bemGrandeValorAux");
	private CampoNumericoNaoNegativo valorRecebidoAnosAnteriores = new CampoNumericoNaoNegativo(this, "Valor Recebido em Anos Anteriores (R$)", 11, 2);
	private CampoNumericoNaoNegativo corretagemAnosAnteriores = new CampoNumericoNaoNegativo(this, "Corretagem Paga em Anos Anteriores (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorLiquidoRecebidoAnosAnteriores = new CampoNumericoNaoNegativo(this, "Valor Líquido Recebido em Anos Anteriores (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorAplicadoOutroImovelAnosAnteriores = new CampoNumericoNaoNegativo(this, "Valor Aplicado em Outro Imóvel em Anos Anteriores (R$)", 11, 2);
	private Data dataRecebimentoUltimaParcela = new Data(this, "Data de Recebimento da Última Parcela");
	private Data dataRecebimentoUltimaParcelaAux = new Data(this, "dataRecebimentoUltimaParcelaAux");
	private Logico temUltimaParcela = new Logico(this, "Recebeu a última parcela");
	Logico recebimentoUltimaParcelaAnoAnterior = new Logico(this, "Recebeu a última parcela em ano anterior");
	Alfa recebimentoUltimaParcelaAux = new Alfa(this, "recebimentoUltimaParcelaAux");
	private Codigo paisResidencia = new Codigo(this, "País de Residência", TabelasBasicas.getPaises());
	private Logico residenteBrasil = new Logico(this, "Residente no Brasil");
	private Logico territorioParaisoFiscal = new Logico(this, "Território com tributação favorecida");
	private Data dataVencimentoTCM = new Data(this, "Data de Vencimento do DARF");
	private CalculoImposto calculoImposto = new CalculoImposto();
	/** Cálculo do imposto refeito sobre o total recebido, quando chega a última parcela. */
	private CalculoImposto ajuste = new CalculoImposto();
	private Consolidacao consolidacao = new Consolidacao();

	public Alienacao() {
		natureza.addObservador(new ObservadorNaturezaAlienacao(this));
		natureza.addObservador(new ObservadorNomeCampoData(this));
		motivoTransmissaoCausaMortisDecisaoJudicial.addObservador(new ObservadorNomeCampoData(this));
		dataAlienacao.addObservador(new AlienacaoDataAnosAnterioresListener(this));
		alienacaoParcial.addObservador(new GanhoCapitalAnoAnteriorListener(this));
		// A single observer sits on both fields, so a change to either refreshes the net amount
		// received in prior years.
		ObservadorValorLiquidoAnosAnteriores liquido = new ObservadorValorLiquidoAnosAnteriores(this);
		valorRecebidoAnosAnteriores.addObservador(liquido);
		corretagemAnosAnteriores.addObservador(liquido);
		dataRecebimentoUltimaParcela.addObservador(new ObservadorUltimaParcelaAlienacao(this));
		// Respostas "S"/"N" da importação.
		alienacaoAPrazoAux.addObservador(new ObservadorAlienacaoAPrazo(this));
		alienacaoParcialAux.addObservador(new ObservadorAlienacaoParcial(this));
		recebimentoUltimaParcelaAux.addObservador(new ObservadorRecebimentoUltimaParcela(this));
		natureza.addValidador(new ValidadorCampoObrigatorio(this, (byte) 3));
		dataAlienacao.addValidador(new ValidadorCampoObrigatorio(this, (byte) 3));
		corretagemAnosAnteriores.addValidador(new ValidadorComissaoAnoAnterior(this, (byte) 3));
		dataTransitoJulgado.addValidador(new ValidadorDataTransitoJulgado(this, (byte) 3));
		dataTransitoJulgado.addValidador(new ValidadorTransitoJulgadoEspolio(this, (byte) 3));
		// A data fica no período do demonstrativo; as naturezas de alíquota fixa, no exercício.
		dataAlienacao.addValidador(new ValidadorDataAlienacaoDemonstrativo(this, (byte) 3));
		dataAlienacao.addValidador(new ValidadorAnoNaturezaCausaMortis(this, (byte) 3));
		dataAlienacao.addValidador(new ValidadorAnoNaturezasCredito(this, (byte) 3));
		dataAlienacao.addValidador(new ValidadorAnoNaturezasLegitima(this, (byte) 3));
		dataRecebimentoUltimaParcela.addValidador(new ValidadorCampoObrigatorioSim(temUltimaParcela));
	}

	public abstract Apuracao getApuracao();

	/** Refaz a apuração do ganho a partir dos dados informados. */
	public abstract void calcularApuracao();

	public abstract boolean podeResponderPerguntaBemIsentoPorPequenoValor();

	/**
	 * Only exact Logico.SIM counts, and empty or any other text is false.
	 */
	private static boolean sim(Informacao campo) {
		return Logico.SIM.equals(campo.naoFormatado());
	}

	/**
	 * An empty or non-numeric natureza yields -1, so it matches none of the codes passed to
	 * isNatureza. " 7 " yields 7.
	 */
	private int codigoNatureza() {
		try {
			return Integer.parseInt(natureza.naoFormatado().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * With no codes given, the result is false.
	 */
	public boolean isNatureza(int... codigos) {
		int codigo = codigoNatureza();
		for (int c : codigos) if (c == codigo) return true;
		return false;
	}

	/**
	 * An unparsable year becomes 0. podeTerAlienacaoParcial tests only isVazio, so an invalid
	 * non-empty date there gives 0 < 2017, and parcial is refused.
	 */
	private int anoAlienacao() {
		try {
			return Integer.parseInt(dataAlienacao.getAno());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Alienação tributada pelas regras do Brasil (as subclasses de bens olham onde o bem foi adquirido). */
	public boolean isAlienacaoBrasil() {
		return true;
	}

	public boolean isAlienacaoAPrazo() { return sim(alienacaoAPrazo); }

	/**
	 * While alienacaoAPrazo is empty, both isAlienacaoAPrazo and isAlienacaoAVista are false.
	 */
	public boolean isAlienacaoAVista() { return Logico.NAO.equals(alienacaoAPrazo.naoFormatado()); }

	public boolean temAlienacaoParcial() { return sim(alienacaoParcial); }

	public boolean isAlienacaoEmAnoAnterior() {
		// The comparison is with AnoExercicio.getAnoAtual(), and an invalid date never counts as a
		// prior year.
		return dataAlienacao.isValido() && anoAlienacao() < AnoExercicio.getAnoAtual();
	}

	public boolean isTransmissaoCausaMortis() {
		return isNatureza(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS);
	}

	public boolean isDataTransitoJulgadoObrigatoria() {
		return isTransmissaoCausaMortis() && sim(motivoTransmissaoCausaMortisDecisaoJudicial);
	}

	/** Alienação parcial não cabe às naturezas de alíquota fixa nem antes do ano mínimo. */
	public boolean podeTerAlienacaoParcial() {
		// An empty date does not block alienação parcial. A date in 2016 blocks it and a date in
		// 2017 does not.
		return !isNatureza(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS,
				AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL,
				AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA)
				&& (dataAlienacao.isVazio() || anoAlienacao() >= CONSTANTE_ANO_MINIMO_ALIENACAO_PARCIAL);
	}

	/** "Sim" à pergunta de bem de grande valor tira a isenção de pequeno valor. */
	public boolean isBemPequenoValor() {
		// Until bemGrandeValor is answered "Não", the bem is neither of small value nor exempt.
		return podeResponderPerguntaBemIsentoPorPequenoValor() && Logico.NAO.equals(bemGrandeValor.naoFormatado());
	}

	public boolean isIsento() {
		return isBemPequenoValor();
	}

	public boolean isPaisResidenciaBrasil() {
		// An empty country counts as Brazil, as in IdDemonstrativoGCAP.
		return paisResidencia.isVazio() || "105".equals(paisResidencia.naoFormatado());
	}

	public boolean isParaisoFiscal() {
		return Logico.SIM.equals(paisResidencia.getConteudoAtual(2));
	}

	public boolean isTerritorioParaisoFiscal() { return sim(territorioParaisoFiscal); }

	public boolean isPaisAlienacaoIgualDemonstrativo(IdDemonstrativoGCAP id) {
		// Raw codes are compared, so two empty countries are equal.
		return paisResidencia.naoFormatado().equals(id.getPaisDeclarante().naoFormatado());
	}

	/** Compradores são pedidos salvo no resgate de aplicações, crédito de juros e venda em bolsa. */
	public boolean isAdquirenteRequerido() {
		// An empty natureza asks for no adquirentes.
		return !natureza.isVazio() && !isNatureza(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA,
				AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA, AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_ACOES_BOLSA_VALORES);
	}

	public boolean deveExibirMensagemValorecebidoAnoAnterior() {
		return isAlienacaoEmAnoAnterior() && isAlienacaoAPrazo() && valorRecebidoAnosAnteriores.isVazio();
	}

	/**
	 * Alíquota fixa ("0,15" = 15%) ou null para a tabela progressiva: 25% para residente em país
	 * ou território de tributação favorecida a partir de 2019; 15% na dissolução da sociedade
	 * conjugal, na doação em adiantamento da legítima e na transmissão causa mortis.
	 */
	public String obterAliquotaFixa() {
		// The 25% rule is tested first and wins, so a transmissão causa mortis in 2019 by a
		// resident of a favoured country gets 0,25, not 0,15. An invalid date skips this rule.
		if (dataAlienacao.isValido() && anoAlienacao() >= 2019 && (isParaisoFiscal() || isTerritorioParaisoFiscal())) {
			return "0,250000000";
		}
		if (isNatureza(AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL,
				AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA, AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS)) {
			return "0,150000000";
		}
		return null;
	}

	/**
	 * Vencimento do DARF na transmissão causa mortis: 30/04 do ano da decisão se ela foi em janeiro
	 * ou fevereiro, senão 30/04 do ano seguinte; no fim de semana, a sexta-feira anterior.
	 */
	public Data calculaDataVencimentoDarfCausaMortis() {
		Data vencimento = new Data();
		// With no date there is no due date, and an empty Data is returned. The getMes call below
		// relies on this check.
		if (dataAlienacao.asDate() == null) return vencimento;
		Calendar c = Calendar.getInstance();
		int mes = Integer.parseInt(dataAlienacao.getMes());
		// clear() drops the current time of day, so the due date falls at midnight.
		c.clear();
		// A decision in January or February keeps the year, and one from March on moves to the
		// next year's 30 April.
		c.set(anoAlienacao() + (mes < 3 ? 0 : 1), Calendar.APRIL, 30);
		// On a weekend the date rolls back: 30 April on a Sunday gives 28 April, and on a Saturday
		// 29 April.
		if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) c.add(Calendar.DATE, -2);
		else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) c.add(Calendar.DATE, -1);
		vencimento.setConteudo(c.getTime());
		return vencimento;
	}

	public List<Informacao> recuperarListaCamposPendencia() {
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(valorLiquidoRecebidoAnosAnteriores);
		lista.add(dataRecebimentoUltimaParcela);
		return lista;
	}

	public Alfa getNumeroItem() { return numeroItem; }
	public Codigo getNatureza() { return natureza; }
	public Data getDataAlienacao() { return dataAlienacao; }
	public Data getDataTransitoJulgado() { return dataTransitoJulgado; }
	public Logico getMotivoTransmissaoCausaMortisDecisaoJudicial() { return motivoTransmissaoCausaMortisDecisaoJudicial; }
	public CampoNumericoNaoNegativo getValorAlienacao() { return valorAlienacao; }
	public CampoNumericoNaoNegativo getCustoCorretagem() { return custoCorretagem; }
	public Logico getAlienacaoAPrazo() { return alienacaoAPrazo; }
	public Alfa getAlienacaoAPrazoImovelAux() { return alienacaoAPrazoAux; }
	public Alfa getAlienacaoAPrazoMovelAux() { return alienacaoAPrazoAux; }
	public Alfa getAlienacaoAPrazoPartSocAux() { return alienacaoAPrazoAux; }
	public Logico getAlienacaoParcial() { return alienacaoParcial; }
	public Logico getAlienacaoAnoAnterior() { return alienacaoAnoAnterior; }
	public CampoNumericoNaoNegativo getGanhoCapitalAlienacaoAnterior() { return ganhoCapitalAlienacaoAnterior; }
	public Logico getBemGrandeValor() { return bemGrandeValor; }
	public CampoNumericoNaoNegativo getValorRecebidoAnosAnteriores() { return valorRecebidoAnosAnteriores; }
	public CampoNumericoNaoNegativo getCorretagemAnosAnteriores() { return corretagemAnosAnteriores; }
	public CampoNumericoNaoNegativo getValorLiquidoRecebidoAnosAnteriores() { return valorLiquidoRecebidoAnosAnteriores; }
	public CampoNumericoNaoNegativo getValorAplicadoOutroImovelAnosAnteriores() { return valorAplicadoOutroImovelAnosAnteriores; }
	public Data getDataRecebimentoUltimaParcela() { return dataRecebimentoUltimaParcela; }
	public Data getDataRecebimentoUltimaParcelaAux() { return dataRecebimentoUltimaParcelaAux; }
	public Logico getTemUltimaParcela() { return temUltimaParcela; }
	public Logico getRecebimentoUltimaParcelaAnoAnterior() { return recebimentoUltimaParcelaAnoAnterior; }
	public Codigo getPaisResidencia() { return paisResidencia; }
	public Logico getResidenteBrasil() { return residenteBrasil; }
	public Logico getTerritorioParaisoFiscal() { return territorioParaisoFiscal; }
	public Data getDataVencimentoTCM() { return dataVencimentoTCM; }
	public CalculoImposto getCalculoImposto() { return calculoImposto; }
	public CalculoImposto getAjuste() { return ajuste; }
	public Consolidacao getConsolidacao() { return consolidacao; }

	/** Fração x / total, com 9 casas (zero se o total for zero). */
	static Campo fracao(Object x, Object total) {
		// Nine decimals are kept, so 30.000 / 120.000 gives 0,250000000.
		Campo f = new Campo(null, "fração", 11, 9);
		f.atribuir(x);
		f.aplicarOperacao('/', total);
		return f;
	}

	/** destino = total x fração. */
	static void proporcional(Campo destino, Object total, Campo fracao) {
		// For example, a total of 80.000 with fraction 0,25 gives 20.000.
		destino.atribuir(fracao.calcularOperacao('*', total));
	}

	/**
	 * Parcela no Brasil: valor líquido = recebido - corretagem; custo e ganho proporcionais ao
	 * líquido; percentual de ganho = ganho tributável / valor líquido da alienação; ganho da parcela
	 * = líquido x percentual; imposto = ganho x alíquota média. A participação a segue como os bens:
	 * dá às parcelas o percentual de ganho e as recalcula pelo valor recebido (recalcularImpostoBrasil).
	 */
	public void calcularParcelaBrasil(ParcelaAlienacao parcela) {
		Apuracao apuracao = getApuracao();
		// The net value comes first, because the fraction below divides it by the apuração's net
		// value.
		parcela.getValorLiquidoAlienacao().atribuir(parcela.getValorRecebido().calcularOperacao('-', parcela.getCustoCorretagem()));
		Campo f = fracao(parcela.getValorLiquidoAlienacao(), apuracao.getValorLiquidoAlienacao());
		proporcional(parcela.getCustoAquisicaoProporcional(), apuracao.getCustoAquisicao(), f);
		proporcional(parcela.getGanhoCapital1Proporcional(), apuracao.getGanhoCapital1(), f);
		// The fraction keeps 9 decimals: 40.000 / 120.000 = 0,333333333, times 100 = 33,3333333.
		// With 30.000 received, the parcel's ganho is 10.000.
		Campo percentual = fracao(getCalculoImposto().getGanhoCapitalTotal(), apuracao.getValorLiquidoAlienacao());
		percentual.aplicarOperacao('*', "100");
		parcela.getPercentualGanho().atribuir(percentual);
		proporcional(parcela.getGanhoCapital5Proporcional(), getCalculoImposto().getGanhoCapitalTotal(), f);
		// This must run after ganho 5 is set, because the tax is taken from it.
		calcularImpostoParcela(parcela, parcela.getGanhoCapital5Proporcional());
	}

	/** Imposto da parcela = ganho x alíquota média / 100 (zero na alienação isenta); após compensação, menos compensacaoParcela. */
	void calcularImpostoParcela(ParcelaAlienacao parcela, Informacao ganho) {
		parcela.getAliquotaMedia().atribuir(getCalculoImposto().getAliquotaMedia());
		Campo imposto = new Campo(null, "imposto", 11, 9);
		imposto.atribuir(ganho);
		// The average rate is a percent, hence the /100: a ganho of 10.000 at 15 gives 1.500.
		imposto.aplicarOperacao('*', getCalculoImposto().getAliquotaMedia());
		imposto.aplicarOperacao('/', "100");
		parcela.getImpostoDevido().atribuir(isIsento() ? "0" : imposto);
		// Devido 2 comes from the devido just set, so it starts from zero on an exempt alienação.
		parcela.getImpostoDevido2().atribuir(parcela.getImpostoDevido().calcularOperacao('-', compensacaoParcela(parcela)));
	}

	/** Abatido do imposto da parcela após compensação: o IR na fonte (Lei 11.033/2004), como no devido 2 à vista. */
	protected Informacao compensacaoParcela(ParcelaAlienacao parcela) {
		// This is protected so subclasses can change what is deducted.
		return parcela.getIrrfLei110332004();
	}
}
