/*
 * Registered by PainelOperacaoExterior on the US$ sale-value field; on focus loss it calls
 * atualizarPerguntaPequenoValor on the tab reached through that panel.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ValorAlienacaoDolarFocusListener extends FocusAdapter {

    private PainelOperacaoExterior painelExterior;

    ValorAlienacaoDolarFocusListener(PainelOperacaoExterior painelOperacaoExteriorFocus) {
        this.painelExterior = painelOperacaoExteriorFocus;
    }
    
    @Override
    public final void focusLost(FocusEvent e) {
        painelExterior.painelAba.atualizarPerguntaPequenoValor();
    }
}
