/*
 * Read-only four-column table model over an acquisition-cost collection, listing each
 * installment's year, month, value and cost coefficient. getInformacaoAt picks the item by row
 * index and the field by column. getValorExibir formats that field and appends " %" to the
 * coefficient, and the two headers containing a line break span two lines. The removal methods
 * delete by collection index, call reordenarLinhas and then fire a delete event.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public class TableModelParcelasCustoAquisicao extends GCAPTableModelAb {

   private static final long serialVersionUID = 1L;

   public TableModelParcelasCustoAquisicao(ColecaoCustoAquisicao colReforma) {
      super(colReforma);
   }

   /*
    * (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getValorExibir(int, int)
    */
   public String getValorExibir(int row, int col){
      // For a column outside 0 to 3 the item is null, and the default branch returns null before
      // it is used.
      Informacao item = getInformacaoAt(row,col);
      switch(col){
         case 0: 
         case 1: 
         case 2: return item.getConteudoFormatado();
         case 3: return item.getConteudoFormatado() + " %";
         default: return null;
      }
   }

   /* (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getInformacaoAt(int, int)
    */
   public Informacao getInformacaoAt(int row, int col) {
      Colecao colecao = (Colecao) getObjetoNegocio();
      ItemDadosCustoAquisicao item = (ItemDadosCustoAquisicao) colecao.recuperarLista().get(row);
      switch (col) {
         case 0: return (Informacao)item.getAno();
         case 1: return (Informacao)item.getMes();
         case 2: return item.getValorParcela();
         case 3: return item.getCoeficienteCusto();
         default: return null;
      }
      
   }

   /*
    * (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#isCellEditable(int, int)
    */
   public boolean isCellEditable(int rowIndex, int columnIndex) {
      return false;
   }

   /*
    * (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getColumnName(int)
    */
   public String getColumnName(int column) {
      switch (column) {
      	case 0: return "<html><center>Ano</center></html>";
      	case 1: return "<html><center>Mês</center></html>";
      	case 2: return "<html><center>Desdobramento Custo<br>Aquisição-(R$)</center></html>";
      	case 3: return "<html><center>Custo Mensal-(R$) /<br>Custo Total-(R$)</center></html>";
      	default:return null;
      }
   }

   /* (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getColumnCount()
    */
   public int getColumnCount() {
      // This count must match the four cases of getInformacaoAt, getValorExibir and getColumnName.
      return 4;
   }
   
   /* (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getDesAlinhamento(int, int)
    */
   protected String getDesAlinhamento(int rowIndex, int columnIndex) {
   	// Year and month are centered; the value and coefficient are right-aligned.
   	if (columnIndex == 0 || columnIndex == 1)
   		return "center";
   	else
   		return "right";
   }
   
   public void removerLinha(int pRow) {
      Colecao lColecao = (Colecao) getObjetoNegocio();
      lColecao.removeObjeto(pRow);
      reordenarLinhas();
      fireTableRowsDeleted(pRow, pRow);
   }

   /**
    * Expects a non-empty, ascending array. Removing from the highest index down keeps the
    * remaining lower indices valid: rows {1, 3} remove 3, then 1.
    */
   public void removerLinhas(int[] pRows) {
      Colecao lColecao = (Colecao) getObjetoNegocio();
      for (int i = pRows.length-1; i >=0; i--) {
         lColecao.removeObjeto(pRows[i]);
      }
      reordenarLinhas();
      fireTableRowsDeleted(pRows[0], pRows[pRows.length-1]);
   }

   private void reordenarLinhas() {
   }
   
}
