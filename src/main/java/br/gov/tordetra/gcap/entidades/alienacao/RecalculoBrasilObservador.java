/*
 * Recalculates the alienation's Brazilian tax on every notification. Then a new
 * AlienacaoParcelaFullSummaryObserver recomputes all parcels of the alienation's parcel
 * collection, in that order.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.AlienacaoParcelaFullSummaryObserver;

import serpro.ppgd.negocio.Observador;

final class RecalculoBrasilObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  RecalculoBrasilObservador(AlienacaoParticipacaoSocietaria alienacao) {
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
