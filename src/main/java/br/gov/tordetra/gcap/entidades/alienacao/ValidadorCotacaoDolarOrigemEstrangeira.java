package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador da cotação do dólar: aplica a validação base quando a origem dos rendimentos não for moeda estrangeira.
 */
final class ValidadorCotacaoDolarOrigemEstrangeira extends ValidadorBemImovelBase 
{
   private ObservadorAdicaoValidadores observador;

   /**
    * The severidade argument is ignored; severity is always 3.
    */
   ValidadorCotacaoDolarOrigemEstrangeira(ObservadorAdicaoValidadores observador, byte severidade)
   {
      super(observador.imovel, (byte) 3);
      this.observador = observador;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      // The negated test means the quotation is validated for national and for mixed origin, and
      // never for purely foreign origin.
      if (!Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(observador.imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())) return super.validarImplementado();
      return null;
   }

}
