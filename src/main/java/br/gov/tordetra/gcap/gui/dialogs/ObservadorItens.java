package br.gov.tordetra.gcap.gui.dialogs;

import classes.BaseObserver;

/** Escolha entre todos os itens e "um ou mais" na impressão do demonstrativo: libera ou trava as listas. */
final class ObservadorItens extends BaseObserver {

	private final PainelSelecionarImpressaoDemonstrativo painel;

	ObservadorItens(final PainelSelecionarImpressaoDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public void notifica(final Object origem, final String campo, final Object anterior, final Object atual) {
		// Selection is enabled only when the filter holds exactly "SELECIONADOS". Any other value,
		// including a different case, disables it.
		painel.habilitarSelecao("SELECIONADOS".equals(painel.filtroItens.getInformacao().asString()));
	}
}
