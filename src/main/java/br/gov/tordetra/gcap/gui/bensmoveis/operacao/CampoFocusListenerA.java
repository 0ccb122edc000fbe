/*
 * Adapter that routes focus loss from one operation-tab field to the tab panel, which does all the
 * handling; it keeps nothing but the panel reference.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus loss, hands the event to painelAba.radioSimParcialFocusLost.
 */
final class CampoFocusListenerA extends FocusAdapter {

    private PainelAbaOperacaoBemMovel painelAba;

    CampoFocusListenerA(PainelAbaOperacaoBemMovel painelAba) {
        this.painelAba = painelAba;
    }
    
    @Override
    public final void focusLost(FocusEvent evt) {
        painelAba.radioSimParcialFocusLost(evt);
    }
}
