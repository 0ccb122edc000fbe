package br.gov.tordetra.gcap.entidades.apuracao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Apuração do ganho de capital: valor de alienação menos corretagem dá o valor líquido; menos o
 * custo de aquisição, o ganho de capital. A participação societária preenche estes campos; os
 * bens (ApuracaoBem) os calculam.
 */
public class Apuracao extends ObjetoNegocio {

	/**
	 * Every amount here has 11 integer digits and 2 decimals, the same format the subclasses use
	 * for their own amounts.
	 */
	private CampoNumericoNaoNegativo valorAlienacao = new CampoNumericoNaoNegativo(this, "Valor de Alienação (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoCorretagem = new CampoNumericoNaoNegativo(this, "Custo de Corretagem (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorLiquidoAlienacao = new CampoNumericoNaoNegativo(this, "Valor Líquido de Alienação (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicao = new CampoNumericoNaoNegativo(this, "Custo de Aquisição (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital1 = new CampoNumericoNaoNegativo(this, "Ganho de Capital (R$)", 11, 2);

	/**
	 * Getters hand out the field objects themselves, so callers that assign or observe them act on
	 * this apuração's own fields.
	 */
	public CampoNumericoNaoNegativo getValorAlienacao() { return valorAlienacao; }
	public CampoNumericoNaoNegativo getCustoCorretagem() { return custoCorretagem; }
	public CampoNumericoNaoNegativo getValorLiquidoAlienacao() { return valorLiquidoAlienacao; }
	public CampoNumericoNaoNegativo getCustoAquisicao() { return custoAquisicao; }
	public CampoNumericoNaoNegativo getGanhoCapital1() { return ganhoCapital1; }
}
