/*
 * Table model that shows one row per declaration identifier in the collection taken from
 * DeclaracaoFacade when the model is created. It has five columns: CPF, name, country, start date
 * and end date. getValueAt fetches a cell's Informacao through getInformation and returns its
 * formatted text, and getColumnName supplies the matching headers. setColecaoIdDeclaracao replaces
 * the collection and fires a data-changed event so attached tables and sorters reload.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

import classes.DeclaracaoFacade;

public final class TableModelSelecionaDeclaracao extends BusinessTableModel {

	/**
	 * Read once at construction, so later data only arrives through setColecaoIdDeclaracao.
	 */
	private ColecaoIdDemonstrativoGCAP colecaoIds = DeclaracaoFacade.getColecaoIdDeclaracoes();
	private String pathTransmitidas;
	private String pathGravadas;

	public TableModelSelecionaDeclaracao() {
		super(null);
		setPathTransmitidas(UtilitariosArquivo.getPathGravadas());
		setPathGravadas(UtilitariosArquivo.getPathGravadas());
	}

	@Override
	public int getRowCount() {
		// Row count follows the current collection, so row indices are positions in its item list.
		return colecaoIds.itens().size();
	}

	@Override
	public int getColumnCount() {
		return 5;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Each valid column goes through getInformation, and any other index yields an empty
		// string, so getInformation's null case is never reached from here.
		switch (columnIndex) {
		case 0:
			return getInformation(rowIndex, columnIndex).formatado(); // cpf
		case 1:
			return getInformation(rowIndex, columnIndex).formatado(); // nome
		case 2:
			return getInformation(rowIndex, columnIndex).formatado(); // pais
		case 3:
			return getInformation(rowIndex, columnIndex).formatado(); // data início
		case 4:
			return getInformation(rowIndex, columnIndex).formatado(); // data fim
		default:
			return "";
		}
	}

	public IdDemonstrativoGCAP getIdentificadorDeclaracao(int rowIndex) {
		// No bounds check is made here.
		IdDemonstrativoGCAP id = colecaoIds.itens().get(rowIndex);
		return id;
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "CPF";
		case 1:
			return "Nome";
		case 2:
			return "País";
		case 3:
			return "Data Início";
		case 4:
			return "Data Fim";
		default:
			return "";
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return super.isCellEditable(rowIndex, columnIndex);
	}

	public void setColecaoIdDeclaracao(ColecaoIdDemonstrativoGCAP col) {
		colecaoIds = col;
		// Without this event the table would keep showing the previous collection's rows.
		this.fireTableDataChanged();
	}

	public void setPathTransmitidas(String pathTransmitidas) {
		this.pathTransmitidas = pathTransmitidas;
	}

	public String getPathTransmitidas() {
		return pathTransmitidas;
	}

	public void setPathGravadas(String pathGravadas) {
		this.pathGravadas = pathGravadas;
	}

	public String getPathGravadas() {
		return pathGravadas;
	}

	/**
	 * <code>
	 * Método que retorna a informação contida no índice solicitado.
	 * </code>
	 * 
	 * @param row
	 *            Linha a ser buscado o dado.
	 * @param col
	 *            Coluna a ser buscado o dado.
	 * @return Informação correspondente a linha e coluna solicitadas, ou null se a coluna não existir.
	 */
	@Override
	public Informacao getInformation(int row, int col) {
		final IdDemonstrativoGCAP idDeclaracao = getIdentificadorDeclaracao(row);
		switch (col) {
		case 0:
			return idDeclaracao.getCpf();
		case 1:
			return idDeclaracao.getNome();
		case 2:
			// The country content is put into a new Alfa so that this column returns an Informacao
			// like the others.
			final Alfa pais = new Alfa();
			pais.setConteudo(idDeclaracao.getPaisDeclarante().getConteudoAtual(1));
			return pais;
		case 3:
			return idDeclaracao.getDataInicioPermanencia();
		case 4:
			return idDeclaracao.getDataFimPermanencia();
		default:
			return null;
		}
	}
}
