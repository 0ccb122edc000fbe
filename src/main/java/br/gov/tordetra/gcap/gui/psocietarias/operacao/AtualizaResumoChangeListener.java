package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Atualizar o ganho de capital.
 */
final class AtualizaResumoChangeListener implements ChangeListener {
	
	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	AtualizaResumoChangeListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	@Override
	public final void stateChanged(ChangeEvent evento) {
		// Same effect as AtualizaCalculoChangeListener: any change recalculates the ganho de
		// capital, ignoring the event.
		this.painel.atualizarGanhoCapital();
	}
}
