/*
 * Forwards each focus loss, with its event, to rdbSimFocusLost on the PainelParcelaBrasilDetalhe
 * given at construction.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ParcelaBrasilFocusLostFirst extends FocusAdapter
{
   private PainelParcelaBrasilDetalhe painel;

   ParcelaBrasilFocusLostFirst(PainelParcelaBrasilDetalhe brasilDetalhe)
   {
      painel = brasilDetalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      painel.rdbSimFocusLost(event);
   }
}
