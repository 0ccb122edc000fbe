/*
 * Exposes a collection of demonstrativo identifiers as a four-column table: CPF, name, start and
 * end dates. Each row is an item of the collection, by index. The path constructor loads the
 * identifiers from a data folder's index through GerenciadorIdDemonstrativos. setColecao replaces
 * the whole collection and makes the table redraw.
 */
package br.gov.tordetra.gcap.migracao;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import javax.swing.table.AbstractTableModel;

/**
 * Os demonstrativos de uma pasta de dados a migrar: CPF, nome e período de permanência.
 */
public class ModeloTabelaIdDemonstrativo extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private static final String[] COLUNAS = { "CPF", "Nome", "Data Início", "Data Fim" };

	/**
	 * Starts empty, so the no-argument model shows zero rows instead of failing.
	 */
	private ColecaoIdDemonstrativoGCAP colecao = new ColecaoIdDemonstrativoGCAP();

	public ModeloTabelaIdDemonstrativo() {
	}

	/** Com os demonstrativos da pasta de dados indicada. */
	public ModeloTabelaIdDemonstrativo(String pathDados) {
		// A folder without an index gives an empty table; a broken index throws
		// IllegalStateException out of this constructor.
		setColecao(new GerenciadorIdDemonstrativos(pathDados).carregarColecao());
	}

	public void setColecao(ColecaoIdDemonstrativoGCAP colecao) {
		this.colecao = colecao;
		fireTableDataChanged();
	}

	/**
	 * linha is a model index. A table that sorts its rows must convert a view row to the model row
	 * before calling this.
	 */
	public IdDemonstrativoGCAP getIdDemonstrativo(int linha) {
		return colecao.itens().get(linha);
	}

	@Override
	public int getRowCount() {
		return colecao.itens().size();
	}

	@Override
	public int getColumnCount() {
		return COLUNAS.length;
	}

	@Override
	public String getColumnName(int coluna) {
		return COLUNAS[coluna];
	}

	@Override
	public Object getValueAt(int linha, int coluna) {
		IdDemonstrativoGCAP id = getIdDemonstrativo(linha);
		switch (coluna) {
			case 0: return id.getCpf().formatado();
			case 1: return id.getNome().formatado();
			case 2: return id.getDataInicioPermanencia().formatado();
			// The default covers column 3 and any other index.
			default: return id.getDataFimPermanencia().formatado();
		}
	}
}
