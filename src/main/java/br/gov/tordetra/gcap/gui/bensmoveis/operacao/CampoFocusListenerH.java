/*
 * Adapter routing one field's focus loss to the tab panel, event passed unchanged; focus gained
 * keeps FocusAdapter's empty default, and no state beyond the panel.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus loss, hands the event to painelAba.radioSimAPrazoFocusLost.
 */
final class CampoFocusListenerH extends FocusAdapter {

    private PainelAbaOperacaoBemMovel painelAba;

    CampoFocusListenerH(PainelAbaOperacaoBemMovel painelAba) {
        this.painelAba = painelAba;
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        painelAba.radioSimAPrazoFocusLost(evt);
    }

}
