/*
 * Collection of FaixaImposto entries that also holds three non-negative totals: previous, current
 * and overall. Each total has 11 digits and 2 decimals and names this collection as its owner. The
 * collection only exposes these totals and does not compute them.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.Colecao;

public class ColecaoFaixaImposto extends Colecao<FaixaImposto> {

  private CampoNumericoNaoNegativo totalValorAnterior = new CampoNumericoNaoNegativo(this, "Valor Anterior (R$)", 11, 2);
  private CampoNumericoNaoNegativo totalValorAtual = new CampoNumericoNaoNegativo(this, "Valor Atual (R$)", 11, 2);
  private CampoNumericoNaoNegativo total = new CampoNumericoNaoNegativo(this, "Valor Total (R$)", 11, 2);

  public CampoNumericoNaoNegativo getTotalValorAnterior() {
    return totalValorAnterior;
  }

  public CampoNumericoNaoNegativo getTotalValorAtual() {
    return totalValorAtual;
  }

  public CampoNumericoNaoNegativo getTotal() {
    return total;
  }

}
