package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado ao {@link PainelNovoDemonstrativo}, que repassa ao painel
 * a ação de cadastro.
 */
final class NovoDemonstrativoAcaoListener implements ActionListener
{
    /**
     * This is a plain forwarder: the registration logic lives in the panel's okButtonActionPerformed.
     */
    private PainelNovoDemonstrativo painel;

    /**
     * Instancia um listener integrado ao painel de demonstrativo referenciado.
     * @param demonstrativo
     *            o painel a ser integrado ao listener.
     */
    NovoDemonstrativoAcaoListener(final PainelNovoDemonstrativo demonstrativo) {
        this.painel = demonstrativo;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Fires for any action event on the components it is registered with.
        PainelNovoDemonstrativo.okButtonActionPerformed(painel, e);
    }

}
