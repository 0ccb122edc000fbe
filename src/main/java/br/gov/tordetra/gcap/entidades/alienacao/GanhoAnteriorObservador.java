/*
 * Clears the alienation's earlier-gain field whenever a notification arrives and
 * temAlienacaoParcial() reports no partial alienation. That value is therefore kept only for
 * partial alienations.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class GanhoAnteriorObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  GanhoAnteriorObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    if (!alienacao.temAlienacaoParcial()) {
      alienacao.getGanhoCapitalAlienacaoAnterior().clear();
    }
  }

}
