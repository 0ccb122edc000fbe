/*
 * Supplies the cells and headers of a table of sale parcels that ends in a totals row, choosing
 * one of three column layouts from the origin code given to the constructor. getColumnCount,
 * getInformation and getColumnName each compare codigoOrigem.naoFormatado() with the national,
 * foreign and both-origin constants of Aquisicao, so the three methods must stay in step column by
 * column. Ordinary rows read from the matching ParcelaAlienacaoBem, while the last row reads sums
 * from ColecaoParcelaAlienacaoBem, the inherited total value or an empty Alfa. The origin code is
 * set only in the constructor, so the layout stays fixed for the model's life.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.ColecaoBemTableModel;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;

public final class ParcelaAlienacaoMoedaTableModel extends ColecaoBemTableModel
{
   /**
    * Selects the layout; it must not be null, since every method calls naoFormatado on it without
    * a check.
    */
   private Codigo codigoOrigem = null;
   private static final long serialVersionUID = 1L;
   /**
    * Blank cell returned on the totals row under columns that have no collection sum, such as the
    * dollar rate and the average rate.
    */
   private Alfa celulaVazia = new Alfa();

   /**
    * getInformation casts getBusinessObject() to ColecaoParcelaAlienacaoBem, relying on the parent
    * returning the collection passed here.
    */
   public ParcelaAlienacaoMoedaTableModel(Codigo codigoOrigem, ColecaoParcelaAlienacaoBem bem)
   {
      super(bem);
      this.codigoOrigem = codigoOrigem;
   }

   @Override
   public final int getColumnCount()
   {
      // The national and foreign layouts both use 11 columns, and only the both-origin code cuts
      // this to 8; an unmatched code also reports 11, each with a null cell and an empty header.
      int colunas = 11;
      // Calling equals on the constant means a null naoFormatado() result counts as no match
      // instead of throwing.
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigoOrigem.naoFormatado()))
      {
         colunas = 8;         
      }
      return colunas;
   }

   @Override
   public final Informacao getInformation(int row, int column)
   {
      ParcelaAlienacaoBem parcela = null;
      ColecaoParcelaAlienacaoBem bem = (ColecaoParcelaAlienacaoBem) getBusinessObject();
      // the last row shows the totals
      boolean ehTotal = row == (getRowCount() - 1);
      // Every row except the last indexes itens() directly and must be a valid item index; for
      // example, when getRowCount() is 4, rows 0 to 2 read itens().get(0) to get(2) and row 3 is
      // the totals row.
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
      
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigoOrigem.naoFormatado()))
      {         
         // National layout: columns 1 to 3 are dollar amounts, 4 is the dollar rate and 5 to 7 are
         // amounts in reais, followed by the rate and tax columns; the totals row blanks columns 4
         // and 8 with celulaVazia.
         switch (column)
         {
            case 0:
               // Column 0 holds the parcel date, or the inherited total value on the totals row;
               // every layout does the same.
               return ehTotal ? total : parcela.getDataRecebimento();

            case 1:
               return ehTotal ? bem.getValorRecebidoDolarTotal() : parcela.getValorRecebidoDolar();

            case 2:
               return ehTotal ? bem.getCustoCorretagemDolarTotal() : parcela.getCustoCorretagemDolar();

            case 3:
               return ehTotal ? bem.getValorLiquidoAlienacaoDolarTotal() : parcela.getValorLiquidoAlienacaoDolar();

            case 4:
               return ehTotal ? celulaVazia : parcela.getCotacaoDolar();

            case 5:
               return ehTotal ? bem.getValorLiquidoAlienacaoRealTotal() : parcela.getValorLiquidoAlienacaoReal();
               
            case 6:
               return ehTotal ? bem.getCustoAquisicaoProporcionalOrigemNacionalRealTotal() : parcela.getCustoAquisicaoProporcionalOrigemNacionalReal();

            case 7:
               return ehTotal ? bem.getGanhoCapital1ProporcionalNacionalRealTotal() : parcela.getGanhoCapital1ProporcionalOrigemNacionalReal();

            case 8:
               return ehTotal ? celulaVazia : parcela.getAliquotaMedia();

            case 9:
               return ehTotal ? bem.getImpostoDevido2Total() : parcela.getImpostoDevido2();

            case 10:
               return ehTotal ? bem.getImpostoPagoTotal() : parcela.getImpostoPago();

            default:
               return null;
         }
      }
      else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigoOrigem.naoFormatado()))
      {
         // Foreign layout: the dollar cost and gain sit in columns 4 and 5, ahead of the rate in
         // 6, and column 7 is the gain in reais; the totals row blanks columns 6 and 8.
         switch (column)
         {
            case 0:
               return ehTotal ? total : parcela.getDataRecebimento();

            case 1:
               return ehTotal ? bem.getValorRecebidoDolarTotal() : parcela.getValorRecebidoDolar();

            case 2:
               return ehTotal ? bem.getCustoCorretagemDolarTotal() : parcela.getCustoCorretagemDolar();

            case 3:
               return ehTotal ? bem.getValorLiquidoAlienacaoDolarTotal() : parcela.getValorLiquidoAlienacaoDolar();

            case 4:
               return ehTotal ? bem.getCustoAquisicaoProporcionalOrigemMEDolarTotal() : parcela.getCustoAquisicaoProporcionalOrigemMEDolar();

            case 5:
               return ehTotal ? bem.getGanhoCapital1ProporcionalMEDolarTotal() : parcela.getGanhoCapital1ProporcionalOrigemMEDolar();

            case 6:
               return ehTotal ? celulaVazia : parcela.getCotacaoDolar();
               
            case 7:
               return ehTotal ? bem.getGanhoCapital1ProporcionalMERealTotal() : parcela.getGanhoCapital1ProporcionalOrigemMEReal();

            case 8:
               return ehTotal ? celulaVazia : parcela.getAliquotaMedia();

            case 9:
               return ehTotal ? bem.getImpostoDevido2Total() : parcela.getImpostoDevido2();

            case 10:
               return ehTotal ? bem.getImpostoPagoTotal() : parcela.getImpostoPago();

            default:
               return null;
         }
      }
      else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigoOrigem.naoFormatado()))
      {
         // Both-origin layout stops at column 7, matching the count of 8: column 4 is the gain in
         // reais, from getGanhoCapital1ProporcionalTotalReal per parcel and
         // getGanhoCapital1ProporcionalRealTotal on the totals row, and the totals row blanks the
         // rate in column 5.
         switch (column)
         {
            case 0:
               return ehTotal ? total : parcela.getDataRecebimento();
   
            case 1:
               return ehTotal ? bem.getValorRecebidoDolarTotal() : parcela.getValorRecebidoDolar();
   
            case 2:
               return ehTotal ? bem.getCustoCorretagemDolarTotal() : parcela.getCustoCorretagemDolar();
   
            case 3:
               return ehTotal ? bem.getValorLiquidoAlienacaoDolarTotal() : parcela.getValorLiquidoAlienacaoDolar();
   
            case 4:
               return ehTotal ? bem.getGanhoCapital1ProporcionalRealTotal() : parcela.getGanhoCapital1ProporcionalTotalReal();
   
            case 5:
               return ehTotal ? celulaVazia : parcela.getAliquotaMedia();
   
            case 6:
               return ehTotal ? bem.getImpostoDevido2Total() : parcela.getImpostoDevido2();
   
            case 7:
               return ehTotal ? bem.getImpostoPagoTotal() : parcela.getImpostoPago();
   
            default:
               return null;
         }
      }
      // Reached only when the origin code matches none of the three constants, giving a null cell
      // for every column.
      return null;
   }

   @Override
   public final String getColumnName(int column)
   {
      // The header order per origin code must mirror the cell order in getInformation, or labels
      // will sit over the wrong values.
      if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigoOrigem.naoFormatado()))
      {
         // Headers are HTML so the Swing header renderer centres each one and splits it into two
         // lines at <br>.
         switch (column)
         {
            case 0:
               return "<html><center>Data<br>Parcela</center></html>";
   
            case 1:
               return "<html><center>Valor<br>Recebido-(US$)</center></html>";
   
            case 2:
               return "<html><center>Custo de<br>Corretagem-(US$)</center></html>";
   
            case 3:
               return "<html><center>Valor L\u00edquido<br>Recebido-(US$)</center></html>";
   
            // Here column 4 is the rate, matching getCotacaoDolar in the national switch of
            // getInformation; the foreign layout puts the rate at 6.
            case 4:
               return "<html><center>Cota\u00e7\u00e3o<br>do D\u00f3lar</center></html>";
   
            case 5:
               return "<html><center>Valor L\u00edquido<br>Recebido-(R$)</center></html>";
   
            case 6:
               return "<html><center>Custo de<br>Aquisi\u00e7\u00e3o-(R$)</center></html>";
   
            case 7:
               return "<html><center>Ganho de<br>Capital-(R$)</center></html>";
   
            case 8:
               return "<html><center>% Al\u00edquota<br>M\u00e9dia</center></html>";
   
            case 9:
               return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
   
            case 10:
               return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
   
            default:
               return "";
         }
      }
      else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigoOrigem.naoFormatado()))
      {
         switch (column)
         {
            case 0:
               return "<html><center>Data<br>Parcela</center></html>";
   
            case 1:
               return "<html><center>Valor<br>Recebido-(US$)</center></html>";
   
            case 2:
               return "<html><center>Custo de<br>Corretagem-(US$)</center></html>";
   
            case 3:
               return "<html><center>Valor L\u00edquido<br>Recebido-(US$)</center></html>";
   
            case 4:
               return "<html><center>Custo de<br>Aquisi\u00e7\u00e3o-(US$)</center></html>";
   
            case 5:
               return "<html><center>Ganho de<br>Capital-(US$)</center></html>";
   
            case 6:
               return "<html><center>Cota\u00e7\u00e3o<br>do D\u00f3lar</center></html>";
   
            case 7:
               return "<html><center>Ganho de<br>Capital-(R$)</center></html>";
   
            case 8:
               return "<html><center>% Al\u00edquota<br>M\u00e9dia</center></html>";
   
            case 9:
               return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
   
            case 10:
               return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
   
            default:
               return "";
         }
      }
      else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigoOrigem.naoFormatado()))
      {
         // Only 8 headers, one for each column that getColumnCount reports for this code.
         switch (column)
         {
            case 0:
               return "<html><center>Data<br>Parcela</center></html>";
   
            case 1:
               return "<html><center>Valor<br>Recebido-(US$)</center></html>";
   
            case 2:
               return "<html><center>Custo de<br>Corretagem-(US$)</center></html>";
   
            case 3:
               return "<html><center>Valor L\u00edquido<br>Recebido-(US$)</center></html>";
   
            case 4:
               return "<html><center>Ganho de Capital<br>Total-(R$)</center></html>";
   
            case 5:
               return "<html><center>% Al\u00edquota<br>M\u00e9dia</center></html>";
   
            case 6:
               return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
   
            case 7:
               return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
   
            default:
               return "";
         }
      }
      // An unmatched origin code yields an empty header for each of the 11 columns that
      // getColumnCount reports.
      return "";
   }
}
