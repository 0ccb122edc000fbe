package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador do custo de aquisição em moeda estrangeira: aplica a validação base quando a origem dos rendimentos
 * for moeda nacional e estrangeira, não houve reforma e o custo em moeda estrangeira está vazio.
 */
final class ValidadorOrigemNacionalEstrangeiraCustoMEDolar extends ValidadorBemImovelBase 
{
   private AlienacaoBemImovel imovel;
   
   /**
    * The severidade argument is ignored; severity is always 3.
    */
   ValidadorOrigemNacionalEstrangeiraCustoMEDolar(AlienacaoBemImovel imovel, byte severidade)
   {
      super(imovel, (byte) 3);
      this.imovel = imovel;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      // This applies only to national-and-foreign origin. The base validation runs when no reform
      // occurred and the foreign-currency cost is empty, so one of the two cost fields must be
      // informed.
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado()))
      {
         if (!imovel.getBemImovel().getAquisicao().naoHouveReforma()) return null;
         if (imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemMEDolar().isVazio()) return super.validarImplementado();
         return null;
      }
      return null;
   }

}
