package br.gov.tordetra.gcap.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards every tab change of a tabbed pane to the panel's aoMudarAba.
 */
final class TabChangeListener implements ChangeListener {

    private PainelComAbasAb panel;

    TabChangeListener(final PainelComAbasAb panel) {
        this.panel = panel;
    }

    @Override
    public final void stateChanged(final ChangeEvent event) {
        panel.aoMudarAba();
    }
}
