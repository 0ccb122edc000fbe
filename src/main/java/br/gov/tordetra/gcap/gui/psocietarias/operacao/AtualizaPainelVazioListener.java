package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

/**
 * Listener de painel de grupo sem ação.
 */
final class AtualizaPainelVazioListener implements GroupPanelListener {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema. 
	 */
	AtualizaPainelVazioListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	/**
	 * Group panel events are received and dropped, the same behaviour as AtualizaPainelListener.
	 */
	public final void atualizaPainel(GroupPanelEvent evento) {
		PainelAbaOperacaoParticipacaoSocietaria painel = this.painel;
	}
}
