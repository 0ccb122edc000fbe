package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <code>MouseListener</code> referente à tabela de demonstrativos.
 * Aciona a ação principal se houver seleção e o usuário clicar 2 vezes
 * sobre a tabela.
 *
 */
final class ExcluirDemonstrativoMouseListener extends MouseAdapter {
	
	/**
	 * Panel whose table is watched and whose main action is triggered.
	 */
	private PainelExcluirDemonstrativo panel;

	ExcluirDemonstrativoMouseListener(PainelExcluirDemonstrativo panel) {
		this.panel = panel;
	}

	public final void mouseClicked(MouseEvent e) {
		// Reacts only to a double click with a selection, and passes a null event to the main
		// action.
		if (e.getClickCount() == 2 && this.panel.table.getSelectedRowCount() > 0) {
			PainelExcluirDemonstrativo.acaoPrincipal(this.panel, null);
		}
	}
}
