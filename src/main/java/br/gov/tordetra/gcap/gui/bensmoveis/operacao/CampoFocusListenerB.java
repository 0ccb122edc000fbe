/*
 * Adapter that routes focus loss from one operation-tab field to the tab panel, passing the event
 * unchanged; other focus events keep FocusAdapter's empty defaults.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus loss, hands the event to painelAba.radioNaoParcialFocusLost.
 */
final class CampoFocusListenerB extends FocusAdapter {

    private PainelAbaOperacaoBemMovel painelAba;

    CampoFocusListenerB(PainelAbaOperacaoBemMovel painelAba) {
        this.painelAba = painelAba;
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        painelAba.radioNaoParcialFocusLost(evt);
    }

}
