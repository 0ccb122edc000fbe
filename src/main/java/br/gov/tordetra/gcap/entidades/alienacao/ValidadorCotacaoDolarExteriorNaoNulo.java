/*
 * Requires the dollar rate on the sale date only for a property acquired abroad. If the property
 * is not from abroad, or if the rate is filled, it returns a result built with 0.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Validador para campo de cotação do dólar no momento da alienação.
 */
final class ValidadorCotacaoDolarExteriorNaoNulo extends ValidadorNaoNulo 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorCotacaoDolarExteriorNaoNulo(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      if (imovel.bemImovel.isAdquiridoNoExterior() && imovel.getCotacaoDolarDataAlienacao().isVazio())
      {
         // The null-field message key is filled with the rate field's own name.
         return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { imovel.getCotacaoDolarDataAlienacao().getNomeCampo() }));
      }
      return new RetornoValidacao((byte) 0);
   }

}
