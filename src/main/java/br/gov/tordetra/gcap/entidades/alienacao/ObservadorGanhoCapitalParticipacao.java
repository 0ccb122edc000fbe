/*
 * Recomputes a share sale's capital gain as net sale value minus acquisition cost. It then sets
 * each sale installment's gain percentage to that gain divided by the net value, times 100.
 * Nothing changes when the net value is null or empty.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import java.util.List;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que recalcula o ganho de capital e o percentual de ganho de cada parcela.
 */
final class ObservadorGanhoCapitalParticipacao extends Observador
{
   private AlienacaoParticipacaoSocietaria participacaoSocietaria;
   
   ObservadorGanhoCapitalParticipacao(AlienacaoParticipacaoSocietaria participacaoSocietaria)
   {
      this.participacaoSocietaria = participacaoSocietaria;
   }
   
   @Override
   public final void notifica(Object origem, String nomeParametro, Object valorAnterior, Object valorNovo)
   {
      // Example: a net value of 200,000 and a cost of 150,000 give a gain of 50,000 and a
      // percentage of 25 on every installment.
      if (!(participacaoSocietaria.getApuracao().getValorLiquidoAlienacao() == null || participacaoSocietaria.getApuracao().getValorLiquidoAlienacao().isVazio()))
      {
         participacaoSocietaria.getApuracao().getGanhoCapital1().setValor(participacaoSocietaria.getApuracao().getValorLiquidoAlienacao().calcular('-', participacaoSocietaria.getApuracao().getCustoAquisicao()));
         for (ParcelaAlienacao parcela : (List<ParcelaAlienacao>) (List) participacaoSocietaria.getColecaoParcelaAlienacao().itens())
         {
            parcela.getPercentualGanho().setValor(participacaoSocietaria.getApuracao().getGanhoCapital1());
            parcela.getPercentualGanho().operar('/', participacaoSocietaria.getApuracao().getValorLiquidoAlienacao());
            // The multiplication by 100 comes after the division, so the stored value is a
            // percentage rather than a fraction.
            parcela.getPercentualGanho().append('*', "100");
         }
      }
   }

}
