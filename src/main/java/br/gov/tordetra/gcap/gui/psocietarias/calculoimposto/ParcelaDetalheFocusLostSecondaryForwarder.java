/*
 * Focus listener that hands every focus-lost event, unchanged, to componentesFocusLostSecondary on
 * the panel given at construction, keeping FocusAdapter's empty focus-gained handler.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ParcelaDetalheFocusLostSecondaryForwarder extends FocusAdapter {
    private PainelParcelaDetalhePSocietaria painel;
    
    ParcelaDetalheFocusLostSecondaryForwarder(PainelParcelaDetalhePSocietaria p) {
        super();
        painel = p;
    }
    
    @Override
    public final void focusLost(FocusEvent e) {
        painel.componentesFocusLostSecondary(e);
    }
}
