/*
 * Group-panel listener that passes each update event unchanged to the tab's
 * grupoAlienacaoParcialAlterado, so the tab reacts when that group's choice changes.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class OperacaoPanelUpdateListener implements GroupPanelListener {

    private PainelAbaOperacaoBemMovel painelAba;

    OperacaoPanelUpdateListener(PainelAbaOperacaoBemMovel painelAlienacaoPequenoValor) {
        this.painelAba = painelAlienacaoPequenoValor;
    }

    @Override
    public final void atualizaPainel(GroupPanelEvent evt) {
        painelAba.grupoAlienacaoParcialAlterado(evt);
    }

}
