/*
 * Table model with two columns over a Colecao of MoedaAlienada items. Column 0 is handed to the
 * base model. Column 1 wraps the item's moeda content in a new Alfa. Any other column index gives
 * a null cell and an empty header.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public final class ModeloMoedasAlienadas extends ModeloTabelaColecao
{
	private static final long serialVersionUID = 1L;

	public ModeloMoedasAlienadas(ObjetoNegocio negocio)
	{
		super(negocio);
	}

	@Override
	public final int getColumnCount()
	{
		return 2;
	}

	@Override
	public final Informacao getInformation(int linhaSelecionada, int colunaSelecionada)
	{
		// The backing business object is cast to Colecao on every call, and the row index selects
		// the item directly.
		MoedaAlienada moeda = (MoedaAlienada) ((Colecao) super.getBusinessObject()).itens().get(linhaSelecionada);
		Alfa moeda2 = new Alfa();

		switch (colunaSelecionada)
		{
			case 0:
				return super.getInformation(linhaSelecionada, colunaSelecionada);
			case 1:
				// A new Alfa is filled from getConteudoAtual(1) on each call, so the cell returned
				// for column 1 is a separate Informacao from the one held by the item.
				moeda2.setConteudo(moeda.getMoeda().getConteudoAtual(1));
				return moeda2;
			default:
				return null;
        }
  }

	@Override
	public final String getColumnName(int columnIndex)
	{
		switch (columnIndex)
		{
			case 0:
				return super.getColumnName(0);
		case 1:
			return "<html><center>Relação de moedas alienadas</center></html>";
		default:
			return "";
        }
	}
}
