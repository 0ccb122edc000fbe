/*
 * Recomputes the movable-goods second tax due on each notification. It takes the tax due and
 * subtracts getTotalImpostoPagoExteriorPassivelCompensacao(); for example, 500 and 200 yield 300.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ImpostoDevidoMovelObservador extends Observador {

  private AlienacaoBemMovel bem;

  ImpostoDevidoMovelObservador(AlienacaoBemMovel bem) {
    super();
    this.bem = bem;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    bem.getCalculoImposto().getImpostoDevido2().atribuir(
            bem.getCalculoImposto().getImpostoDevido().calcularOperacao(
                '-',
                bem.getCalculoImposto()
                    .getTotalImpostoPagoExteriorPassivelCompensacao()));
  }

}
