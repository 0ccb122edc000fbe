/*
 * Forwards every action event it receives to the panel's imprimir method, passing the event along
 * unchanged.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DemonstrativoActionListener implements ActionListener { 
    private PainelImprimirDemonstrativo painel;
    
    DemonstrativoActionListener(PainelImprimirDemonstrativo painel) {
        this.painel = painel;
    }

    @Override
	public final void actionPerformed(ActionEvent e) {
		this.painel.imprimir(e);
	}
}
