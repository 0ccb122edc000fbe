package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Escutador integrado ao {@link PainelResultadoExportacaoIRPF}, que repassa ao
 * painel a confirmação do resultado da exportação para o IRPF.
 */
final class ResultadoExportacaoIRPFActionListener implements ActionListener
{
    /**
     * Every action it receives is treated as the OK confirmation.
     */
    private PainelResultadoExportacaoIRPF painel;

    /**
     * Instancia um escutador integrado ao painel informado.
     * @param irpf
     *            o painel a ser integrado ao listener.
     */
    ResultadoExportacaoIRPFActionListener(final PainelResultadoExportacaoIRPF irpf) {
        // Holds the panel reference for the listener's whole lifetime.
        this.painel = irpf;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        PainelResultadoExportacaoIRPF.okButtonActionPerformed(painel, e);
    }
}
