/*
 * Group-panel listener with an empty handler: update events from its group change nothing, and the
 * stored tab reference is not read.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class OperacaoPanelUpdateListenerJ implements GroupPanelListener {

    private PainelAbaOperacaoBemMovel painelAba;

    OperacaoPanelUpdateListenerJ(PainelAbaOperacaoBemMovel painelAlienacaoJ) {
        this.painelAba = painelAlienacaoJ;
    }

    @Override
    public final void atualizaPainel(GroupPanelEvent evt) {
        // Nenhuma ação.
    }
}
