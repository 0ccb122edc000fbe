/*
 * Shows a collection of movable-asset disposals as a two-column table, with one row per item of
 * the collection's itens() list. Column 0 is delegated to the base collection model, and column 1
 * shows the specification of each item's asset.
 */
package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public final class ModeloTabelaBemMovel extends ModeloTabelaColecao {

	private static final long serialVersionUID = 1L;

	public ModeloTabelaBemMovel(ColecaoAlienacaoBemMovel bens) {
		super(bens);
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Informacao getInformation(int rowIndex, int columnIndex) {
		// The cast assumes the business object is the collection given to the constructor, and
		// rowIndex must be a model index inside itens().
		Colecao<AlienacaoBemMovel> entidade = (Colecao<AlienacaoBemMovel>) super.getBusinessObject();
		AlienacaoBemMovel item = entidade.itens().get(rowIndex);
		switch (columnIndex) {
		case 0:
			// The item looked up above is not used for column 0, and any column past 1 yields
			// null.
			return super.getInformation(rowIndex, columnIndex);
		case 1:
			return item.getBemMovel().getEspecificacao();
		default:
			return null;
		}
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0:return super.getColumnName(0);
		case 1:return "<html><center>Relação de direitos/bens móveis alienados</center></html>";
		default: return "";
		}
	}

}
