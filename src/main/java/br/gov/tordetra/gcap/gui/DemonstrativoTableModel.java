/*
 * Backs DemonstrativoTable with the collection of demonstrativo ids taken from DeclaracaoFacade
 * when the model is created: one row per item, five fixed columns (CPF, name, country, start date,
 * end date). getInformation picks the business field for a cell and getValueAt returns its
 * formatado text. The row count is read from the collection on each call, so items added to it
 * show up once the table is refreshed.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import classes.DeclaracaoFacade;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/** 
 * Modelo da tabela que lista os demonstrativos.
 */
public final class DemonstrativoTableModel extends BusinessTableModel {
	/**
	 * Initialised before the constructor body runs; the same collection serves every row lookup.
	 */
	private ColecaoIdDemonstrativoGCAP demonstrativos = DeclaracaoFacade.getColecaoIdDeclaracoes();

	public DemonstrativoTableModel() {
		super(null);
		UtilitariosArquivo.getPathGravadas();
		UtilitariosArquivo.getPathGravadas();
	}

	@Override
	public final int getRowCount() {
		return demonstrativos.itens().size();
	}

	@Override
	public final int getColumnCount() {
		return 5;
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
			case 0:
				// Every column 0 to 4 takes the same path; any other column gives an empty string.
				return getInformation(rowIndex, columnIndex).formatado();
			case 1:
				return getInformation(rowIndex, columnIndex).formatado();
			case 2:
				return getInformation(rowIndex, columnIndex).formatado();
			case 3:
				return getInformation(rowIndex, columnIndex).formatado();
			case 4:
				return getInformation(rowIndex, columnIndex).formatado();

		}
		return "";
	}

	public final IdDemonstrativoGCAP getDemonstrativo(int rowIndex) {
		return demonstrativos.itens().get(rowIndex);
	}

	@Override
	public final String getColumnName(int columnIndex) {
		switch (columnIndex) {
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
		}
		return "";
	}

	@Override
	public final boolean isCellEditable(int i, int j) {
		// Only delegates; DemonstrativoTable returns false for every cell anyway.
		return super.isCellEditable(i, j);
	}

	@Override
	public final Informacao getInformation(int rowIndex, int columnIndex) {
		IdDemonstrativoGCAP demonstrativo = getDemonstrativo(rowIndex);
		switch (columnIndex) {
			case 0:
				return demonstrativo.getCpf();
			case 1:
				return demonstrativo.getNome();
			case 2:
				// The country cell is a new Alfa built on each call from getConteudoAtual(1) of
				// the declarant's country.
				Alfa alfa = new Alfa();
				alfa.setConteudo(demonstrativo.getPaisDeclarante().getConteudoAtual(1));
				return alfa;

			case 3:
				return demonstrativo.getDataInicioPermanencia();
			case 4:
				return demonstrativo.getDataFimPermanencia();
		}
		// getValueAt never reaches this, since it only asks for columns 0 to 4.
		return null;
	}

}
