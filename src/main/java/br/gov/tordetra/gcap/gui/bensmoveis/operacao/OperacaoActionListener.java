/*
 * Action listener with an empty handler: action events on the component it is attached to change
 * nothing, and the stored tab reference is not read.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OperacaoActionListener implements ActionListener {

    private PainelAbaOperacaoBemMovel painelAba;

    OperacaoActionListener(PainelAbaOperacaoBemMovel painelAlienacaoPequenoValor) {
        this.painelAba = painelAlienacaoPequenoValor;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Nenhuma ação.
    }
}
