/*
 * Adapts a buyer collection to the two-column table of the list tab: column 0 holds the CPF/CNPJ
 * and column 1 the name. Each cell is the buyer's Informacao object itself, so edits made in the
 * detail panel appear in the table.
 */
package br.gov.tordetra.gcap.gui.psocietarias.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public class TableModelAdquirentesPSocietaria extends ModeloTabelaColecao {

	private static final long serialVersionUID = 1L;

	public TableModelAdquirentesPSocietaria(ColecaoAdquirente adquirentes) {
		super(adquirentes);
	}


	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Informacao getInformation(int row, int col) {

		// row must be a model index into itens(), and any column other than 0 or 1 yields null.
		Colecao adquirente = (Colecao) this.getBusinessObject();
		Adquirente item = (Adquirente) adquirente.itens().get(row);
		switch (col) {
			case 0:
				return (Informacao) item.getCpfCnpj();
			case 1:
				return (Informacao) item.getNome();
		}
		return null;
	}

	/**
	 * Nome da coluna.
	 */
	@Override
	public String getColumnName(int column) {
		switch (column) {
			case 0:
				return "CPF/CNPJ";
			case 1:
				// The HTML wrapper centers the header text.
				return "<html><center>Nome</center></html>";
		}
		return "";
	}

}
