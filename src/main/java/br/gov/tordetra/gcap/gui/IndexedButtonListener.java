package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import classes.Atualizavel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Forwards clicks on an extra toolbar button to every listener's extraAction, tagged with the
 * position of that button among the extra labels.
 */
final class IndexedButtonListener implements ActionListener {

    /** The toolbar. */
    private GCAPToolbar toolbar;
    /**
     * Zero-based position in the extra labels passed to the toolbar, so listeners can tell the
     * extra buttons apart.
     */
    private int index;

    /**
     * Instantiates a new listener for an extra toolbar button.
     *
     * @param toolbar the toolbar
     * @param index the index of the extra button
     */
    public IndexedButtonListener(final GCAPToolbar toolbar, final int index) {
        this.toolbar = toolbar;
        this.index = index;
    }

    /**
     * Action performed.
     *
     * @param event the event
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     * @see classes.Atualizavel#onItemAction(int, java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        final int i = index;

        // The glass pane covers the window while listeners run; it is hidden again even if
        // extraAction throws.
        Dialogs.showGlassPane();

        try {
            // The listener list is null until the first addListener call.
            if (toolbar.listeners != null) {
                for (final Atualizavel s : toolbar.listeners) {
                    s.onItemAction(i, event);
                }
            }
        } finally {
            Dialogs.hideGlassPane();
        }
    }
}
