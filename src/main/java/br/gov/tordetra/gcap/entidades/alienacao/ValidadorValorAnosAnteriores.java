/*
 * For an installment sale, rejects an amount received in earlier years that exceeds the alienation
 * value.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNegativo;

final class ValidadorValorAnosAnteriores extends ValidadorNaoNegativo {

  private AlienacaoParticipacaoSocietaria alienacao;

  ValidadorValorAnosAnteriores(AlienacaoParticipacaoSocietaria alienacao,
      byte obrigatoriedade) {
    super((byte) 3);
    this.alienacao = alienacao;
  }

  public final RetornoValidacao validarImplementado() {
    // A value of 100 with earlier years of 101 fails, while an equal 100 passes. Sales that are
    // not installment-based always return the zero-coded result.
    if (alienacao.isAlienacaoAPrazo()
        && alienacao.getValorLiquidoRecebidoAnosAnteriores().comparar(
            ">", alienacao.getValorAlienacao())) {
      return new RetornoValidacao(Mensagens
          .getMensagem("valorAnosAnterioresMaiorQueAlienacao"));
    }
    return new RetornoValidacao((byte) 0);

  }

}
