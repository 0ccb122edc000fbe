package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado ao {@link PainelResultadoDuasListas}, com implementações
 * de comportamento sobre ações gerais executadas à janela de dialog.
 */
final class ResultadoDuasListasActionListener implements ActionListener
{
    /**
     * Every action it receives closes the dialog; the command is never checked.
     */
    private PainelResultadoDuasListas painel;

    /**
     * Instancia um listener integrado ao painel referenciado.
     * @param listas
     *            a ser integrado ao listener.
     */
    ResultadoDuasListasActionListener(final PainelResultadoDuasListas listas) {
        // Holds the panel reference for the listener's whole lifetime.
        this.painel = listas;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) { PainelResultadoDuasListas.okButtonActionPerformed(painel, e); }
}
