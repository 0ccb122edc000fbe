/*
 * Table model listing the alienated participations of a ColecaoPSocietarias, showing each item's
 * number and company name. Row removal deletes from the collection, renumbers the remaining items
 * from 1 and then notifies the table.
 */
package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoPSocietarias;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class TableModelPSocietarias extends GCAPTableModelAb {

	public TableModelPSocietarias(ColecaoPSocietarias pObj) {
		super(pObj);
	}

	public Informacao getInformacaoAt(int row, int col) {

		Colecao colecao = (Colecao) getObjetoNegocio();
		// Throws if row is outside the collection's list.
		ItemDadosPSocietarias item = (ItemDadosPSocietarias) colecao.recuperarLista().get(row);

		switch (col) {
		case 0:
			return item.getNumeroItem();
		case 1:
			return item.getNomeSociedade();
		}

		return null;
	}

	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "<html>Item</html>";
		case 1:
			return "<html>Relação de Participações Societárias Alienadas</html>";
		}
		return "";
	}
	
	public int getColumnCount() {
		return 2;
	}
	
	public String getDesAlinhamento(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return "center";
		default:
			return "left";
		}
	}
	
	/**
	 * The remaining items are renumbered before the table is notified, so the redraw already shows
	 * the new sequence.
	 */
	public void removerLinha(int pRow) {
		
		Colecao lColecao = (Colecao)getObjetoNegocio();
		lColecao.removeObjeto(pRow);
		
		reordenarLinhas();
		
		this.fireTableRowsDeleted(pRow, pRow);
	}
	
	/**
	 * pRows must be in ascending order for the back-to-front loop to work. The notification covers
	 * one interval, from the first to the last selected index.
	 */
	public void removerLinhas(int[] pRows) {
		
		Colecao lColecao = (Colecao)getObjetoNegocio();
		// Remove de trás para frente para não deslocar os índices ainda não removidos
		for (int i = pRows.length - 1; i >= 0; i--) {
			lColecao.removeObjeto(pRows[i]);
		}
		
		reordenarLinhas();
		
		// Notifica a remoção do intervalo de linhas marcadas
		this.fireTableRowsDeleted(pRows[0], pRows[pRows.length - 1]);
		
	}
	
	/**
	 * Writes 1, 2, 3 and so on in list order into each item's number. For example, after item 2 is
	 * removed from three items, the former item 3 becomes 2.
	 */
	private void reordenarLinhas() {
		
		int lTamanho = 0;
		
		for ( ObjetoNegocio lItem : ((ColecaoPSocietarias)getObjetoNegocio()).recuperarLista() ) {
			lTamanho++;
			((ItemDadosPSocietarias)lItem).getNumeroItem().setConteudo(lTamanho+"");
		}
		
	}
	
	private static final long serialVersionUID = 1L;

}
