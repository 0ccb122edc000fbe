package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

/**
 * Repassa o evento do painel de grupo ao painel da aba.
 */
final class GroupPanelEventListener implements GroupPanelListener {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;
	
	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	GroupPanelEventListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	/**
	 * Passes the event object on unchanged, so the panel's atualizaPainel sees the original source
	 * and data.
	 */
	public final void atualizaPainel(GroupPanelEvent evento) {
		this.painel.alienacaoAPrazoAlterada(evento);
	}
}
