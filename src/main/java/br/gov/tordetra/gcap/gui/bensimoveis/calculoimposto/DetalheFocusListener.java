/*
 * On every focus loss of the detail panel, starts a separate thread running ParcelaWaitTask in
 * value-waiting mode, passing that panel as both panel arguments.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DetalheFocusListener extends FocusAdapter
{
    private PainelParcelaExteriorNacionalDetalhe detalhe;

    DetalheFocusListener(final PainelParcelaExteriorNacionalDetalhe detalhe)
    {
        this.detalhe = detalhe;
    }

    @Override
    public final void focusLost(final FocusEvent e)
    {
        new Thread(new ParcelaWaitTask(this.detalhe, this.detalhe, false)).start();
    }
}
