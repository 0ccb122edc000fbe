package br.gov.tordetra.gcap.gui.componente;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener integrado ao {@link MensagemPanel}, com implementações de
 * comportamento sobre ações do mouse na janela.
 */
final class MensagemMouseListener extends MouseAdapter
{
    /**
     * Each mouse event is forwarded unchanged to the panel, which holds all the logic; this
     * listener keeps no state of its own.
     */
    private MensagemPanel panel;

    /**
     * Instancia um listener integrado ao {@link MensagemPanel} referenciado.
     * @param panel
     *            a ser integrado ao listener.
     */
    MensagemMouseListener(final MensagemPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(final MouseEvent event) {
        // Pressed, released and moved events are not forwarded, since MouseAdapter leaves them
        // empty.
        panel.toggleLabelMouseClicked(event);
    }

    @Override
    public final void mouseEntered(final MouseEvent event) {
        panel.toggleLabelMouseEntered(event);
    }

    @Override
    public final void mouseExited(final MouseEvent event) {
        panel.toggleLabelMouseExited(event);
    }
}
