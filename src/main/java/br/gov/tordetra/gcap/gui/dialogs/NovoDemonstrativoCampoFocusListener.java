package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Listener integrado ao {@link PainelNovoDemonstrativo}, que repassa ao painel
 * a perda de foco de um campo.
 */
final class NovoDemonstrativoCampoFocusListener extends FocusAdapter
{
    /**
     * This is a separate forwarder from the general focus listener and calls radioNaoFocusLost, meant
     * for individual fields.
     */
    private PainelNovoDemonstrativo painel;

    /**
     * Instancia um listener integrado ao painel de demonstrativo referenciado.
     * @param demonstrativo
     *            a ser integrado ao listener.
     */
    NovoDemonstrativoCampoFocusListener(final PainelNovoDemonstrativo demonstrativo) {
        this.painel = demonstrativo;
    }

    @Override
    public final void focusLost(final FocusEvent arg0) {
        // The event is passed unchanged, so the panel can find which field lost focus.
        PainelNovoDemonstrativo.radioNaoFocusLost(painel, arg0);
    }
}
