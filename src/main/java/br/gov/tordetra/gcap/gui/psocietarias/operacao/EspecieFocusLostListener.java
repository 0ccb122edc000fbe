package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Atualiza a aba conforme a espécie quando o campo perde o foco.
 */
final class EspecieFocusLostListener extends FocusAdapter {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	EspecieFocusLostListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	@Override
	public final void focusLost(FocusEvent evento) {
		// Uses column 0 of the espécie in the model, then refreshes the dependent items. Tab
		// enablement is recalculated last, after the other updates.
		this.painel.atualizarPerguntaEspecie(this.painel.participacao.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0));
		this.painel.atualizarParcialComAviso(true);
		this.painel.atualizarPerguntaBemPequenoValor();
		this.painel.atualizarHabilitacaoAba();
	}
}
