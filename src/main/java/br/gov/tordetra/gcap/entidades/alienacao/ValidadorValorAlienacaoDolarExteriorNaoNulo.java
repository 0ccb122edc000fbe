/*
 * Requires the dollar sale value for a property acquired abroad and reports it with the null-field
 * message and the field's name. Properties not acquired abroad, or a filled dollar value, yield a
 * result built with 0.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Validador que exige um valor em dólar nos casos de bens adquiridos no exterior.
 */
final class ValidadorValorAlienacaoDolarExteriorNaoNulo extends ValidadorNaoNulo 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorValorAlienacaoDolarExteriorNaoNulo(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      if (imovel.bemImovel.isAdquiridoNoExterior() && imovel.getValorAlienacaoDolar().isVazio())
      {
         return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { imovel.getValorAlienacaoDolar().getNomeCampo() }));
      }
      return new RetornoValidacao((byte) 0);
   }

}
