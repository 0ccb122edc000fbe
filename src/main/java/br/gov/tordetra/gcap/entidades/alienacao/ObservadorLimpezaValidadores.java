/*
 * Undoes per-installment validation by emptying the validator lists of the date, dollar rate and
 * both dollar cost fields of the acquisition installment passed as the new value. Any other
 * validators on those fields are removed as well.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que limpa os validadores de uma parcela de aquisição.
 */
final class ObservadorLimpezaValidadores extends Observador
{
   ObservadorLimpezaValidadores(AlienacaoBemImovel imovel)
   {
   }

   @Override
   public final void notifica(Object origem, String nomeParametro, Object valorAnterior, Object valorNovo)
   {
      ParcelaAquisicao parcela = (ParcelaAquisicao) valorNovo;
      parcela.getData().getListaValidadores().clear();
      parcela.getCotacaoDolar().getListaValidadores().clear();
      parcela.getCustoAquisicaoOrigemNacionalDolar().getListaValidadores().clear();
      parcela.getCustoAquisicaoOrigemMEDolar().getListaValidadores().clear();
   }
}
