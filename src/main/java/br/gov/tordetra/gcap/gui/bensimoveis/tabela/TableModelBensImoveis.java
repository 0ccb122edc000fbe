/*
 * Read-only two-column table model over a property collection, showing each item's number and
 * description. The removal methods take items out of the collection and notify the table. They
 * then renumber every remaining item from 1, so the numbers stay consecutive after deletions.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ColecaoBensImoveis;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class TableModelBensImoveis extends GCAPTableModelAb {

   private static final long serialVersionUID = 1L;

   public TableModelBensImoveis(ColecaoBensImoveis pObj) {
      super(pObj);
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
         case 0:
            return "<html>Item</html>";
         case 1:
            return "<html>Relação de Bens Imóveis Alienados</html>";
         default:
            return null;
      }            
   }

   /**
    * The item is removed before the delete event fires, so listeners already see the shorter list.
    * Renumbering then fires an update for all rows.
    */
   public void removerLinha(int pRow) {
      Colecao lColecao = (Colecao) getObjetoNegocio();
      lColecao.removeObjeto(pRow);
      fireTableRowsDeleted(pRow, pRow);
      renumerarItens();
   }

   public void removerLinhas(int[] pRows) {
      Colecao lColecao = (Colecao) getObjetoNegocio();
      // Expects a non-empty array sorted ascending. Indices are removed from last to first so each
      // removal leaves the lower indices still to be removed unshifted. The delete event covers
      // the span from the first to the last index.
      for (int i = pRows.length-1; i >=0; i--) {
         lColecao.removeObjeto(pRows[i]);
      }
      fireTableRowsDeleted(pRows[0], pRows[pRows.length-1]);
      renumerarItens();
   }
   
   private void renumerarItens() {
      Colecao lColecao = (Colecao) getObjetoNegocio();
      List<ObjetoNegocio> lLista = lColecao.recuperarLista();
      int numeroItem = 1;
      for (ObjetoNegocio objetoNegocio : lLista) {
         ItemDados item = (ItemDados)objetoNegocio;
         // Numbers are stored as text. For example, after the middle one of items 1, 2 and 3 is
         // removed, the remaining two become 1 and 2.
         item.getNumeroItem().setConteudo(numeroItem++ +"");
      }
      fireTableRowsUpdated(0, lLista.size()-1);
   }

/* (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getDesAlinhamento(int, int)
    */
   public String getDesAlinhamento(int rowIndex, int columnIndex) {
      switch (columnIndex) {
         case 0:
            return "center";
         default:
            return "left";
      }
   }

   /*
    * (non-Javadoc)
    * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getInformacaoAt(int, int)
    */
   public Informacao getInformacaoAt(int row, int col) {
      Colecao colecao = (Colecao)getObjetoNegocio();
      ItemDados item = (ItemDados) colecao.recuperarLista().get(row);
      switch (col) {
         case 0: return (Informacao)item.getNumeroItem();
         case 1: return (Informacao)item.getDescricao();
         default: return null;
      }
   }

}
