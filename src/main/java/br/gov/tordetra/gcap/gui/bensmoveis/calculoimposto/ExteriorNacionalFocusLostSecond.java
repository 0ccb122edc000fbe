package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss on the Não radio of the national-origin parcel panel, together with the
 * event.
 */
final class ExteriorNacionalFocusLostSecond extends FocusAdapter
{
   private PainelParcelaExteriorNacionalDetalhe painel;

   ExteriorNacionalFocusLostSecond(PainelParcelaExteriorNacionalDetalhe nacionalDetalhe)
   {
      painel = nacionalDetalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      painel.radioNaoFocusLost(event);
   }
}
