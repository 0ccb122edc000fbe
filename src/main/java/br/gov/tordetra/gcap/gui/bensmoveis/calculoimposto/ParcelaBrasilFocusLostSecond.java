/*
 * Forwards each focus loss, with its event, to rdbNaoFocusLost on the PainelParcelaBrasilDetalhe
 * given at construction.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ParcelaBrasilFocusLostSecond extends FocusAdapter
{
   private PainelParcelaBrasilDetalhe painel;

   ParcelaBrasilFocusLostSecond(PainelParcelaBrasilDetalhe brasilDetalhe)
   {
      painel = brasilDetalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      painel.rdbNaoFocusLost(event);
   }
}
