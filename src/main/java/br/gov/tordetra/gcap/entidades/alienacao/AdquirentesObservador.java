/*
 * Keeps an alienation's acquirer list in line with whether acquirers are required: on any
 * notification, if isAdquirenteRequerido() is false, the whole list is emptied.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class AdquirentesObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  AdquirentesObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    if (!alienacao.isAdquirenteRequerido()) {
      alienacao.getAdquirentes().clear();
    }
  }

}
