/*
 * Focus listener that forwards each focus-lost event to the static radioNaoFocusLost, passing the
 * stored panel and the event; focus-gained keeps FocusAdapter's empty handler.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PrazoFocusLostSecondaryForwarder extends FocusAdapter {
    private PainelCalculoImpostoAPrazoPSocietaria painel;
    
    PrazoFocusLostSecondaryForwarder(PainelCalculoImpostoAPrazoPSocietaria p) {
        super();
        painel = p;
    }
    
    @Override
    public final void focusLost(FocusEvent e) {
        PainelCalculoImpostoAPrazoPSocietaria.radioNaoFocusLost(painel, e);
    }
}
