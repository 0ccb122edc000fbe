/*
 * Table model that shows the acquirers in an acquirer collection as two columns, CPF/CNPJ and
 * name, reading each row straight from the collection's item list by row index.
 */
package br.gov.tordetra.gcap.gui.psocietarias.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public final class ModeloTabelaAdquirente extends ModeloTabelaColecao {
	private static final long serialVersionUID = 1L;

	public ModeloTabelaAdquirente(ColecaoAdquirente colecao) {
		super(colecao);
	}

	@Override
	public final int getColumnCount() {
		// Must match the two cases handled in getInformation and getColumnName; any other column
		// index gives a null cell and an empty header.
		return 2;
	}

	@Override
	public final Informacao getInformation(int rowIndex, int columnIndex) {
		Colecao colecao = (Colecao) getBusinessObject();
		// The row index is used directly on itens(), so callers must pass a model index, not a
		// view index from a sorted table.
		Adquirente adquirente = (Adquirente) colecao.itens().get(rowIndex);

		switch(columnIndex) {
			case 0:
				return adquirente.getCpfCnpj();
			case 1:
				return adquirente.getNome();
			default:
				return null;
		}
	}

	@Override
	public final String getColumnName(int column) {
		switch (column) {
			case 0:
				return "CPF/CNPJ";
			case 1:
				// The HTML wrapper lets the Swing header renderer center this title, while the
				// first header stays plain text.
				return "<html><center>Nome</center></html>";
			default:
				return "";
		}
	}

}
