/*
 * Treats a double click on the panel as a print request. It calls imprimir with a null event only
 * when the decs table has at least one selected row. Any other click count is ignored.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DemonstrativoMouseAdapter extends MouseAdapter {
    private PainelImprimirDemonstrativo painel;

    DemonstrativoMouseAdapter(PainelImprimirDemonstrativo painel) {
        this.painel = painel;
    }

	@Override
	public final void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
            if (this.painel.edtTableDecs.getSelectedRowCount() > 0) {
        		this.painel.imprimir(null);
            }
		}
	}
}
