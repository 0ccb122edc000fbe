/*
 * On each notification, first calls recalcularImpostoBrasil(). Then a freshly built
 * AlienacaoParcelaFullSummaryObserver refreshes every parcel in getColecaoParcelaAlienacao()
 * through recalcularTodos().
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.AlienacaoParcelaFullSummaryObserver;

import serpro.ppgd.negocio.Observador;

final class RecalculoBrasilParcelasObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  RecalculoBrasilParcelasObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    alienacao.recalcularImpostoBrasil();
    new AlienacaoParcelaFullSummaryObserver(alienacao
        .getColecaoParcelaAlienacao()).recalcularTodos();
  }

}
