/*
 * Registered by PainelOperacaoBrasil on its R$ sale-value field; on focus loss it calls
 * atualizarPerguntaPequenoValor on the owning tab.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OperacaoBrasilFocusListener extends FocusAdapter {

    private PainelOperacaoBrasil painelBrasil;

    OperacaoBrasilFocusListener(PainelOperacaoBrasil painelOperacaoBrasilFocus) {
        this.painelBrasil = painelOperacaoBrasilFocus;
    }
    
    @Override
    public final void focusLost(FocusEvent e) {
        painelBrasil.painelAba.atualizarPerguntaPequenoValor();
    }
}
