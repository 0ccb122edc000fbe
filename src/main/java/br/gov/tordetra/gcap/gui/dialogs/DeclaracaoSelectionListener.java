package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener integrado ao {@link PainelImprimirSelecionarDeclaracao}, com
 * implementações de comportamento sobre ações de seleção na tabela de
 * declarações.
 */
final class DeclaracaoSelectionListener implements ListSelectionListener
{
    /**
     * Reads package fields of the panel directly, so it must stay in the same package as the
     * panel.
     */
    private PainelImprimirSelecionarDeclaracao painel;

    /**
     * Instancia um controlador integrado ao painel de declaração referenciado.
     * @param declaracao
     *            a ser integrada ao controlador.
     */
    DeclaracaoSelectionListener(final PainelImprimirSelecionarDeclaracao declaracao) {
        painel = declaracao;
    }

    @Override
    public final void valueChanged(final ListSelectionEvent arg0) {
        // Confirm is enabled exactly while at least one row is selected, so it can never be
        // confirmed with an empty selection.
        if (painel.tabelaDeclaracoes.getSelectedRowCount() > 0) {
            painel.botaoConfirmar.setEnabled(true);
        } else {
            painel.botaoConfirmar.setEnabled(false);
        }
    }
}
