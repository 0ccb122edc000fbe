package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Atualiza as perguntas conforme a espécie quando o campo perde o foco.
 */
final class EspecieFocusLostSimplesListener extends FocusAdapter {
	
	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	EspecieFocusLostSimplesListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	@Override
	public final void focusLost(FocusEvent evento) {
		// Same espécie refresh as EspecieFocusLostListener, but without atualizarParcialComAviso
		// and without recalculating tab enablement.
		this.painel.atualizarPerguntaEspecie(this.painel.participacao.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0));
		this.painel.atualizarPerguntaBemPequenoValor();
	}
}
