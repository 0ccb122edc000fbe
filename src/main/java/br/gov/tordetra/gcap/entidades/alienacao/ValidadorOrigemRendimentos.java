/*
 * Validates the rendimentos origin of a movable good. The field is required only when the good was
 * acquired abroad, and a missing value produces the erroCampoNulo message.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorOrigemRendimentos extends ValidadorNaoNulo {

  private AlienacaoBemMovel bem;

  ValidadorOrigemRendimentos(AlienacaoBemMovel bem, byte obrigatoriedade) {
    super((byte) 3);
    this.bem = bem;
  }

  @Override
  public final RetornoValidacao validarImplementado() {
    /*
     * A origem dos rendimentos e obrigatoria somente se adquirido no exterior
     */
    if (bem.bemMovel.isAdquiridoNoExterior()
        && bem.bemMovel.getAquisicao().getOrigemRendimentos().isVazio()) {
      // The message is filled with the origin field's own name. For goods acquired in Brazil, an
      // empty origin falls through to the zero-coded return.
      return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo",
          new String[] { bem.bemMovel.getAquisicao().getOrigemRendimentos()
              .getNomeCampo() }));
    }

    return new RetornoValidacao((byte) 0);

  }
}
