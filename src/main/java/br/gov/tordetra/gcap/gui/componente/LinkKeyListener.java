package br.gov.tordetra.gcap.gui.componente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener integrado ao {@link ActionLabel}, com implementações de
 * comportamento ao clicar para as teclas <i>ENTER</i> ou <i>BARRA DE ESPAÇOS</i>
 * sobre a label. Usa o link de ação do objeto para determinar o que deve ser
 * executado.
 */
final class LinkKeyListener extends KeyAdapter
{
    private ActionLabel label;

    /**
     * Instancia um listener integrado à label referenciada.
     * @param label
     *            a ser integrada ao listener.
     */
    LinkKeyListener(final ActionLabel label) {
        this.label = label;
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
        // Only Enter and Space fire the action; any other key is ignored, and the key release is
        // never handled.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER)
                || (e.getKeyCode() == KeyEvent.VK_SPACE)) {
            // Same action as a mouse click, so keyboard and mouse users reach one behaviour.
            label.fireAction();
        }
    }
}
