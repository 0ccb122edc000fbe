/*
 * Forwards each focus loss, with its event, to the static
 * PainelParcelaExteriorMEDetalhe.radioNaoFocusLost, together with the panel given at construction.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ExteriorMEFocusLostSecond extends FocusAdapter
{
   private PainelParcelaExteriorMEDetalhe painel;

   ExteriorMEFocusLostSecond(PainelParcelaExteriorMEDetalhe meDetalhe)
   {
      painel = meDetalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      PainelParcelaExteriorMEDetalhe.radioNaoFocusLost(painel, event);
   }
}
