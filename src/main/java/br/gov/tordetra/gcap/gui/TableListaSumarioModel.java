/*
 * Table model over a collection that reports one row more than the collection holds and keeps a
 * label reading TOTAL.
 */
package br.gov.tordetra.gcap.gui;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;

public class TableListaSumarioModel extends ModeloTabelaColecao {

	private static final long serialVersionUID = 1L;
	protected Alfa labelTotal = new Alfa("Total");

	public TableListaSumarioModel(Colecao dados) {
		super(dados);
		labelTotal.setConteudo("TOTAL");
	}

	@Override
	public int getRowCount() {
		// With three items in the collection, the table sees four rows.
		return super.getRowCount() + 1;
	}

}
