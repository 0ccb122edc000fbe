/*
 * One installment received in a deferred sale, held as a business object: its receipt date, the
 * last-installment flag, and a chain of money and percentage fields running from value received
 * through the reduction stages to tax due and paid. Every money field comes from valor() and every
 * reduction percentage from percentual(), each created with this object as owner and with its
 * display name. obterCopia and restaurar copy contents field by field so an edit can be undone,
 * and recuperarListaCamposPendenciaAbaCalculo returns four entered fields for the calculation tab.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Parcela recebida numa alienação a prazo. O ganho de capital e o imposto são proporcionais à
 * parcela: ganho = valor líquido da parcela x percentual de ganho da alienação; imposto = ganho x
 * alíquota média. Os nomes CAMPO_* são os nomes dos campos, com que os totalizadores reconhecem o
 * campo alterado.
 */
public class ParcelaAlienacao extends ObjetoNegocio {

	/**
	 * Each constant is also the display name of the matching field below.
	 * ColecaoParcelaAlienacao.total prefixes it with "Total - ", so CAMPO_VALOR_RECEBIDO names
	 * both this field and the collection total "Total - Valor Recebido (R$)". Renaming a constant
	 * renames both.
	 */
	public static final String CAMPO_VALOR_RECEBIDO = "Valor Recebido (R$)";
	public static final String CAMPO_CUSTO_CORRETAGEM = "Custo de Corretagem (R$)";
	public static final String CAMPO_VALOR_LIQUIDO_ALIENACAO = "Valor Líquido da Parcela (R$)";
	public static final String CAMPO_CUSTO_AQUISICAO_PROPORCIONAL = "Custo de Aquisição Proporcional (R$)";
	public static final String CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL = "Custo de Aquisição Proporcional à Torna (R$)";
	public static final String CAMPO_GANHO_1_PROPORCIONAL = "Ganho de Capital Proporcional (R$)";
	public static final String CAMPO_GANHO_5_PROPORCIONAL = "Ganho de Capital Proporcional após Reduções (R$)";
	public static final String CAMPO_IMPOSTO_DEVIDO = "Imposto Devido (R$)";
	public static final String CAMPO_IMPOSTO_DEVIDO_APOS_COMPENSACAO = "Imposto Devido após Compensação (R$)";
	public static final String CAMPO_IMPOSTO_PAGO = "Imposto Pago (R$)";
	public static final String CAMPO_IR_FONTE_LEI_11033_2004 = "IR na Fonte (Lei 11.033/2004) (R$)";
	/**
	 * No field of this class uses the constants from here on, but ColecaoParcelaAlienacaoBem names
	 * its dollar, real and MN/ME totals with them.
	 */
	public static final String CAMPO_IMPOSTO_PAGO_EXTERIOR_PASSIVEL_COMPENSACAO = "Imposto Pago no Exterior Passível de Compensação (R$)";
	public static final String CAMPO_VALOR_RECEBIDO_DOLAR = "Valor Recebido (US$)";
	public static final String CAMPO_VALOR_RECEBIDO_REAL = "Valor Recebido Convertido (R$)";
	public static final String CAMPO_CUSTO_CORRETAGEM_DOLAR = "Custo de Corretagem (US$)";
	public static final String CAMPO_VALOR_LIQUIDO_ALIENACAO_DOLAR = "Valor Líquido da Parcela (US$)";
	public static final String CAMPO_VALOR_LIQUIDO_ALIENACAO_REAL = "Valor Líquido da Parcela Convertido (R$)";
	public static final String CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_NACIONAL_REAL = "Custo Proporcional em Reais (R$)";
	public static final String CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_ME_DOLAR = "Custo Proporcional em Moeda Estrangeira (US$)";
	public static final String CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_NACIONAL_REAL = "Custo Proporcional à Torna em Reais (R$)";
	public static final String CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_ME_DOLAR = "Custo Proporcional à Torna em Moeda Estrangeira (US$)";
	public static final String CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_NACIONAL_REAL = "Ganho Proporcional em Reais (R$)";
	public static final String CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_DOLAR = "Ganho Proporcional em Moeda Estrangeira (US$)";
	public static final String CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_REAL = "Ganho Proporcional em Moeda Estrangeira (R$)";
	public static final String CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_TOTAL_REAL = "Ganho Proporcional Total (R$)";
	public static final String CAMPO_GANHO_5_PROPORCIONAL_MN = "Ganho Proporcional após Reduções em Reais (R$)";
	public static final String CAMPO_GANHO_5_PROPORCIONAL_ME = "Ganho Proporcional após Reduções em Moeda Estrangeira (R$)";
	public static final String CAMPO_GANHO_CAPITAL_5_PROPORCIONAL_TOTAL_REAL = "Ganho Proporcional após Reduções Total (R$)";

	/**
	 * Collections order installments by this date. ajustarPosicaoParcela sorts on year+month+day
	 * when the unformatted date has 8 characters and on "99999999" otherwise, so an incomplete
	 * date sorts after every complete one. noExercicio compares its year with the exercise year.
	 */
	private Data dataRecebimento = new Data(this, "Data de Recebimento");
	/**
	 * Its name is the identifier itself rather than a display label like the other fields have.
	 */
	private Alfa mesRecebimentoAux = new Alfa(this, "mesRecebimentoAux");
	/**
	 * Read through isUltimaParcela. The collection recomputes the last-installment date whenever
	 * this flag changes. When two installments are flagged, the loop overwrites and the one later
	 * in list order supplies the date, and jaTemUltimaParcela returns true.
	 */
	private Logico ultimaParcela = new Logico(this, "Última parcela");
	/**
	 * In a shareholding sale, changing the received value, brokerage cost or the IR withheld at
	 * source makes the collection recalculate this installment and the full totals. Asset
	 * installments react to the received value and brokerage cost in both currencies and to the
	 * dollar rate.
	 */
	private CampoNumericoNaoNegativo valorRecebido = valor(CAMPO_VALOR_RECEBIDO);
	private CampoNumericoNaoNegativo custoCorretagem = valor(CAMPO_CUSTO_CORRETAGEM);
	private CampoNumericoNaoNegativo valorLiquidoAlienacao = valor(CAMPO_VALOR_LIQUIDO_ALIENACAO);
	private CampoNumericoNaoNegativo custoAquisicaoProporcional = valor(CAMPO_CUSTO_AQUISICAO_PROPORCIONAL);
	private CampoNumericoNaoNegativo custoAquisicaoTornaProporcional = valor(CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL);
	/**
	 * Sized 3 and 6 like percentual() fields, but built directly so its label can carry "(%)".
	 */
	private CampoNumericoNaoNegativo percentualGanho = new CampoNumericoNaoNegativo(this, "Percentual de Ganho (%)", 3, 6);
	/**
	 * Gain stages 1 to 5. Stages 2 to 4 have inline labels rather than constants, so no total in
	 * the collections is named after them.
	 */
	private CampoNumericoNaoNegativo ganhoCapital1Proporcional = valor(CAMPO_GANHO_1_PROPORCIONAL);
	private CampoNumericoNaoNegativo ganhoCapital2Proporcional = valor("Ganho Proporcional após Redução da Lei 7.713 (R$)");
	private CampoNumericoNaoNegativo ganhoCapital3Proporcional = valor("Ganho Proporcional após FR1 (R$)");
	private CampoNumericoNaoNegativo ganhoCapital4Proporcional = valor("Ganho Proporcional após FR2 (R$)");
	private CampoNumericoNaoNegativo ganhoCapital5Proporcional = valor(CAMPO_GANHO_5_PROPORCIONAL);
	private CampoNumericoNaoNegativo aliquotaMedia = new CampoNumericoNaoNegativo(this, "Alíquota Média (%)", 3, 6);
	/**
	 * The collection sums both tax due and tax due after compensation over the installments of the
	 * exercise year.
	 */
	private CampoNumericoNaoNegativo impostoDevido = valor(CAMPO_IMPOSTO_DEVIDO);
	private CampoNumericoNaoNegativo impostoDevido2 = valor(CAMPO_IMPOSTO_DEVIDO_APOS_COMPENSACAO);
	private CampoNumericoNaoNegativo impostoPago = valor(CAMPO_IMPOSTO_PAGO);
	/**
	 * In a shareholding sale, whether this field is read-only is copied from the sale's own IR
	 * withheld at source when the installment is inserted.
	 */
	private CampoNumericoNaoNegativo irrfLei110332004 = valor(CAMPO_IR_FONTE_LEI_11033_2004);
	/**
	 * Reductions come in percentage/value pairs, one pair per kind of reduction.
	 */
	private CampoNumericoNaoNegativo percentualReducaoLei7713 = percentual("Percentual de Redução da Lei 7.713");
	private CampoNumericoNaoNegativo valorReducaoLei7713 = valor("Redução da Lei 7.713 (R$)");
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR1 = percentual("Fator de Redução FR1");
	private CampoNumericoNaoNegativo valorReducaoLei11196FR1 = valor("Redução FR1 (R$)");
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR2 = percentual("Fator de Redução FR2");
	private CampoNumericoNaoNegativo valorReducaoLei11196FR2 = valor("Redução FR2 (R$)");
	private CampoNumericoNaoNegativo percentualReducaoBemPequenoValor = percentual("Percentual de Redução de Pequeno Valor");
	private CampoNumericoNaoNegativo valorReducaoBemPequenoValor = valor("Redução de Pequeno Valor (R$)");
	private CampoNumericoNaoNegativo percentualReducaoUnicoImovel = percentual("Percentual de Redução de Único Imóvel");
	private CampoNumericoNaoNegativo valorReducaoUnicoImovel = valor("Redução de Único Imóvel (R$)");
	private CampoNumericoNaoNegativo percentualReducaoAplicacaoOutroImovel = percentual("Percentual de Redução por Aplicação em Outro Imóvel");
	private CampoNumericoNaoNegativo valorReducaoAplicacaoOutroImovel = valor("Redução por Aplicação em Outro Imóvel (R$)");
	/**
	 * An entered amount, unlike the derived reduction values above it.
	 */
	private CampoNumericoNaoNegativo valorInformadoReducaoAplicacaoOutroImovel = valor("Valor Aplicado em Outro Imóvel (R$)");

	/**
	 * Sole source of the money-field sizes, so changing 11 and 2 here changes every money field.
	 * It is called from field initializers, so a subclass override runs before that subclass's own
	 * fields are initialized.
	 */
	protected CampoNumericoNaoNegativo valor(String nome) {
		return new CampoNumericoNaoNegativo(this, nome, 11, 2);
	}

	/**
	 * Sole source of the sizes for the reduction percentages.
	 */
	protected CampoNumericoNaoNegativo percentual(String nome) {
		return new CampoNumericoNaoNegativo(this, nome, 3, 6);
	}

	/**
	 * True only when the unformatted content equals Logico.SIM, so an empty flag counts as not the
	 * last installment.
	 */
	public boolean isUltimaParcela() {
		return Logico.SIM.equals(ultimaParcela.naoFormatado());
	}

	/** Cópia dos conteúdos, para desfazer a edição com restaurar. */
	public ParcelaAlienacao obterCopia() {
		try {
			// Instantiates the runtime class, so a ParcelaAlienacaoBem copies as a
			// ParcelaAlienacaoBem. The copy is in no collection, so the per-item observers added
			// on insertion are not attached to it.
			ParcelaAlienacao copia = getClass().getDeclaredConstructor().newInstance();
			copia.restaurar(this);
			return copia;
		} catch (ReflectiveOperationException e) {
			// Any reflective failure, such as a missing no-arg constructor or an inaccessible one,
			// becomes an unchecked IllegalStateException that keeps the cause.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Pairs fields by position in the two lists, so it relies on both lists giving fields in the
	 * same order. Only as many positions as the shorter list has are copied: a 40-field
	 * destination and a 33-field source copy the first 33.
	 */
	public void restaurar(ParcelaAlienacao origem) {
		List<Informacao> destino = recuperarCamposInformacao(), fonte = origem.recuperarCamposInformacao();
		for (int i = 0; i < destino.size() && i < fonte.size(); i++) destino.get(i).setConteudo(fonte.get(i));
	}

	/**
	 * Builds a new list on each call, always in the order date, received value, brokerage cost,
	 * tax paid, so callers can change it freely.
	 */
	public List<Informacao> recuperarListaCamposPendenciaAbaCalculo() {
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(dataRecebimento);
		lista.add(valorRecebido);
		lista.add(custoCorretagem);
		lista.add(impostoPago);
		return lista;
	}

	/**
	 * The getters return the live fields, so the observers and validators the collections add
	 * through them are attached to this installment's own objects.
	 */
	public Data getDataRecebimento() { return dataRecebimento; }
	public Alfa getMesRecebimentoAux() { return mesRecebimentoAux; }
	public Logico getUltimaParcela() { return ultimaParcela; }
	public CampoNumericoNaoNegativo getValorRecebido() { return valorRecebido; }
	public CampoNumericoNaoNegativo getCustoCorretagem() { return custoCorretagem; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacao() { return valorLiquidoAlienacao; }
	public CampoNumericoNaoNegativo getCustoAquisicaoProporcional() { return custoAquisicaoProporcional; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaProporcional() { return custoAquisicaoTornaProporcional; }
	public CampoNumericoNaoNegativo getPercentualGanho() { return percentualGanho; }
	public CampoNumericoNaoNegativo getGanhoCapital1Proporcional() { return ganhoCapital1Proporcional; }
	public CampoNumericoNaoNegativo getGanhoCapital2Proporcional() { return ganhoCapital2Proporcional; }
	public CampoNumericoNaoNegativo getGanhoCapital3Proporcional() { return ganhoCapital3Proporcional; }
	public CampoNumericoNaoNegativo getGanhoCapital4Proporcional() { return ganhoCapital4Proporcional; }
	public CampoNumericoNaoNegativo getGanhoCapital5Proporcional() { return ganhoCapital5Proporcional; }
	public CampoNumericoNaoNegativo getAliquotaMedia() { return aliquotaMedia; }
	public CampoNumericoNaoNegativo getImpostoDevido() { return impostoDevido; }
	public CampoNumericoNaoNegativo getImpostoDevido2() { return impostoDevido2; }
	public CampoNumericoNaoNegativo getImpostoPago() { return impostoPago; }
	public CampoNumericoNaoNegativo getIrrfLei110332004() { return irrfLei110332004; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei7713() { return percentualReducaoLei7713; }
	public CampoNumericoNaoNegativo getValorReducaoLei7713() { return valorReducaoLei7713; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR1() { return percentualReducaoLei11196FR1; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR1() { return valorReducaoLei11196FR1; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR2() { return percentualReducaoLei11196FR2; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR2() { return valorReducaoLei11196FR2; }
	public CampoNumericoNaoNegativo getPercentualReducaoBemPequenoValor() { return percentualReducaoBemPequenoValor; }
	public CampoNumericoNaoNegativo getValorReducaoBemPequenoValor() { return valorReducaoBemPequenoValor; }
	public CampoNumericoNaoNegativo getPercentualReducaoUnicoImovel() { return percentualReducaoUnicoImovel; }
	public CampoNumericoNaoNegativo getValorReducaoUnicoImovel() { return valorReducaoUnicoImovel; }
	public CampoNumericoNaoNegativo getPercentualReducaoAplicacaoOutroImovel() { return percentualReducaoAplicacaoOutroImovel; }
	public CampoNumericoNaoNegativo getValorReducaoAplicacaoOutroImovel() { return valorReducaoAplicacaoOutroImovel; }
	public CampoNumericoNaoNegativo getValorInformadoReducaoAplicacaoOutroImovel() { return valorInformadoReducaoAplicacaoOutroImovel; }
}
