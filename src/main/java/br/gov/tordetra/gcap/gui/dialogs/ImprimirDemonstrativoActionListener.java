package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado ao {@link PainelImprimirDemonstrativo}, com implementações
 * de comportamento sobre ações gerais executadas à janela de dialog.
 */
final class ImprimirDemonstrativoActionListener implements ActionListener
{
    /**
     * The event is passed on unchanged; this listener adds no behaviour of its own.
     */
    private PainelImprimirDemonstrativo painel;

    /**
     * Instancia um controlador integrado ao painel de dialogo referenciado.
     * @param painel
     *            a ser integrado ao controlador.
     */
    ImprimirDemonstrativoActionListener(final PainelImprimirDemonstrativo painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Registered on the Cancelar button: the panel hides the dialog without a selection.
        painel.imprimirAcao(e);
    }
}
