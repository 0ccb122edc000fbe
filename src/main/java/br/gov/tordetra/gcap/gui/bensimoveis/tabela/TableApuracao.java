package br.gov.tordetra.gcap.gui.bensimoveis.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;

/**
 * Table of the gain calculation over a bem imóvel's acquisition costs (percentages and values per
 * parcel); the tab sets the bem's collection with setObjetoNegocio.
 */
public class TableApuracao extends GCAPTableAb {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts with an empty ColecaoCustoAquisicao, so the table has a model until the bem's own
	 * collection replaces it.
	 */
	@Override
	protected void iniciaModelVazio() {
		setModel(new TableModelApuracaoDoGanho(new ColecaoCustoAquisicao()));
	}
}
