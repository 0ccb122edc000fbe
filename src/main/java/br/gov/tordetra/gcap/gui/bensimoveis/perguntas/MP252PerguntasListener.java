package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Observer que pede ao painel a atualização das perguntas da MP252.
 * 
 */
final class MP252PerguntasListener extends BaseObserver {

	/**
	 * Panel that receives every notification; it is fixed when the observer is built.
	 */
	private PainelAbaPerguntas painel;

	MP252PerguntasListener(PainelAbaPerguntas painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object editado, String rotulo, Object valorAntigo,
			Object valorNovo) {
		// Does the same as MP252AbaListener; the two are kept as separate classes so each can be
		// registered on its own source.
		painel.atualizarMP252();
	}

}
