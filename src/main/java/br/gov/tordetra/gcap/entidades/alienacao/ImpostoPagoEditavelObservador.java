package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Classe Observadora que habilita/desabilita o campo Imposto Pago conforme o
 * bem seja ou nao de pequeno valor
 */
final class ImpostoPagoEditavelObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  ImpostoPagoEditavelObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // Small-value goods make Imposto Pago read-only; otherwise it is editable again.
    if (alienacao.isBemPequenoValor()) {
      alienacao.getCalculoImposto().getImpostoPago().setReadOnly(true);
    } else {
      alienacao.getCalculoImposto().getImpostoPago().setReadOnly(false);
    }
  }

}
