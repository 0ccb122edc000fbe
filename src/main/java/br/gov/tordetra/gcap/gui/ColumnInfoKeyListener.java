/*
 * On F12 in a LinhaExtra table, pops up a message naming the selected row and, when the table has
 * column labels, the selected column.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ColumnInfoKeyListener extends KeyAdapter {
	private LinhaExtra table;

	ColumnInfoKeyListener(LinhaExtra linhaExtra) {
		this.table = linhaExtra;
	}

	@Override
	public final void keyPressed(KeyEvent evt) {
		// Runs on every key press, not only F12.
		this.table.setSurrendersFocusOnKeystroke(true);
		int linhaSelecionada = this.table.getSelectedRow();
		int colunaSelecionada = this.table.getSelectedColumn();
		String mensagem = "";
		if (evt.getKeyCode() == KeyEvent.VK_F12) {
			String prefixoLinha;
			// The last row is named as the summary row; with 5 rows, index 4 gives "Linha de
			// sumarização" and index 2 gives "Linha 3".
			if (this.table.getSelectedRow() == this.table.getRowCount() - 1) {
				prefixoLinha = "Linha de sumarização";
			} else {
				prefixoLinha = "Linha " + String.valueOf(linhaSelecionada + 1);
			}
			mensagem = prefixoLinha;
			if (table.columnLabels != null) {
				// Indexed by the selected view column, so columnLabels must follow the visible
				// column order.
				String nomeColuna = table.columnLabels[colunaSelecionada];
				if ("".equals(nomeColuna)) {
					nomeColuna = "";
				}
				mensagem += ". Coluna " + nomeColuna;
			}
			if (!"".equals(mensagem)) {
				new MessagePopup(this.table, mensagem);
			}
		}
	}

}
