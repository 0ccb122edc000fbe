/*
 * Adapts the collection of property sales to a two-column table. Column 0 is left to the base
 * model, and column 1 shows each sale's property especificação.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public class TableModelBensImoveis extends ModeloTabelaColecao {

	private static final long serialVersionUID = 1L;

	public TableModelBensImoveis(ColecaoAlienacaoBemImovel alienacaoes) {
		super(alienacaoes);
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Informacao getInformation(int row, int col) {
		Colecao alienacoes = (Colecao) getBusinessObject();
		// The row is a model index into the collection's item list, as converted by the list
		// panel.
		AlienacaoBemImovel item = (AlienacaoBemImovel)alienacoes.itens().get(row);
		switch (col) {
			case 0:
				return super.getInformation(row, col);
			case 1:
				return item.getBemImovel().getEspecificacao();
			default:
				// Only columns 0 and 1 exist; any other index yields null here and an empty header
				// below.
				return null;
		}
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return super.getColumnName(0);
		case 1:
			// The HTML wrapper centers the header text.
			return "<html><center>Relação de bens imóveis alienados</center></html>";
		default:
			return "";
		}
	}
}
