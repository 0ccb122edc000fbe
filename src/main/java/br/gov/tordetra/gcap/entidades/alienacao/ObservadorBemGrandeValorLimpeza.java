package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ConfiguracaoAplicacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que remove a resposta sobre bem de grande valor quando o tipo de aplicação é 0
 * e a pergunta sobre bem isento por pequeno valor não pode ser respondida.
 */
final class ObservadorBemGrandeValorLimpeza extends Observador
{
   private AlienacaoParticipacaoSocietaria participacaoSocietaria;
   ObservadorBemGrandeValorLimpeza(AlienacaoParticipacaoSocietaria participacaoSocietaria)
   {
      this.participacaoSocietaria = participacaoSocietaria;
   }

   @Override
   public final void notifica(Object origem, String nomeParametro, Object valorAnterior, Object valorNovo)
   {
      // This clears only for application type 0 and only when the small-value exemption question
      // cannot be answered.
      if (ConfiguracaoAplicacao.getTipoAplicacao() == 0
            && participacaoSocietaria.podeResponderPerguntaBemIsentoPorPequenoValor() == false)
      {
         participacaoSocietaria.getBemGrandeValor().clear();
      }
   }

}
