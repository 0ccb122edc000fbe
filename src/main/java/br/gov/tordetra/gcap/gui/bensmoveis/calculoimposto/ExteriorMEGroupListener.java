/*
 * Receives group-panel events for the PainelParcelaExteriorMEDetalhe panel and takes no action on
 * them, since atualizaPainel is empty.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class ExteriorMEGroupListener implements GroupPanelListener
{
   private PainelParcelaExteriorMEDetalhe painel;

   ExteriorMEGroupListener(PainelParcelaExteriorMEDetalhe meDetalhe)
   {
      painel = meDetalhe;
   }

   public final void atualizaPainel(GroupPanelEvent event)
   {
      // nothing to update
   }
}
