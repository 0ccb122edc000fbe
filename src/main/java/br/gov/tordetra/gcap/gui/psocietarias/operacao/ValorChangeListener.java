package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Repassa a mudança de estado ao painel.
 */
final class ValorChangeListener implements ChangeListener {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	ValorChangeListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	@Override
	public final void stateChanged(ChangeEvent evento) {
		// Same handling as AbaChangeListener: any value change goes to atualizarDataPorMotivo without
		// the event.
		this.painel.atualizarDataPorMotivo();
	}
}
