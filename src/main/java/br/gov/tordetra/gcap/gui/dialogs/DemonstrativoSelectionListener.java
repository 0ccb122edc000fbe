/*
 * Keeps the panel's OK button enabled only while the decs table has one or more selected rows. The
 * selected-row count is checked again on every selection change, so clearing the selection
 * disables the button.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class DemonstrativoSelectionListener implements ListSelectionListener {
    private PainelImprimirDemonstrativo painel;
    
    DemonstrativoSelectionListener(PainelImprimirDemonstrativo painel) {
        this.painel = painel;
    }
    
    @Override
	public final void valueChanged(ListSelectionEvent e) {
        if (this.painel.edtTableDecs.getSelectedRowCount() > 0) {
            this.painel.btnIOk.setEnabled(true);
        } else {
            this.painel.btnIOk.setEnabled(false);            
        }
    }
}
