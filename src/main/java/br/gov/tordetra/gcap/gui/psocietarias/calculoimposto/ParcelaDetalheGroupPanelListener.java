/*
 * Group-panel listener holding the panel given at construction; its atualizaPainel callback does
 * nothing, so group-panel events cause no update here.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class ParcelaDetalheGroupPanelListener implements GroupPanelListener {
    private PainelParcelaDetalhePSocietaria painel;
    
    ParcelaDetalheGroupPanelListener(PainelParcelaDetalhePSocietaria p) {
        painel = p;
    }
    
    public final void atualizaPainel(GroupPanelEvent e) {
        // nothing to update
    }
}
