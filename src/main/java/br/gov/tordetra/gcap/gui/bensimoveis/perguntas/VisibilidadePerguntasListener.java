package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * 
 * Observer que pede ao painel a atualização da visibilidade das perguntas.
 * 
 */
final class VisibilidadePerguntasListener extends BaseObserver {

	/**
	 * Panel that receives every notification; it is fixed when the observer is built.
	 */
	private PainelAbaPerguntas painel;

	VisibilidadePerguntasListener(PainelAbaPerguntas painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object editado, String rotulo, Object valorAntigo,
			Object valorNovo) {
		// Does the same as VisibilidadeAbaListener, but is registered as a separate observer
		// instance.
		painel.atualizarVisibilidade();
	}

}
