package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <code>ListSelectionListener</code> referente à tabela de demonstrativos.
 * Habilita ou desabilita o botão de exclusão se existir ou não seleção
 *
 */
final class ExcluirDemonstrativoSelectionListener implements ListSelectionListener {

	/**
	 * Panel whose table and confirm button this listener reads and updates.
	 */
	private PainelExcluirDemonstrativo panel;
	
	ExcluirDemonstrativoSelectionListener(PainelExcluirDemonstrativo panel) {
		this.panel = panel;
	}
	
	@Override
	public final void valueChanged(ListSelectionEvent event) {
		// Any selected row enables the button; an empty selection disables it.
		if (this.panel.table.getSelectedRowCount() > 0) {
			this.panel.okButton.setEnabled(true);
		} else {
			this.panel.okButton.setEnabled(false);
		}
	}
}
