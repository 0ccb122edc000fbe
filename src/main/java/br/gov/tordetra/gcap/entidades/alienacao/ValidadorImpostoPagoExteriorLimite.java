package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se o imposto pago no exterior passível de compensação não excede o imposto no exterior em reais.
 */
final class ValidadorImpostoPagoExteriorLimite extends ValidadorDefault 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorImpostoPagoExteriorLimite(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }
   public final RetornoValidacao validarImplementado()
   {
      // The limit is strict: a compensable amount equal to the foreign tax in reais passes.
      if (imovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().comparar(">", imovel.getValorImpostoExteriorReal()))
      {
         return new RetornoValidacao(Mensagens.getMensagem("impostoPagoExteriorMaiorQuePermitido"));
      }  
      return new RetornoValidacao((byte) 0);
   }
}
