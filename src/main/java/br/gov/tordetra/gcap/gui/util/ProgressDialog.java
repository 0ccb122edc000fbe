/*
 * Small dialog that shows a message and a progress bar driven by a ProgressState. bindState copies
 * the state's current values and registers the dialog as its listener. Each change event then
 * refreshes the label and bar until progress equals the total, when the dialog disposes itself.
 * Events raised on other threads are re-posted to the event dispatch thread through
 * ProgressDialogUpdater.
 */
package br.gov.tordetra.gcap.gui.util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>Dialog pequena apresentada durante o processamento de uma tarefa
 * demorada na interface gr&aacute;fica, que &eacute; capaz de mostrar
 * uma mensagem e/ou uma barra de progresso.</p>
 */
public final class ProgressDialog extends JDialog implements ChangeListener
{
	private JLabel messageLabel = new JLabel();

	private JProgressBar progressBar = new JProgressBar();

	private ProgressState state;

	// constructors


	public ProgressDialog(Frame owner, ProgressState state, boolean modal, String title)
	{
		super(owner, title, modal);
		bindState(state);
	}

	public ProgressDialog(Dialog owner, ProgressState state)
	{
		super(owner);
		bindState(state);
	}

	// private methods


	private void bindState(ProgressState state)
	{
		this.state = state;

		// prepare controls
		this.progressBar = new JProgressBar(0, state.getTotal());
		if (state.isIndeterminate())
			this.progressBar.setIndeterminate(true);
		else
			this.progressBar.setValue(state.getProgress());
		this.messageLabel.setText(state.getMessage());

		// add controls
		JPanel content = (JPanel)this.getContentPane();
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(this.messageLabel, BorderLayout.NORTH);
		content.add(this.progressBar);

		// add listener
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		state.addChangeListener(this);
	}

	// override methods


	@Override
	public final void stateChanged(ChangeEvent e)
	{
		if (!SwingUtilities.isEventDispatchThread())
			SwingUtilities.invokeLater(new ProgressDialogUpdater(this, e));
		else {
			// For example, with total 10, update(msg, 10) disposes the dialog, while update(msg,
			// 9) sets the bar to 9 of 10.
			if (this.state.getProgress() == this.state.getTotal())
				this.dispose();
			else {
				this.messageLabel.setText(this.state.getMessage());
				if (!this.state.isIndeterminate())
					this.progressBar.setValue(this.state.getProgress());
			}
		}		
	}
	
}
