/*
 * Registered by PainelOperacaoExterior on the dollar-rate field; on focus loss it calls
 * atualizarPerguntaPequenoValor on the tab reached through that panel's painelAba.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class CotacaoDolarFocusListener extends FocusAdapter {

    private PainelOperacaoExterior painelExterior;

    CotacaoDolarFocusListener(PainelOperacaoExterior painelOperacaoExteriorFocus) {
        this.painelExterior = painelOperacaoExteriorFocus;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        painelExterior.painelAba.atualizarPerguntaPequenoValor();
    }
    
}
