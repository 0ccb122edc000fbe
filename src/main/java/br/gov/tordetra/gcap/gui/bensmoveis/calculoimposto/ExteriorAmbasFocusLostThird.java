package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss on the Não radio of the panel for both origins, together with the event.
 */
final class ExteriorAmbasFocusLostThird extends FocusAdapter
{
   private PainelParcelaExteriorAmbasDetalhe painel;

   ExteriorAmbasFocusLostThird(PainelParcelaExteriorAmbasDetalhe detalhe)
   {
      painel = detalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      PainelParcelaExteriorAmbasDetalhe.radioNaoFocusLost(painel, event);
   }
}
