package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Observer que repassa ao painel o valor editado da pergunta de outra
 * alienação.
 * 
 */
final class StringPerguntasListener extends BaseObserver {

	/**
	 * Panel that receives every notification; it is fixed when the observer is built.
	 */
	private PainelAbaPerguntas painel;

	StringPerguntasListener(PainelAbaPerguntas painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object editado, String rotulo, Object valorAntigo,
			Object valorNovo) {
		// Passes on the text of the edited object, not valorNovo. A null editado throws a
		// NullPointerException here.
		painel.atualizarOutraAlienacao(editado.toString());
	}

}
