/*
 * Observer that, whenever a watched field of a real-estate sale changes, makes the owning panel
 * recompute which tabs are enabled and whether the questions tab is available.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import serpro.ppgd.negocio.Observador;

/**
 * Esse eh o atualizador de perguntas
 *
 */
final class AtualizadorBensImoveis extends Observador {

	/**
	 * Panel whose tabs are refreshed on every notification; set once by the constructor.
	 */
	private PainelDadosBensImoveis painel;
	
	AtualizadorBensImoveis(PainelDadosBensImoveis painel) {
		this.painel = painel;
	}
	
	@Override
	public final void notifica(Object bemImovel, String propriedade, Object antigo, Object novo) {
		painel.atualizarAbas();
		painel.atualizarPerguntas();
	}
}
