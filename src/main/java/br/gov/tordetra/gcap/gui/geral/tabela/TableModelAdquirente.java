/*
 * Two-column, read-only table model over a ColecaoAdquirente that shows each purchaser's CPF/CNPJ
 * and name as formatted text. getValueAt resolves a cell through getInformacaoAt, which indexes
 * the collection's list by row, and the removal methods delete from that same collection before
 * notifying listeners.
 */
package br.gov.tordetra.gcap.gui.geral.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/** Modelo que da sustentacao a uma tabela de adquirentes
  */
public class TableModelAdquirente extends GCAPTableModelAb {

	public TableModelAdquirente( ColecaoAdquirente pObj ) {
		super( pObj );
	}

	public void removerLinha(int pRow) {
		Colecao lColecao = (Colecao)getObjetoNegocio();
		lColecao.removeObjeto(pRow);
		reordenarLinhas();
		fireTableRowsDeleted(pRow,pRow);
	}

	public void removerLinhas(int[] pRows) {
		Colecao lColecao = (Colecao)getObjetoNegocio();
		// Removal runs from the last index to the first, so when pRows is ascending each removal
		// leaves the lower indices still to be removed in place; with {1,3}, item 3 goes before
		// item 1.
		for (int i=pRows.length-1; i>=0; i--) {
			lColecao.removeObjeto(pRows[i]);
		}
		reordenarLinhas();
		// The notified range runs from the first to the last given index, for example rows 1 to 3
		// for {1,3}.
		fireTableRowsDeleted(pRows[0], pRows[pRows.length-1]);
	}

	private void reordenarLinhas() {
	}

	@Override
	public Informacao getInformacaoAt(int row, int col) {
		ColecaoAdquirente colecao = (ColecaoAdquirente)getObjetoNegocio();
                ItemDadosAdquirente item = (ItemDadosAdquirente)colecao.recuperarLista().get(row);

		switch(col) {
		case 0: return (Informacao) item.getCpfCnpj();
		case 1: return (Informacao) item.getNome();
		}
		return null;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0: return "CPF/CNPJ";
		case 1: return "Nome";
        }
		return null;
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Informacao valor = getInformacaoAt( rowIndex, columnIndex);
		return valor.getConteudoFormatado();
	}

	private static final long serialVersionUID = 1L;
}
