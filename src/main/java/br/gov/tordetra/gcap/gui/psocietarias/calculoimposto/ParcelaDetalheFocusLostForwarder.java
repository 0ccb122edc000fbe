/*
 * Focus listener that hands every focus-lost event, unchanged, to componentesFocusLost on the
 * panel given at construction; focus-gained keeps the adapter's empty default.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ParcelaDetalheFocusLostForwarder extends FocusAdapter {
    private PainelParcelaDetalhePSocietaria painel;
    
    ParcelaDetalheFocusLostForwarder(PainelParcelaDetalhePSocietaria p) {
        super();
        painel = p;
    }
    
    @Override
    public final void focusLost(FocusEvent e) {
        painel.componentesFocusLost(e);
    }
}
