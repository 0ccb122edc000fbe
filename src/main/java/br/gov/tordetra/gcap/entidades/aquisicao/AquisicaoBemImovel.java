/*
 * Extends the acquisition with property data: a renovation flag and its imported text twin, an
 * update flag with date and value, an owned collection of cost installments, and the cost
 * proportional to the torna split by currency. The base constructor runs first, so the inherited
 * observers are in place before HouveReformaObserver is attached to the text twin. The three
 * boolean checks compare the raw stored value of the Logico fields.
 */
package br.gov.tordetra.gcap.entidades.aquisicao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;

/**
 * Aquisição de imóvel: além do custo, as parcelas de aquisição ou reforma (usadas quando houve
 * reforma), a atualização do bem e o custo proporcional à torna numa permuta.
 */
public class AquisicaoBemImovel extends Aquisicao {

	/**
	 * Left package-visible, unlike the other fields, so classes in this package can reach it
	 * directly.
	 */
	Logico houveReforma = new Logico(this, "Houve reforma");
	/** Resposta "S"/"N" da importação, ligada a houveReforma por HouveReformaObserver. */
	Alfa houveReformaAux = new Alfa(this, "houveReformaAux");
	private Logico bemAtualizado = new Logico(this, "Bem atualizado");
	private Data dataDTA = new Data(this, "Data da atualização");
	private CampoNumericoNaoNegativo valorDTA = new CampoNumericoNaoNegativo(this, "Valor atualizado (R$)", 11, 2);
	/**
	 * Each property acquisition creates and owns its installment collection, which keeps its own
	 * totals.
	 */
	private ColecaoParcelaAquisicao parcelasAquisicao = new ColecaoParcelaAquisicao();
	private CampoNumericoNaoNegativo custoAquisicaoTorna = new CampoNumericoNaoNegativo(this, "Custo de Aquisição Proporcional à Torna (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoTornaOrigemMNDolar = new CampoNumericoNaoNegativo(this, "Custo Proporcional à Torna em Reais (US$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoTornaOrigemMNReal = new CampoNumericoNaoNegativo(this, "Custo Proporcional à Torna em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoTornaOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Custo Proporcional à Torna em Moeda Estrangeira (US$)", 11, 2);

	public AquisicaoBemImovel() {
		super();
		houveReformaAux.addObservador(new HouveReformaObserver(this));
	}

	public boolean houveReforma() {
		return Logico.SIM.equals(houveReforma.naoFormatado());
	}

	/**
	 * Not the negation of houveReforma: when the raw value is neither SIM nor NAO, for example
	 * while unanswered, both checks return false.
	 */
	public boolean naoHouveReforma() {
		return Logico.NAO.equals(houveReforma.naoFormatado());
	}

	/**
	 * True only for SIM; any other raw value, including an unanswered field, counts as not
	 * updated.
	 */
	public boolean bemAtualizado() {
		return Logico.SIM.equals(bemAtualizado.naoFormatado());
	}

	public Logico getHouveReforma() { return houveReforma; }
	public Logico getBemAtualizado() { return bemAtualizado; }
	public Data getDataDTA() { return dataDTA; }
	public CampoNumericoNaoNegativo getValorDTA() { return valorDTA; }
	public ColecaoParcelaAquisicao getParcelasAquisicao() { return parcelasAquisicao; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTorna() { return custoAquisicaoTorna; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaOrigemMNDolar() { return custoAquisicaoTornaOrigemMNDolar; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaOrigemMNReal() { return custoAquisicaoTornaOrigemMNReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaOrigemMEDolar() { return custoAquisicaoTornaOrigemMEDolar; }
}
