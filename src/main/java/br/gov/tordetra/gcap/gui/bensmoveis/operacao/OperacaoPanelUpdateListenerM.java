/*
 * Group-panel listener that passes each update event unchanged to the tab's
 * grupoMotivoTransmissaoAlterado, keeping no state beyond the tab reference.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class OperacaoPanelUpdateListenerM implements GroupPanelListener {

    private PainelAbaOperacaoBemMovel painelAba;

    OperacaoPanelUpdateListenerM(PainelAbaOperacaoBemMovel painelAlienacaoM) {
        this.painelAba = painelAlienacaoM;
    }

    @Override
    public final void atualizaPainel(GroupPanelEvent evt) {
        painelAba.grupoMotivoTransmissaoAlterado(evt);
    }
}
