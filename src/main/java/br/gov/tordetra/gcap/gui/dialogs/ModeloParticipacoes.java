package br.gov.tordetra.gcap.gui.dialogs;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JPanel;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;

/** Nome de cada participação societária alienada, na ordem do demonstrativo (os índices selecionados voltam à mesma lista). */
final class ModeloParticipacoes extends AbstractListModel {

	private final List<AlienacaoParticipacaoSocietaria> itens;

	/**
	 * The panel argument is not kept. The list is held by reference and no change events fire, so
	 * it must not change while shown.
	 */
	ModeloParticipacoes(final JPanel painel, final List<AlienacaoParticipacaoSocietaria> itens) {
		this.itens = itens;
	}

	@Override
	public int getSize() {
		return itens.size();
	}

	@Override
	public Object getElementAt(final int indice) {
		return itens.get(indice).getParticipacaoSocietaria().getNome();
	}
}
