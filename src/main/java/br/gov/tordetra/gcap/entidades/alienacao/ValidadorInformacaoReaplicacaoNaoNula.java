/*
 * Reports the field this validator is attached to as empty only when the sale's answers say the
 * value was partly reapplied. In every other case it returns a result built with 0.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Verifica se a informação foi preenchida quando o valor foi reaplicado parcialmente.
 */
final class ValidadorInformacaoReaplicacaoNaoNula extends ValidadorNaoNulo 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorInformacaoReaplicacaoNaoNula(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      // getInformacao() is the field the validator was registered on, so the message names that
      // field rather than a fixed one.
      if (imovel.getPerguntas().isValorReaplicadoParcialmente() && this.getInformacao().isVazio())
      {
         return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { getInformacao().getNomeCampo() }));
      }
      return new RetornoValidacao((byte) 0);
   }

}
