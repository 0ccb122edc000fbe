/*
 * Group-panel listener that passes each update event unchanged to the tab's
 * grupoAlienacaoAPrazoAlterado; it keeps only the tab reference and does no work itself.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class OperacaoPanelUpdateListenerG implements GroupPanelListener {

    private PainelAbaOperacaoBemMovel painelAba;

    OperacaoPanelUpdateListenerG(PainelAbaOperacaoBemMovel painelAlienacaoG) {
        this.painelAba = painelAlienacaoG;
    }

    @Override
    public final void atualizaPainel(GroupPanelEvent evt) {
        painelAba.grupoAlienacaoAPrazoAlterado(evt);
    }

}
