package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ConfiguracaoAplicacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * <p>
 * Observador responsável por verificar se foi preenchida a data de recebimento da última parcela, indicando
 * com SIM ou NÃO o campo que verifica se é a última parcela que do bem alienado.
 */
final class ObservadorUltimaParcelaAlienacao extends Observador
{
   private Alienacao alienacao;


   /**
    * Construtor que recebe uma alienação.
    * 
    * @param alienacao
    */
   ObservadorUltimaParcelaAlienacao(Alienacao alienacao)
   {
      this.alienacao = alienacao;
   }

   @Override
   public final void notifica(Object origem, String nomeParametro, Object valorAnterior, Object valorNovo)
   {
      // Application type 2 is skipped, and so are non-installment sales.
      if (ConfiguracaoAplicacao.getTipoAplicacao() != 2 && alienacao.isAlienacaoAPrazo())
      {
         // temUltimaParcela mirrors whether the last-installment receipt date is filled.
         if (alienacao.getDataRecebimentoUltimaParcela().isVazio())
         {
            alienacao.getTemUltimaParcela().setConteudo(Logico.NAO);
         }
         else
         {
            alienacao.getTemUltimaParcela().setConteudo(Logico.SIM);
         }
      }
   }

}
