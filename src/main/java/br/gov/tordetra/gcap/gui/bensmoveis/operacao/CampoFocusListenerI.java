/*
 * Adapter that routes focus loss from one operation-tab field to the tab panel unchanged, keeping
 * no state beyond that reference and ignoring focus gained.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus loss, hands the event to painelAba.radioNaoAPrazoFocusLost.
 */
final class CampoFocusListenerI extends FocusAdapter {

    private PainelAbaOperacaoBemMovel painelAba;

    CampoFocusListenerI(PainelAbaOperacaoBemMovel painelAba) {
        this.painelAba = painelAba;
    }
    
    @Override
    public final void focusLost(FocusEvent e) {
        painelAba.radioNaoAPrazoFocusLost(e);
    }
}
