package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener integrado a {@link PainelImprimirSelecionarDeclaracao}, com
 * implementações de comportamento de ações de cancelamento executadas à janela
 * de declarações.
 */
final class DeclaracaoCancelarListener implements ActionListener
{
    /**
     * This is a plain forwarder: the panel handles the cancel action and closing the dialog.
     */
    private PainelImprimirSelecionarDeclaracao painel;

    /**
     * Instancia um controlador integrado a janela de declaração
     * referenciada.
     * @param declaracao
     *            a ser integrado ao controlador.
     */
    DeclaracaoCancelarListener(final PainelImprimirSelecionarDeclaracao declaracao) {
        this.painel = declaracao;
    }

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        // The event is passed unchanged; the listener keeps no state of its own.
        painel.cancelarAcao(arg0);
    }
}
