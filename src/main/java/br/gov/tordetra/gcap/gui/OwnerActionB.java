package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action with a given label that closes the target screen when triggered.
 */
final class OwnerActionB extends AbstractAction {

    /** The screen to close. */
    private Screen target;

    /**
     * Instantiates a new owner action.
     *
     * @param owner the owner
     * @param text the text
     * @param target the target
     */
    OwnerActionB(final PainelContainer owner, final String text, final Screen target) {
        // The owner argument is not kept; only the text and target are used.
        super(text);
        this.target = target;
    }

    /**
     * Action performed.
     *
     * @param event the event
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // A null target fails here when the action fires.
        this.target.onClose();
    }
}
