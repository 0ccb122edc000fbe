package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado ao {@link PainelNovoDemonstrativo}, com implementações
 * de comportamento na execução das ações para salvar a nova declaração.
 */
final class NovoDemonstrativoSalvarListener implements ActionListener
{
    /**
     * This is a plain forwarder: the cancel logic lives in the panel's cancelarButtonActionPerformed.
     */
    private PainelNovoDemonstrativo painel;

    /**
     * Instancia um listener integrado ao painel de demonstrativo referenciado.
     * @param demonstrativo
     *            o painel a ser integrado ao listener.
     */
    NovoDemonstrativoSalvarListener(final PainelNovoDemonstrativo demonstrativo) {
        this.painel = demonstrativo;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The event is passed unchanged; the listener keeps no state of its own.
        PainelNovoDemonstrativo.cancelarButtonActionPerformed(painel, e);
    }
}
