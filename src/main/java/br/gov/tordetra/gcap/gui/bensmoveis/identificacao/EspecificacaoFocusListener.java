/*
 * When the watched field loses focus, sets the container title from the unformatted specification
 * of the movable asset held by the identification panel.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.identificacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EspecificacaoFocusListener extends FocusAdapter {

    private PainelIdentificacaoExterior painelIdentificacao;

    EspecificacaoFocusListener(PainelIdentificacaoExterior painelIdentificacaoEspecificacao) {
        super();
        this.painelIdentificacao = painelIdentificacaoEspecificacao;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // The whole chain is walked again on each focus loss rather than captured at construction,
        // so the title shows the model's value at that moment.
        br.gov.tordetra.gcap.gui.DemonstrativoController.updateContainerTitle(painelIdentificacao.alienacaoBemMovel.getBemMovel().
                getEspecificacao().naoFormatado());
    }

}
