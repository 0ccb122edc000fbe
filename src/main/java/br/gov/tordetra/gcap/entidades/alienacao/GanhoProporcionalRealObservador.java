/*
 * Keeps a parcel's proportional total gain in reais equal to its national-origin proportional gain
 * plus its ME-origin proportional gain, recomputed on every notification.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

final class GanhoProporcionalRealObservador extends Observador {

  private ParcelaAlienacaoBem parcela;

  GanhoProporcionalRealObservador(ColecaoParcelaAlienacaoBem colecao,
      ParcelaAlienacaoBem parcela) {
    super();
    this.parcela = parcela;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // The sum is built in a new non-negative field and then assigned in one step. For example,
    // national 700 plus ME 150 sets the total to 700 + 150 = 850.
    CampoNumericoNaoNegativo ganhocapitalTotal = new CampoNumericoNaoNegativo();

    ganhocapitalTotal.atribuir(
            parcela.getGanhoCapital1ProporcionalOrigemNacionalReal());
    ganhocapitalTotal.acumular('+',
            parcela.getGanhoCapital1ProporcionalOrigemMEReal());
    parcela.getGanhoCapital1ProporcionalTotalReal().atribuir(
            ganhocapitalTotal);
  }

}
