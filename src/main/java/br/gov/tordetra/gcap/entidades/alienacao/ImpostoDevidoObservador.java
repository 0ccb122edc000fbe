/*
 * Sets the second tax-due figure to the tax due minus getIRRFLei110332004(). For example, 800
 * minus 120 gives 680.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ImpostoDevidoObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  ImpostoDevidoObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    alienacao.getCalculoImposto().getImpostoDevido2().atribuir(
            alienacao.getCalculoImposto().getImpostoDevido());
    // Running atribuir before acumular resets the field first, so repeated notifications do not
    // subtract the IRRF more than once.
    alienacao.getCalculoImposto().getImpostoDevido2().acumular('-',
            alienacao.getCalculoImposto().getIRRFLei110332004());
  }
}
