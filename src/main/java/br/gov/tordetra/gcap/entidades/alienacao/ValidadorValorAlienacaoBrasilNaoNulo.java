/*
 * Requires the sale value when the property was acquired in Brazil and returns the null-field
 * message with that field's name. A property not acquired in Brazil, or a filled value, gets a
 * result built with 0.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Validador que exige o valor de alienação para imóvel adquirido no Brasil.
 */
final class ValidadorValorAlienacaoBrasilNaoNulo extends ValidadorNaoNulo 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorValorAlienacaoBrasilNaoNulo(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      if (imovel.bemImovel.isAdquiridoNoBrasil() && imovel.getValorAlienacao().isVazio())
      {
         return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { imovel.getValorAlienacao().getNomeCampo() }));
      }
      return new RetornoValidacao((byte) 0);
   }

}
