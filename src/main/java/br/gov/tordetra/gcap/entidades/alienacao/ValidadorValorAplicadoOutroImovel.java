/*
 * Checks the amount applied to another property against the net sale value. For a property
 * acquired abroad, that net value is first converted to reais. By default the applied amount may
 * equal the net value, but when the value was reapplied partly it must be strictly lower.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Verifica se o valor reaplicado tem conteúdo coerente.
 */
final class ValidadorValorAplicadoOutroImovel extends ValidadorDefault 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorValorAplicadoOutroImovel(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }
   
   public final RetornoValidacao validarImplementado()
   {
      String operador = ">";
      String chaveMensagem = "valorAplicadoOutroImovelMaiorQueValorAlienacao";
      // With partial reapplication, equality also fails: for example, 100,000 applied against a
      // net value of 100,000.
      if (imovel.getPerguntas().isValorReaplicadoParcialmente())
      {
         operador = ">=";
         chaveMensagem = "valorAplicadoOutroImovelMaiorIgualQueValorAlienacao";
      }
      if (imovel.getBemImovel().isAdquiridoNoBrasil())
      {
         if (imovel.getValorAplicado().comparar(operador, imovel.getApuracao().getValorLiquidoAlienacao()))
         {
            return new RetornoValidacao(Mensagens.getMensagem(chaveMensagem, new String[] { imovel.getApuracao().getValorLiquidoAlienacao().formatado()}));
         }
      }
      else if (imovel.getBemImovel().isAdquiridoNoExterior())
      {
         // The dollar net value is added to an empty field with 11 digits and 2 decimals, then
         // multiplied by the sale-date rate. For example, 20,000 at 5.00 gives 100,000.
         CampoNumericoNaoNegativo value = new CampoNumericoNaoNegativo(null, "", 11, 2);
         value.operar('+', imovel.getApuracao().getValorLiquidoAlienacaoDolar());
         value.operar('*', imovel.getCotacaoDolarDataAlienacao());
         if (imovel.getValorAplicado().comparar(operador, value))
         {
            return new RetornoValidacao(Mensagens.getMensagem(chaveMensagem, new String[] { value.formatado()}));
         }
      }
      // A property that is neither acquired in Brazil nor abroad skips both checks and passes.
      return new RetornoValidacao((byte) 0);
   }

}
