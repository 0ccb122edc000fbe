/*
 * On each notification, copies the alienation's brokerage cost into its apuracao's brokerage cost
 * field. The apuracao's copy therefore stays equal to the value entered on the alienation.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class CustoCorretagemApuracaoObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  CustoCorretagemApuracaoObservador(AlienacaoParticipacaoSocietaria alienacao) {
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
