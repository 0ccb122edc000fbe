/*
 * Keeps the IRRF field's editability current on every notification. When the event names the
 * notified field itself and that field already had a value, the whole tax calculation is cleared
 * first.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

final class ImpostoIrrfObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  ImpostoIrrfObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    if (evento.equals(((Informacao) objeto).getNomeCampo())) {
      // The old value is expected to be a String. A first entry, from an empty string, keeps the
      // calculation.
      if (((String) dadoantigo).length() > 0) {
        // limpa o calculo do imposto quando o campo notificado ja tinha valor
        alienacao.limparCalculoImposto();
      }
    }
    alienacao.definirIrrfLei110332004Editavel();
  }

}
