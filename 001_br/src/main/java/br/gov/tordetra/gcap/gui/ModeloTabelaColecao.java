package br.gov.tordetra.gcap.gui;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Read-only base model. Every cell defaults to the 1-based row number, so subclasses override
 * getInformation for their real columns.
 */
public abstract class ModeloTabelaColecao extends BusinessTableModel {
	private static final long serialVersionUID = 1L;

	public ModeloTabelaColecao(ObjetoNegocio objetoDeNegocio) {
		super(objetoDeNegocio);
	}

	
	@Override
	public boolean isCellEditable(int i, int j) {
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return getInformation(rowIndex, columnIndex);
	}
	
	@Override
	public Informacao getInformation(int rowIndex, int columnIndex) {
		Inteiro inteiro = new Inteiro();
		// Row 0 yields 1; row 4 yields 5.
		inteiro.setConteudo(rowIndex + 1);
		return inteiro;
	}

	@Override
	public String getColumnName(int columnIndex) {
		String item = "<html>Item</html>";
		return item;
	}
	
	
}
