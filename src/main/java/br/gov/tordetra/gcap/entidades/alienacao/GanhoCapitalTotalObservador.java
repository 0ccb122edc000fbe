/*
 * Copies the apuracao's first capital gain (getGanhoCapital1) into the tax calculation's total
 * capital gain on every notification. The tax calculation thus starts from the apuracao's figure.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class GanhoCapitalTotalObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  GanhoCapitalTotalObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    alienacao.getCalculoImposto().getGanhoCapitalTotal().atribuir(
            alienacao.getApuracao().getGanhoCapital1());
  }

}
