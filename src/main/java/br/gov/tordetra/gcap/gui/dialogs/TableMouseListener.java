package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Duplo clique num demonstrativo de {@link PainelMigrarDemonstrativo}: o mesmo que "Ok".
 */
final class TableMouseListener extends MouseAdapter {

	private final PainelMigrarDemonstrativo painel;

	TableMouseListener(PainelMigrarDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		if (event.getClickCount() == 2 && painel.table.getSelectedRowCount() > 0) {
			painel.okButtonActionPerformed(null);
		}
	}
}
