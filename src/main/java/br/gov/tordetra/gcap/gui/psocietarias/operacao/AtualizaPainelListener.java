package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

/**
 * Listener de painel de grupo sem ação.
 */
final class AtualizaPainelListener implements GroupPanelListener {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	AtualizaPainelListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	/**
	 * Receives the group panel event with no effect. Neither the panel nor the model changes.
	 */
	public final void atualizaPainel(GroupPanelEvent evento) {
		PainelAbaOperacaoParticipacaoSocietaria painel = this.painel;
	}
}
