package br.gov.tordetra.gcap.gui.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;

/**
 * Nomes dos meses do DARF: sem argumento, os doze; com o mapa, só os meses cujo índice (0 a 11)
 * é chave, em ordem do calendário.
 */
final class ModeloMesesDeclarados extends AbstractListModel {

	private static final String[] MESES = { "Janeiro", "Fevereiro", "Mar\u00e7o", "Abril", "Maio", "Junho", "Julho",
			"Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };

	private final List<String> meses = new ArrayList<String>();

	ModeloMesesDeclarados() {
		for (String mes : MESES) {
			meses.add(mes);
		}
	}

	/**
	 * Only the keys are read and the mapped values are ignored. Keys outside 0 to 11 never appear.
	 */
	ModeloMesesDeclarados(final Map<Integer, Integer> indices) {
		for (int i = 0; i < MESES.length; i++) {
			if (indices.containsKey(i)) {
				meses.add(MESES[i]);
			}
		}
	}

	void limpar() {
		final int tamanho = meses.size();
		meses.clear();
		// Removal is fired only when there were items, since an interval from 0 to -1 would be
		// invalid.
		if (tamanho > 0) {
			fireIntervalRemoved(this, 0, tamanho - 1);
		}
	}

	@Override
	public int getSize() {
		return meses.size();
	}

	@Override
	public Object getElementAt(final int indice) {
		return meses.get(indice);
	}
}
