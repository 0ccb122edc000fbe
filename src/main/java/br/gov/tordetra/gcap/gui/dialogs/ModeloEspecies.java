package br.gov.tordetra.gcap.gui.dialogs;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JPanel;

/** Moedas em espécie alienadas: uma entrada só (a coleção), presente quando há moedas. */
final class ModeloEspecies extends AbstractListModel {

	private final List<?> itens;

	ModeloEspecies(final JPanel painel, final List<?> itens) {
		this.itens = itens;
	}

	@Override
	public int getSize() {
		return itens.size();
	}

	@Override
	public Object getElementAt(final int indice) {
		// Every index shows the same label, so the list's size alone decides how many entries
		// appear.
		return "Moedas em Esp\u00e9cie";
	}
}
