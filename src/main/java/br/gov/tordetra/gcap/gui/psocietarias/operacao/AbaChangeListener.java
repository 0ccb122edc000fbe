package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Repassa a mudança de estado ao painel.
 */
final class AbaChangeListener implements ChangeListener {
	
	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	AbaChangeListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	@Override
	public final void stateChanged(ChangeEvent evento) {
		// The event is not passed on, so atualizarDataPorMotivo must work out the new state from the
		// panel itself.
		this.painel.atualizarDataPorMotivo();
	}
}
