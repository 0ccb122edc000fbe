/*
 * Keeps the panel's national-currency label showing the collection's current national-origin
 * percentage, rebuilding the bold HTML text on every notification whatever its arguments.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;

import serpro.ppgd.negocio.Observador;

final class NationalCurrencyLabelObserver
  extends Observador
{
  private ColecaoParcelaAquisicao colecao;
  private PainelListaCustoAquisicaoParceladoBemImovelExteriorAM painel;
  
  NationalCurrencyLabelObserver(PainelListaCustoAquisicaoParceladoBemImovelExteriorAM painel, ColecaoParcelaAquisicao colecao)
  {
    this.painel = painel;
    this.colecao = colecao;
  }
  
  @Override
  public final void notifica(Object origem, String nomePropriedade, Object valorAntigo, Object valorNovo)
  {
    // The percentage is read afresh on each call, so the label reflects the collection at the time
    // of the notification.
    this.painel.labelMoedaNacional.setText("<html><b>Moeda Nacional (" + this.colecao.getPercentualCustoAquisicaoOrigemNacional().formatado() + "%)</b></html>");
  }
}
