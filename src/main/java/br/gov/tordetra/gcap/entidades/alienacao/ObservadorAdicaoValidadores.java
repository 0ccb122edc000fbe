/*
 * Reacts to a notification whose new value is an acquisition installment by attaching validators
 * to that installment's fields, all bound to the sale held here. Its date gets null, fiscal-year
 * and too-old checks plus two range checks. Its cost, dollar rate and both dollar cost fields get
 * validators that read the sale's property.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import classes.ValidadorCampoNulo;
import classes.ValidadorDataMuitoAntiga;
import classes.ValidadorDataNaoPosteriorExercicio;
import classes.ValidadorIntervaloData;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que adiciona os validadores aos campos de uma parcela de aquisição.
 */
final class ObservadorAdicaoValidadores extends Observador 
{
   
   /**
    * Package-visible because the validators created with this observer read the sale through this
    * field.
    */
   final AlienacaoBemImovel imovel;

   ObservadorAdicaoValidadores(AlienacaoBemImovel imovel)
   {
      this.imovel = imovel;
   }

   @Override
   public final void notifica(Object origem, String nomeParametro, Object valorAnterior, Object valorNovo)
   {
      ParcelaAquisicao parcela = (ParcelaAquisicao) valorNovo;
      parcela.getData().addValidador(new ValidadorCampoNulo((byte) 3));
      parcela.getData().addValidador(new ValidadorDataNaoPosteriorExercicio((byte) 3));
      parcela.getData().addValidador(new ValidadorDataMuitoAntiga((byte) 3));
      // The two range checks bound the installment date by the sale date and by the acquisition
      // date, using opposite signed codes.
      parcela.getData().addValidador(new ValidadorIntervaloData((byte) 3, (byte) -3, imovel.getDataAlienacao()));
      parcela.getData().addValidador(new ValidadorIntervaloData((byte) 3, (byte) 3, imovel.getBemImovel().getAquisicao().getDataAquisicao()));
      parcela.getCustoAquisicao().addValidador(new ValidadorCustoAquisicaoBemImovel(imovel, (byte) 3));
      parcela.getCotacaoDolar().addValidador(new ValidadorCotacaoDolarOrigemEstrangeira(this, (byte) 3));
      parcela.getCustoAquisicaoOrigemNacionalDolar().addValidador(new ValidadorCustoNacionalDolarOrigemNacional(this, (byte) 3, parcela));
      parcela.getCustoAquisicaoOrigemMEDolar().addValidador(new ValidadorCustoMEDolarOrigemEstrangeira(this, (byte) 3, parcela));
   }

}
