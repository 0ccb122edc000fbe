/*
 * Delays the progress display. The first change of a ProgressState that is not yet complete starts
 * a one-shot Swing timer of the state's delay. If the timer fires, the trigger stops listening and
 * opens a ProgressDialog, which takes over. If the state reaches its total first, the timer is
 * stopped and no dialog appears.
 */
package br.gov.tordetra.gcap.gui.util;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>Listener capaz e abrir um <code>ProgressDialog</code>
 * caso inatividade relacionado a um <code>ProgressState</code>
 * for maior que um determinado delay.</p>
 */
final class ProgressDialogTrigger implements ActionListener, ChangeListener {
	
	private ProgressState state;
	
	private Window owner;
	
	private boolean modal;
	
	private Timer timer;
	
	private String title;
	
	// constructors
	
	
	public ProgressDialogTrigger(Window owner, ProgressState state, boolean modal, String title)
	{
		this.owner = owner;
		this.state = state;
		this.modal = false;		
		this.title = title;
	}

	// public methods
	
	
	@Override
	public final void stateChanged(ChangeEvent e)
	{
		ProgressState state = (ProgressState)e.getSource();
		if (state.getProgress() == state.getTotal())
		{
			if ((this.timer != null) && this.timer.isRunning())
				this.timer.stop();
				
			state.removeChangeListener(this);
		}
		else if (this.timer == null)
		{
			// The timer is created only once, so later updates don't restart the countdown; with a
			// delay of 500, a job that ends within 300 ms never shows a dialog.
			this.timer = new Timer(state.getDelay(), this);
			this.timer.setRepeats(false);
			this.timer.start();
		}
	}

	// override methods

	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		state.removeChangeListener(this);
		
		ProgressDialog dialog;
		// Any owner that is not a Frame is cast to Dialog.
		if (this.owner instanceof Frame)
			dialog = new ProgressDialog((Frame)this.owner, this.state, this.modal, this.title);
		else
			dialog = new ProgressDialog((Dialog)this.owner, this.state);
		dialog.setSize(200, 90);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

}
