package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado ao {@link PainelResultadoMigracaoVersaoAnterior}, com
 * implementações de comportamento em casos envolvendo a migração de uma
 * declaração.
 */
final class ResultadoMigracaoActionListener implements ActionListener
{
    /**
     * Every action it receives triggers the rename on the panel.
     */
    private PainelResultadoMigracaoVersaoAnterior painel;

    /**
     * Instancia um listener integrado ao painel referenciado.
     * @param migracao
     *            o painel a ser associado ao listener.
     */
    ResultadoMigracaoActionListener(final PainelResultadoMigracaoVersaoAnterior migracao) {
        // Holds the panel reference for the listener's whole lifetime.
        this.painel = migracao;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) { painel.botaoOkActionPerformed(e); }
}
