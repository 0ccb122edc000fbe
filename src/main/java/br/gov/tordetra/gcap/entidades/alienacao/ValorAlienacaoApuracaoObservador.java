package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ValorAlienacaoApuracaoObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  ValorAlienacaoApuracaoObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // Keeps the apuracao alienation value equal to the alienation's own value.
    alienacao.getApuracao().getValorAlienacao().atribuir(
            alienacao.getValorAlienacao());
  }

}
