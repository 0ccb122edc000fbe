package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Listener integrado ao {@link PainelNovoDemonstrativo}, que repassa ao painel
 * a perda de foco.
 */
final class NovoDemonstrativoFocusLostListener extends FocusAdapter
{
    /**
     * Only focus loss is forwarded; focus gain is ignored because FocusAdapter leaves it empty.
     */
    private PainelNovoDemonstrativo painel;

    /**
     * Instancia um listener integrado ao painel de novo demonstrativo
     * referenciado.
     * @param demonstrativo
     *            a ser integrado ao listener.
     */
    NovoDemonstrativoFocusLostListener(final PainelNovoDemonstrativo demonstrativo) {
        this.painel = demonstrativo;
    }

    @Override
    public final void focusLost(final FocusEvent arg0) {
        // The event is passed unchanged; the panel decides what the loss of focus means.
        PainelNovoDemonstrativo.radioSimFocusLost(painel, arg0);
    }
}
