/*
 * Worksheet detail panel that hands the collection, the optional row position and the cost value
 * straight to its parent constructors. It changes only the history type written to the item and
 * the help topic.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;

import serpro.ppgd.negocio.Valor;

public class PainelCompraPlanilhaDetalhe extends PainelPlanilhaDetalhe {

	private static final long serialVersionUID = 1L;

	PainelCompraPlanilhaDetalhe(ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha,
			int linhaSelecionada, Valor pValorCusto) {
		super(colecaoCustoAquisicaoPlanilha, linhaSelecionada, pValorCusto);
	}

	PainelCompraPlanilhaDetalhe(ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha, Valor pValorCusto) {
		super(colecaoCustoAquisicaoPlanilha, pValorCusto);
	}

	@Override
	protected void setTipoHistorico() {
		// Writes history type "E" into the item's tipo histórico field.
		getItem().getTipoHistorico().setConteudo("E");
	}
	
	public String getHelpID() {
		return "Anexos/Planilha - Apuração do Custo de Aquisição";
	}	

}
