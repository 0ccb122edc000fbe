package br.gov.tordetra.gcap.gui;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Read-only base model. Every cell defaults to the 1-based row number, so subclasses override
 * getInformation for their real columns.
 */
public abstract class ModeloTabelaColecao extends BusinessTableModel {
	private static final long serialVersionUID = 1L;

	private final List<ObjetoNegocio> marcados = new ArrayList<ObjetoNegocio>();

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
	
	
	/**
	 * Marks the item of this model row for removal; it stays in the collection until removerLinhas,
	 * so the other rows keep their indices meanwhile.
	 */
	public void marcarLinha(int linha) {
		marcados.add(getItem(linha));
	}

	/**
	 * Removes the marked items through the collection, whose observers hear of each removal.
	 */
	public void removerLinhas(Integer[] linhas) {
		for (ObjetoNegocio item : marcados) {
			((Colecao) getBusinessObject()).remove(item);
		}
		marcados.clear();
		fireTableDataChanged();
	}
}
