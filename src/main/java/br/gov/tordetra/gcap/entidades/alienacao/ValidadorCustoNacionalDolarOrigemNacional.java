package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador do custo de aquisição em moeda nacional: aplica a validação base se a origem dos rendimentos for
 * moeda nacional, ou moeda nacional e estrangeira com o custo em moeda estrangeira da parcela vazio.
 */
final class ValidadorCustoNacionalDolarOrigemNacional extends ValidadorBemImovelBase 
{
   private ParcelaAquisicao parcelaAquisicao;
   private ObservadorAdicaoValidadores observador;
   
   /**
    * The severidade argument is ignored. The installment passed in is the one whose
    * foreign-currency cost decides the mixed-origin case.
    */
   ValidadorCustoNacionalDolarOrigemNacional(ObservadorAdicaoValidadores observador, byte severidade, ParcelaAquisicao parcelaAquisicao)
   {
      super(observador.imovel, (byte) 3);
      this.observador = observador;
      this.parcelaAquisicao=parcelaAquisicao;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      // National origin always validates. Mixed origin validates only when this installment's
      // foreign-currency cost is empty, so filling either cost satisfies the rule. Any other
      // origin returns null.
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(observador.imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())) return super.validarImplementado();
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(observador.imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado()))
      {
         if (parcelaAquisicao.getCustoAquisicaoOrigemMEDolar().isVazio()) return super.validarImplementado();
         return null;
      }
      return null;
   }

}
