/*
 * Sets the movable-goods second tax-due figure to the tax due minus the total foreign tax eligible
 * for compensation. For example, 900 minus 300 gives 600, recomputed on each notification.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ImpostoDevidoMovelCompensacaoObservador extends Observador {

  private AlienacaoBemMovel bem;

  ImpostoDevidoMovelCompensacaoObservador(AlienacaoBemMovel bem) {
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
