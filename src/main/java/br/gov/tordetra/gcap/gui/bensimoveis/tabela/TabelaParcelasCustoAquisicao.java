package br.gov.tordetra.gcap.gui.bensimoveis.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;

/**
 * Table of a bem imóvel's acquisition-cost parcels (ano, mês, valor, coeficiente), read-only; the
 * tab sets the bem's collection with setObjetoNegocio.
 */
public class TabelaParcelasCustoAquisicao extends GCAPTableAb {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts with an empty collection, so the table has a model and its columns before the bem's
	 * own collection is set.
	 */
	@Override
	protected void iniciaModelVazio() {
		setModel(new TableModelParcelasCustoAquisicao(new ColecaoCustoAquisicao()));
	}
}
