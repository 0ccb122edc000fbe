package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador do custo de aquisição em moeda estrangeira: aplica a validação base se a origem dos rendimentos for
 * moeda estrangeira, ou moeda nacional e estrangeira com o custo em moeda nacional da parcela vazio.
 */
final class ValidadorCustoMEDolarOrigemEstrangeira extends ValidadorBemImovelBase 
{
   private ParcelaAquisicao parcelaAquisicao;
   private ObservadorAdicaoValidadores observador;
   
   /**
    * The severidade argument is ignored. The installment passed in supplies the national-currency
    * cost used for the mixed-origin case.
    */
   ValidadorCustoMEDolarOrigemEstrangeira(ObservadorAdicaoValidadores observador, byte severidade, ParcelaAquisicao parcelaAquisicao)
   {
      super(observador.imovel, (byte) 3);
      this.observador = observador;
      this.parcelaAquisicao=parcelaAquisicao;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      // Foreign origin always validates. Mixed origin validates only while the installment's
      // national-currency cost is empty, mirroring the national validator. Other origins return
      // null.
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(observador.imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())) return super.validarImplementado();
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(observador.imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado()))
      {
         if (parcelaAquisicao.getCustoAquisicaoOrigemNacionalDolar().isVazio())
         {
            return super.validarImplementado();
         }
         return null;
      }
      return null;
   }
   
}
