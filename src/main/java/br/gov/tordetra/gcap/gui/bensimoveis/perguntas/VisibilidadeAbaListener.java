package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * 
 * Observer que pede ao painel a atualização da visibilidade das perguntas.
 * 
 */
final class VisibilidadeAbaListener extends BaseObserver {

	/**
	 * Panel that receives every notification; it is fixed when the observer is built.
	 */
	private PainelAbaPerguntas painel;

	VisibilidadeAbaListener(PainelAbaPerguntas painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object editado, String rotulo, Object valorAntigo,
			Object valorNovo) {
		// Ignores the arguments and recomputes which questions are visible on every notification.
		painel.atualizarVisibilidade();
	}
	
}
