package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener de ação sem efeito.
 */
final class AcaoVaziaListener implements ActionListener {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	AcaoVaziaListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	/**
	 * An action event leaves both the panel and the model unchanged.
	 */
	@Override
	public final void actionPerformed(ActionEvent evento) {
		PainelAbaOperacaoParticipacaoSocietaria painel = this.painel;
	}
}
