package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import classes.Atualizavel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Forwards clicks on the toolbar's delete button to the toolbar's listeners.
 */
final class DeleteButtonListener implements ActionListener {
	
	private GCAPToolbar toolbar;

	/**
	 * Instantiates a new delete button listener.
	 *
	 * @param toolbar the toolbar
	 */
	DeleteButtonListener(final GCAPToolbar toolbar){
		this.toolbar = toolbar;
	}
	
	/**
	 * Action performed.
	 *
	 * @param event the event
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 * @see classes.Atualizavel#onRemove(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// The glass pane covers the window while listeners run; it is hidden again even if a
		// listener throws.
		Dialogs.showGlassPane();
		
		try {
			// The listener list is null until the first addListener call, so nothing happens without
			// listeners.
			if(toolbar.listeners != null){
				for(Atualizavel s : toolbar.listeners){
					// Each listener receives the same event, in the order they were added.
					s.onRemove(event);
				}
			}
		} finally {
			Dialogs.hideGlassPane();
		}
	}
}
