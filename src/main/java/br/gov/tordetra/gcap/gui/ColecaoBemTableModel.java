/*
 * Table model over a collection that reports one row more than the collection's rows, and keeps a
 * ready Alfa holding the text TOTAL.
 */
package br.gov.tordetra.gcap.gui;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;

public class ColecaoBemTableModel extends ModeloTabelaColecao {
	private static final long serialVersionUID = 1L;
	protected Alfa total;
	
	public ColecaoBemTableModel(Colecao objetoDeNegocio) {
		super(objetoDeNegocio);
		total = new Alfa("Total");
		total.setConteudo("TOTAL");
	}
	

	@Override
	public int getRowCount() {
		// The extra row is the last index, for example 3 items give rows 0 to 3.
		return super.getRowCount() + 1;
	}
	
}
