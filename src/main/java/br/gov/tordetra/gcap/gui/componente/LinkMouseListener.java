package br.gov.tordetra.gcap.gui.componente;

import br.gov.tordetra.gcap.gui.DemonstrativoController;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener integrado ao {@link ActionLabel}, com implementações de
 * comportamento ao clicar mouse sobre a label. Usa o link de ação do objeto
 * para determinar o que deve ser executado.
 */
final class LinkMouseListener extends MouseAdapter
{
    /**
     * Held for the listener's lifetime, so the label it is registered on must be the same one
     * passed in here.
     */
    private ActionLabel label;

    /**
     * Instancia um listener integrado à label referenciada.
     * @param label
     *            a ser integrada ao listener.
     */
    LinkMouseListener(final ActionLabel label) {
        this.label = label;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
        // Focus is taken before firing so that key handling on the label works after a click.
        label.requestFocusInWindow();
        label.fireAction();
    }

    @Override
    public final void mouseEntered(final MouseEvent e) {
        // Underlines only text wrapped in html tags; plain text passes through unchanged. Exit
        // must undo exactly these replacements, so both pairs of strings must stay in step.
        label.setText(label.getText()
                .replaceAll("<html>", "<html><u>")
                .replaceAll("</html>", "</u></html>"));
        // The cursor is set on the main window's glass pane, so it changes over the whole window,
        // and exit must restore it.
        DemonstrativoController.getMainWindow().getGlassPane().setCursor(
            Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public final void mouseExited(final MouseEvent e) {
        label.setText(label.getText()
                .replaceAll("<html><u>", "<html>")
                .replaceAll("</u></html>", "</html>"));
        DemonstrativoController.getMainWindow().getGlassPane().setCursor(
            Cursor.getDefaultCursor());
    }
}
