package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus loss, hands the event to painelAba.atualizaCampoB.
 */
final class CampoFocusListenerB extends FocusAdapter {

    private PainelAbaOperacaoBemMovel painelAba;

    CampoFocusListenerB(PainelAbaOperacaoBemMovel painelAlineacaoCampoFocus) {
        this.painelAba = painelAlineacaoCampoFocus;
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        painelAba.radioNaoParcialFocusLost(evt);
    }

}
