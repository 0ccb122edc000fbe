/*
 * Mirrors the alienation's brokerage cost into the apuracao. Every notification overwrites
 * getApuracao().getCustoCorretagem() with the current getCustoCorretagem(), whatever the event.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class CustoCorretagemObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  CustoCorretagemObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    alienacao.getApuracao().getCustoCorretagem().atribuir(
            alienacao.getCustoCorretagem());
  }

}
