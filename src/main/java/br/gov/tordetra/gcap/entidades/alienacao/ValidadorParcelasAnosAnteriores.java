/*
 * Checks that, for an installment sale, the amount received in earlier years plus this year's
 * parcel total does not exceed the alienation value.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNegativo;

final class ValidadorParcelasAnosAnteriores extends ValidadorNaoNegativo {

  private AlienacaoParticipacaoSocietaria alienacao;

  ValidadorParcelasAnosAnteriores(AlienacaoParticipacaoSocietaria alienacao,
      byte obrigatoriedade) {
    super((byte) 3);
    this.alienacao = alienacao;
  }

  public final RetornoValidacao validarImplementado() {
    CampoNumericoNaoNegativo totalParcelasMaisAnosAnteriores = new CampoNumericoNaoNegativo(
        null, "totalParcelasMaisAnosAnteriores", 11, 9);
    totalParcelasMaisAnosAnteriores.atribuir(
            alienacao.getValorLiquidoRecebidoAnosAnteriores());
    totalParcelasMaisAnosAnteriores.acumular(
            '+',
            alienacao.getColecaoParcelaAlienacao().getValorRecebidoTotal());
    // The check needs earlier years alone to be within the value. With a value of 100, earlier
    // years of 40 and parcels of 70, the total of 110 fails. With earlier years of 120, this check
    // passes and ValidadorValorAnosAnteriores reports the case.
    if (alienacao.isAlienacaoAPrazo()
        && alienacao.getValorLiquidoRecebidoAnosAnteriores().comparar(
            "<=", alienacao.getValorAlienacao())
        && totalParcelasMaisAnosAnteriores.comparar(">", alienacao
            .getValorAlienacao())) {
      return new RetornoValidacao(Mensagens
          .getMensagem("valorParcelasMaisAnosAnterioresMaiorQueAlienacao"));
    }
    return new RetornoValidacao((byte) 0);

  }

}
