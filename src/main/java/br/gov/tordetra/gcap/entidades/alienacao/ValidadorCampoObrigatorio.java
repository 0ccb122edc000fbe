/*
 * Validates a required field with the non-null check of ValidadorNaoNulo at a fixed severity of 3,
 * first setting the "erroCampoNulo" message filled with the validated field's name.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorCampoObrigatorio extends ValidadorNaoNulo {

  ValidadorCampoObrigatorio(Alienacao alienacao, byte severidade) {
    super((byte) 3);
  }

  @Override
  public final RetornoValidacao validarImplementado() {
    // The message is rebuilt on every run, just before delegating, so it always carries the name
    // of the field this validator is attached to.
    setMensagemValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] {this.getInformacao().getNomeCampo()}));
    return super.validarImplementado();
  }

}
