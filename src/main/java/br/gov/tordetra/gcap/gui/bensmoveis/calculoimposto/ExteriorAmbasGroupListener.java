/*
 * Receives group-panel events for the panel for both origins and takes no action on them, since
 * atualizaPainel is empty.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class ExteriorAmbasGroupListener implements GroupPanelListener
{
   private PainelParcelaExteriorAmbasDetalhe painel;

   ExteriorAmbasGroupListener(PainelParcelaExteriorAmbasDetalhe detalhe)
   {
      painel = detalhe;
   }

   public final void atualizaPainel(GroupPanelEvent event)
   {
      // nothing to update
   }
}
