/*
 * Copies the acquisition-cost total into the apuracao's acquisition cost. That total is summed by
 * the alienation's collection of acquired participation parcels, so the apuracao follows each
 * notification from the observed field.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class CustoAquisicaoObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  CustoAquisicaoObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    alienacao.getApuracao().getCustoAquisicao().atribuir(
            alienacao.getColecaoParcelaAquisicaoParticipacaoSocietaria()
                .getCustoAquisicaoTotal());
  }

}
