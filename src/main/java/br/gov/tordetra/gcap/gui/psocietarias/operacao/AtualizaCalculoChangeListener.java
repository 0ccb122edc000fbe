package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Atualizar o ganho de capital.
 */
final class AtualizaCalculoChangeListener implements ChangeListener {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	AtualizaCalculoChangeListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}
	
	@Override
	public final void stateChanged(ChangeEvent evento) {
		// Every change event recalculates the ganho de capital; the event itself is not inspected.
		this.painel.atualizarGanhoCapital();		
	}
}
