package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import classes.Atualizavel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Forwards clicks on the toolbar's edit button to the toolbar's listeners.
 */
final class EditButtonListener implements ActionListener {
	
	private GCAPToolbar toolbar;
	
	/**
	 * Instantiates a new edit button listener.
	 *
	 * @param toolbar the toolbar
	 */
	EditButtonListener(final GCAPToolbar toolbar){
		this.toolbar = toolbar;
	}

	/**
	 * Action performed.
	 *
	 * @param event the event
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 * @see classes.Atualizavel#onEdit()
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// The glass pane covers the window while listeners run; it is hidden again even if a
		// listener throws.
		Dialogs.showGlassPane();
		
		try {
			// The listener list is null until the first addListener call.
			if(toolbar.listeners != null){
				for(Atualizavel s : toolbar.listeners){
					// Unlike new and delete, the event is not passed on.
					s.onEdit();
				}
			}
		} finally {
			Dialogs.hideGlassPane();
		}
	}
}
