/*
 * Focus listener that forwards each focus-lost event to the static radioSimFocusLost, passing the
 * panel given at construction along with the event.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PrazoFocusLostForwarder extends FocusAdapter {
    private PainelCalculoImpostoAPrazoPSocietaria painel;
    
    PrazoFocusLostForwarder(PainelCalculoImpostoAPrazoPSocietaria p) {
        super();
        painel = p;
    }
    
    @Override
    public final void focusLost(FocusEvent e) {
        PainelCalculoImpostoAPrazoPSocietaria.radioSimFocusLost(painel, e);
    }
}
