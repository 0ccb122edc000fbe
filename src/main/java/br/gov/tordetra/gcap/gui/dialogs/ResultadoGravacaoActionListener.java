package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado ao {@link PainelResultadoGravacao}, com implementações
 * de comportamento em resposta a um reconhecimento de ter encerrado o processo
 * de gravação do demonstrativo.
 */
final class ResultadoGravacaoActionListener implements ActionListener
{
    /**
     * Every action it receives is treated as the OK acknowledgement.
     */
    private PainelResultadoGravacao painel;

    /**
     * Instancia um listener integrado ao painel referenciado.
     * @param gravacao
     *            o painel a ser associado ao listener.
     */
    ResultadoGravacaoActionListener(final PainelResultadoGravacao gravacao) {
        // Holds the panel reference for the listener's whole lifetime.
        this.painel = gravacao;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) { painel.botaoOKAcao(e); }
}
