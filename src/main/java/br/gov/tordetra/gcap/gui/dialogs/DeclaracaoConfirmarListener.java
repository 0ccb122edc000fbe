package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado ao {@link PainelImprimirSelecionarDeclaracao}, com
 * implementações de comportamento sobre ações de execução específicas da janela
 * de seleção de declarações.
 */
final class DeclaracaoConfirmarListener implements ActionListener
{
    /**
     * This is a plain forwarder: the button event goes to the panel, which holds the confirm
     * logic.
     */
    private PainelImprimirSelecionarDeclaracao painel;

    /**
     * Instancia um controlador integrado ao painel de declaração referenciado.
     * @param declaracao
     *            a ser integrada ao controlador.
     */
    DeclaracaoConfirmarListener(final PainelImprimirSelecionarDeclaracao declaracao) {
        painel = declaracao;
    }

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        // The same entry point is used by the double-click listener with a null event.
        painel.confirmarAcao(arg0);
    }
}
