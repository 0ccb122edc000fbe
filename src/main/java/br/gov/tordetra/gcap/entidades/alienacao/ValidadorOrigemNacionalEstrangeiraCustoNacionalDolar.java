package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador do custo de aquisição em moeda nacional: aplica a validação base quando a origem dos rendimentos
 * for moeda nacional e estrangeira, não houve reforma e o custo em moeda nacional está vazio.
 */
final class ValidadorOrigemNacionalEstrangeiraCustoNacionalDolar extends ValidadorBemImovelBase 
{
   private AlienacaoBemImovel imovel;
   
   /**
    * The severidade argument is ignored; severity is always 3.
    */
   ValidadorOrigemNacionalEstrangeiraCustoNacionalDolar(AlienacaoBemImovel imovel, byte severidade)
   {
      super(imovel, (byte) 3);
      this.imovel = imovel;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      // This is the mirror of the foreign-currency check. With national-and-foreign origin and no
      // reform, the base validation runs only while the national-currency cost is empty.
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado()))
      {
         if (!imovel.getBemImovel().getAquisicao().naoHouveReforma()) return null;
         if (imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().isVazio()) return super.validarImplementado();
         return null;
      }
      return null;
   }

}
