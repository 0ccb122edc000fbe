/*
 * Keeps a parcel's proportional 5 total equal to the sum of its MN and ME proportional 5 values,
 * recomputing it on each notification.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

final class GanhoCapital5ProporcionalObservador extends Observador {

  private ParcelaAlienacaoBem parcela;

  GanhoCapital5ProporcionalObservador(ColecaoParcelaAlienacaoBem colecao,
      ParcelaAlienacaoBem parcela) {
    super();
    this.parcela = parcela;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // A fresh temporary field gathers the sum, so the target gets one assignment. For example, MN
    // 300 plus ME 200 assigns 500, and stale totals are never added to.
    CampoNumericoNaoNegativo ganhocapitalTotal = new CampoNumericoNaoNegativo();

    ganhocapitalTotal.atribuir(
            parcela.getGanhoCapital5ProporcionalMN());
    ganhocapitalTotal.acumular('+',
            parcela.getGanhoCapital5ProporcionalME());
    parcela.getGanhoCapital5ProporcionalTotalReal().atribuir(
            ganhocapitalTotal);
  }

}
