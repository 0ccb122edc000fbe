/*
 * Receives group-panel events for the PainelParcelaBrasilDetalhe panel and takes no action on
 * them, since atualizaPainel is empty.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;

final class ParcelaBrasilGroupListener implements GroupPanelListener
{
   private PainelParcelaBrasilDetalhe painel;

   ParcelaBrasilGroupListener(PainelParcelaBrasilDetalhe brasilDetalhe)
   {
      painel = brasilDetalhe;
   }

   public final void atualizaPainel(GroupPanelEvent event)
   {
      // nothing to update
   }
}
