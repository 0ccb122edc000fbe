package br.gov.tordetra.gcap.gui.dialogs;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JPanel;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;

/** Especificação de cada bem móvel alienado, na ordem do demonstrativo (os índices selecionados voltam à mesma lista). */
final class ModeloBensMoveis extends AbstractListModel {

	private final List<AlienacaoBemMovel> itens;

	/**
	 * The panel argument is not kept. The list is held by reference and no change events fire, so
	 * it must not change while shown.
	 */
	ModeloBensMoveis(final JPanel painel, final List<AlienacaoBemMovel> itens) {
		this.itens = itens;
	}

	@Override
	public int getSize() {
		return itens.size();
	}

	@Override
	public Object getElementAt(final int indice) {
		return itens.get(indice).getBemMovel().getEspecificacao();
	}
}
