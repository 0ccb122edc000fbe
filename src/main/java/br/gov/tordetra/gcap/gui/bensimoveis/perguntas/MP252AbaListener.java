package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Observer que pede ao painel a atualização das perguntas da MP252.
 * 
 */
final class MP252AbaListener extends BaseObserver {

	/**
	 * Panel that receives every notification; it is fixed when the observer is built.
	 */
	private PainelAbaPerguntas painel;

	MP252AbaListener(PainelAbaPerguntas painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object editado, String rotulo, Object valorAntigo,
			Object valorNovo) {
		// Ignores the arguments and recomputes the MP252 questions on every notification.
		painel.atualizarMP252();
	}

}
