/*
 * On any notification, whatever its arguments, recomputes the property's total acquisition cost in
 * dollars from its national-origin and foreign-currency dollar cost fields, leaving the arithmetic
 * to the acquisition object.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que mantem o custo total de aquisição em dólar.
 */
final class ObservadorCalculoCustoTotalDolar extends Observador
{
   private AlienacaoBemImovel imovel;
   
   ObservadorCalculoCustoTotalDolar(AlienacaoBemImovel imovel)
   {
      this.imovel = imovel;
   }
   
   @Override
   public final void notifica(Object origem, String nomeParametro, Object valorAnterior, Object valorNovo)
   {
      imovel.getBemImovel().getAquisicao().calcularCustoAquisicaoTotalDolar(imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar(), imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemMEDolar());
   }
}
