/*
 * Supplies the cells and headers of a table of sale parcels valued in reais, using one fixed
 * nine-column layout and a final totals row. getInformation reads ordinary rows from the matching
 * ParcelaAlienacaoBem and the last row mostly from the sums of ColecaoParcelaAlienacaoBem.
 * getColumnName gives the HTML header for the same column index.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.ColecaoBemTableModel;

import serpro.ppgd.negocio.Informacao;

public final class ParcelaAlienacaoTableModel extends ColecaoBemTableModel
{
   private static final long serialVersionUID = 1L;   

   public ParcelaAlienacaoTableModel(ColecaoParcelaAlienacaoBem bem)
   {
      super(bem);
   }

   @Override
   public final int getColumnCount()
   {
      // This must match the cases 0 to 8 handled in getInformation and getColumnName. Any column
      // beyond them yields a null cell and an empty header.
      return 9;
   }

   @Override
   public final Informacao getInformation(int row, int column)
   {
      ParcelaAlienacaoBem parcela = null;
      ColecaoParcelaAlienacaoBem bem = (ColecaoParcelaAlienacaoBem) getBusinessObject();
      // the last row shows the totals
      boolean ehTotal = row == (getRowCount() - 1);
      // Every row except the last indexes itens() directly, so it must be a valid item index.
      if (!ehTotal)
      {
         parcela = bem.itens().get(row);
      }
      else
      {
         // The totals row takes the first parcel, or a new ParcelaAlienacaoBem when the list is
         // empty, so get(0) is never called on an empty list.
         if (bem.itens().size() > 0)
         {
            parcela = bem.itens().get(0);
         }
         else
         {
            parcela = new ParcelaAlienacaoBem();
         }
      }

      switch (column)
      {
         case 0:
            return ehTotal ? total : parcela.getDataRecebimento();

         case 1:
            return ehTotal ? bem.getValorRecebidoTotal() : parcela.getValorRecebido();

         case 2:
            return ehTotal ? bem.getCustoCorretagemTotal() : parcela.getCustoCorretagem();

         case 3:
            return ehTotal ? bem.getValorLiquidoAlienacaoTotal() : parcela.getValorLiquidoAlienacao();

         case 4:
            return ehTotal ? bem.getCustoAquisicaoProporcionalTotal() : parcela.getCustoAquisicaoProporcional();

         case 5:
            return ehTotal ? bem.getGanho1ProporcionalTotal() : parcela.getGanhoCapital1Proporcional();

         case 6:
            // Column 6 has no totals branch, so the totals row shows the first parcel's average
            // rate, or that of a fresh ParcelaAlienacaoBem when there are no parcels.
            return parcela.getAliquotaMedia();

         case 7:
            return ehTotal ? bem.getImpostoDevidoTotal() : parcela.getImpostoDevido();

         case 8:
            return ehTotal ? bem.getImpostoPagoTotal() : parcela.getImpostoPago();

         default:
            return null;
      }
   }

   @Override
   public final String getColumnName(int column)
   {
      // Headers are HTML so each one renders centred on two lines split at <br>; their order must
      // match the cells in getInformation.
      switch (column)
      {
         case 0:
            return "<html><center>Data<br>Parcela</center></html>";

         case 1:
            return "<html><center>Valor<br>Recebido-(R$)</center></html>";

         case 2:
            return "<html><center>Custo de<br>Corretagem-(R$)</center></html>";

         case 3:
            return "<html><center>Valor<br>L\u00edquido-(R$)</center></html>";

         case 4:
            return "<html><center>Custo de Aquisi\u00e7\u00e3o<br>Proporcional</center></html>";

         case 5:
            return "<html><center>Ganho de Capital<br>Proporcional</center></html>";

         case 6:
            return "<html><center>% Al\u00edquota M\u00e9dia de<br>Imposto Devido</center></html>";

         case 7:
            return "<html><center>Imposto<br>Devido-(R$)</center></html>";

         case 8:
            return "<html><center>Imposto<br>Pago-(R$)</center></html>";

         default:
            return "";
      }
   }
}
