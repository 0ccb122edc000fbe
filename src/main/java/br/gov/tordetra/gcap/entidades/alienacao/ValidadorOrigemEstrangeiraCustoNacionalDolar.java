package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador do custo de aquisição em moeda nacional: aplica a validação base quando a origem dos rendimentos
 * não for moeda estrangeira, não houve reforma e o custo em moeda nacional está preenchido.
 */
final class ValidadorOrigemEstrangeiraCustoNacionalDolar extends ValidadorBemImovelBase 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorOrigemEstrangeiraCustoNacionalDolar(AlienacaoBemImovel imovel, byte severidade)
   {
      // The severidade argument is ignored; the base always receives severity 3.
      super(imovel, (byte) 3);
      this.imovel = imovel;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      // Order matters: foreign-currency origin and a reform each end validation with null before
      // the cost is checked. Base validation runs only when the national-currency cost is filled
      // in.
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())) return null;
      if (!imovel.getBemImovel().getAquisicao().naoHouveReforma()) return null;
      if (imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().isVazio() == false) return super.validarImplementado();
      return null;
   }

}
