package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus loss, recalculates the partial sale and then asks the small-value question. The
 * question comes last so that it uses the recalculated amounts.
 */
final class RecalculoFocusListener extends FocusAdapter {

    private PainelAbaOperacaoBemMovel painelAba;

    RecalculoFocusListener(PainelAbaOperacaoBemMovel painelAba) {
        this.painelAba = painelAba;
    }

    @Override
    public final void focusLost(FocusEvent e) {

        // Atualiza texto da pergunca do pequeno valor
        painelAba.atualizarTextoPerguntaValor();

        // Recalcula Operaçao Parcial
        painelAba.atualizarAlienacaoParcial(true);

        // Exibe pergunta sobre pequeno valor
        painelAba.atualizarPerguntaPequenoValor();

    }
}
