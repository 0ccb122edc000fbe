/*
 * Recalculates the Brazilian tax on each notification, but only for installment sales; when
 * isAlienacaoAPrazo() is false, the notification is ignored.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class RecalculoAlienacaoPrazoObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  RecalculoAlienacaoPrazoObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    if (alienacao.isAlienacaoAPrazo()) {
      alienacao.recalcularImpostoBrasil();
    }
  }

}
