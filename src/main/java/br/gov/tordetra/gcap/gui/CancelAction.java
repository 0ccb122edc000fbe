/*
 * Swing action whose label is the given title and whose trigger calls onAction on the Screen it
 * was built for.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelAction extends AbstractAction {
	private Screen screen;
	
	CancelAction(PainelContainer container, String title, Screen screen){
		super(title);
		this.screen = screen;
	}

    @Override
    public final void actionPerformed(final ActionEvent ev){		
		this.screen.onAction();
    }

}
