package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Classe Observadora que habilita/desabilita o campo Imposto Pago conforme o
 * bem seja ou nao de pequeno valor
 */
final class ImpostoPagoMovelObservador extends Observador {

  private AlienacaoBemMovel bem;

  ImpostoPagoMovelObservador(AlienacaoBemMovel bem) {
    super();
    this.bem = bem;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // Small-value goods lock Imposto Pago; otherwise it becomes editable again.
    if (bem.isBemPequenoValor()) {
      bem.getCalculoImposto().getImpostoPago().setReadOnly(true);
    } else {
      bem.getCalculoImposto().getImpostoPago().setReadOnly(false);
    }
  }

}
