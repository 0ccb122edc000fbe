package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Copies the alienation value into the apuracao whenever the observed field changes, keeping both
 * fields equal.
 */
final class ValorAlienacaoObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  ValorAlienacaoObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    alienacao.getApuracao().getValorAlienacao().atribuir(
            alienacao.getValorAlienacao());
  }

}
