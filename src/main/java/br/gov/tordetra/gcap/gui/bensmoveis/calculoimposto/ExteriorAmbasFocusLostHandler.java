/*
 * Calls atualizarCotacoes on the panel for both origins each time the component this listener is
 * attached to loses focus.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ExteriorAmbasFocusLostHandler extends FocusAdapter
{
   private PainelParcelaExteriorAmbasDetalhe painel;

   ExteriorAmbasFocusLostHandler(PainelParcelaExteriorAmbasDetalhe detalhe)
   {
      painel = detalhe;
   }

   @Override
   public final void focusLost(FocusEvent event)
   {
      painel.atualizarCotacoes();
   }
}
