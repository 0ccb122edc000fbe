package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener integrado ao {@link PainelImprimirSelecionarDeclaracao}, que
 * confirma a seleção ao dar duplo clique sobre uma declaração selecionada na
 * tabela.
 */
final class DeclaracaoDoubleClickListener extends MouseAdapter
{
    private PainelImprimirSelecionarDeclaracao painel;

    /**
     * Instancia um listener integrado ao objeto referenciado.
     * @param declaracao
     *            a ser integrada ao listener.
     */
    DeclaracaoDoubleClickListener(final PainelImprimirSelecionarDeclaracao declaracao) {
        this.painel = declaracao;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
        // Needs both a double click and a selected row, so a double click on empty space does
        // nothing.
        if (e.getClickCount() == 2 && painel.tabelaDeclaracoes.getSelectedRowCount() > 0) {
            // A null event is passed, so confirmarAcao must not depend on its event argument.
            painel.confirmarAcao(null);
        }
    }
}
