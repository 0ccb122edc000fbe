package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss on the Sim radio of the panel for both origins, together with the event.
 */
final class ExteriorAmbasFocusLostSecond extends FocusAdapter
{
   private PainelParcelaExteriorAmbasDetalhe painel;

   ExteriorAmbasFocusLostSecond(PainelParcelaExteriorAmbasDetalhe detalhe)
   {
      painel = detalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      PainelParcelaExteriorAmbasDetalhe.radioSimFocusLost(painel, event);
   }
}
