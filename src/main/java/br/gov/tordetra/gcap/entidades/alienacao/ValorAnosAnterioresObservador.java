/*
 * Clears the amount received in earlier years when the alienation date is invalid or falls in the
 * current exercise year.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.AnoExercicio;

import serpro.ppgd.negocio.Observador;

final class ValorAnosAnterioresObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  ValorAnosAnterioresObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    boolean valida = false;

    valida = alienacao.getDataAlienacao().validar()
        .getPrimeiroRetornoValidacaoMaisSevero().isValido();

    // The short-circuit parses the year only after the date has validated, so an invalid date
    // never reaches Integer.valueOf.
    if (!valida
        || (Integer.valueOf(alienacao.getDataAlienacao().getAno()).intValue() == AnoExercicio
            .getAnoAtual())) {
      alienacao.getValorLiquidoRecebidoAnosAnteriores().clear();
    }
  }

}
