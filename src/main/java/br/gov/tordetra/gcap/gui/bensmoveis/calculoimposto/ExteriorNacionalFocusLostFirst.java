package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss on the Sim radio of the national-origin parcel panel, together with the
 * event.
 */
final class ExteriorNacionalFocusLostFirst extends FocusAdapter
{
   private PainelParcelaExteriorNacionalDetalhe painel;

   ExteriorNacionalFocusLostFirst(PainelParcelaExteriorNacionalDetalhe nacionalDetalhe)
   {
      painel = nacionalDetalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      painel.radioSimFocusLost(event);
   }
}
