package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import classes.Atualizavel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Forwards clicks on the toolbar's new button to the toolbar's listeners.
 */
final class NewButtonListener implements ActionListener {
	
	/** The toolbar. */
	private GCAPToolbar toolbar;
	
	/**
	 * Instantiates a new new button listener.
	 *
	 * @param toolbar the toolbar
	 */
	NewButtonListener(final GCAPToolbar toolbar){
		this.toolbar = toolbar;
	}

	/**
	 * Action performed.
	 *
	 * @param event the event
	 * @see classes.Atualizavel#onAdd(java.awt.event.ActionEvent)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// The glass pane is shown before any listener runs and hidden after the last one returns,
		// also when a listener throws.
		Dialogs.showGlassPane();
		
		try {
			// The list stays null until GCAPToolbar.addListener is first called, so a toolbar with no
			// listeners does nothing here.
			if(toolbar.listeners != null){
				for(Atualizavel s : toolbar.listeners){
					// Every listener gets the click, in the order they were added.
					s.onAdd(event);
				}
			}
		} finally {
			Dialogs.hideGlassPane();
		}
	}
}
