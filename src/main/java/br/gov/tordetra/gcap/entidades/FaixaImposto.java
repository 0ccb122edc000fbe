/*
 * Holds one row of a capital-gains tax bracket table: a text label for the gain range, a
 * non-negative rate, and non-negative previous, current and total amounts. Each field is created
 * with this object as owner and a display label. The getters return the fields themselves, so
 * callers edit the values in place.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.ObjetoNegocio;

public class FaixaImposto extends ObjetoNegocio {
	
	private Alfa faixaGanhoCapital = new Alfa(this, "Faixa de Ganho de Capital");
	
	private CampoNumericoNaoNegativo aliquota = new CampoNumericoNaoNegativo(this, "Alíquota (%)", 3, 1);

	private CampoNumericoNaoNegativo valorAnterior = new CampoNumericoNaoNegativo(this, "Valor Anterior (R$)", 11, 2);
	
	private CampoNumericoNaoNegativo valorAtual = new CampoNumericoNaoNegativo(this, "Valor Atual (R$)", 11, 2);
	
	private CampoNumericoNaoNegativo valorTotal = new CampoNumericoNaoNegativo(this, "Valor Total (R$)", 11, 2);

	public Alfa getFaixaGanhoCapital() {
		return faixaGanhoCapital;
	}

	public CampoNumericoNaoNegativo getAliquota() {
		return aliquota;
	}

	public CampoNumericoNaoNegativo getValorAnterior() {
		return valorAnterior;
	}

	public CampoNumericoNaoNegativo getValorAtual() {
		return valorAtual;
	}

	public CampoNumericoNaoNegativo getValorTotal() {
		return valorTotal;
	}
	
}
