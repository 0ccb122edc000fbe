package br.gov.tordetra.gcap.gui.util;

import classes.Atualizavel;

import br.gov.tordetra.gcap.gui.EditableTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>Repr&eacute;senta o estado atual de andamento de uma
 * opera&ccedil;&atilde;o demorada ("worker").</p>
 */
public class ProgressState
{
	int total;
	
	/**
	 * -1 means the work has not started. start() moves it to 0, and reaching total means it is
	 * finished.
	 */
	int progress = -1;
	
	boolean indeterminate;
	
	/**
	 * Milliseconds to wait before a progress dialog appears. Every constructor overwrites this
	 * default.
	 */
	int delay = 500;
	
	String message;
	
	private Vector listeners = new Vector();
	
	/**
	 * A single event is reused for every notification, and its source is always this state.
	 */
	private ChangeEvent changeEvent = new ChangeEvent(this);

	// static methods
	

	public static void installListeners(EditableTable table, Atualizavel target)
	{
		table.setColumnSelectionAllowed(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.addKeyListener(new TableKeyListener(target));
		table.addMouseListener(new TableMouseListener(table, target));
		
		// Only effective once the table sits inside a scroll pane. Called earlier, the viewport
		// background is left unchanged.
		Container c = table.getParent();
		if (c instanceof JViewport) {
			c.setBackground(Color.white);
		}
	}
	
	public static void configureTable(EditableTable table)
	{
		table.setColumnSelectionAllowed(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	
		Container c = table.getParent();
		if (c instanceof JViewport) {
			c.setBackground(Color.white);
		}
	}
	
	// constructors
	

	public ProgressState(int total, boolean indeterminate, int delay)
	{
		this.total = total;
		this.indeterminate = indeterminate;
		this.delay = delay;
	}
	
	// public methods
	

	public int getTotal()
	{
		return this.total;
	}
	
	/**
	 * Can only be called once, while progress is still -1. A second call throws, despite what the
	 * exception text says.
	 */
	public void start(String message)
	{
		if (this.progress != -1)
			throw new IllegalStateException("not started yet");
		
		this.message = message;
		this.progress = 0;
		fireStateChanged();
	}
	
	public int getDelay()
	{
		return this.delay;
	}
	
	public int getProgress()
	{
		return this.progress;
	}
	
	public String getMessage()
	{
		return this.message;
	}
	
	public boolean isIndeterminate()
	{
		return this.indeterminate;
	}
	
	/**
	 * Only -1 is rejected; any other value is accepted without a range check. A null message keeps
	 * the previous text.
	 */
	public void update(String newMessage, int newProgress)
	{
		if (newProgress == -1)
			throw new IllegalStateException("not started yet");
		
		this.progress = newProgress;
		if (newMessage != null)
			this.message = newMessage;			
		// Listeners run on the calling thread, so a call from a worker thread notifies them off
		// the event thread.
		fireStateChanged();
	}
	
	public void addChangeListener(ChangeListener listener)
	{
		this.listeners.add(listener);
	}
	
	public void removeChangeListener(ChangeListener listener)
	{
		this.listeners.remove(listener);
	}
	
	// private methods
	

	private void fireStateChanged()
	{
		// Iterating over a copy lets a listener remove itself during notification, which
		// ProgressDialogTrigger does.
		ChangeListener[] ca = (ChangeListener[])this.listeners.toArray(new ChangeListener[this.listeners.size()]);
		for (int i = 0; i < ca.length; i++)
		{
			ca[i].stateChanged(changeEvent);
		}
	}

	/**
	 * Factory method para criar um <code>ProgressState</code> e automaticamente
	 * instalar um listener que abrir&aacute; um <code>ProgressDialog</code>
	 * caso a opera&ccedil;&atilde;o demore mais que <code>delay</code> ms.
	 * 
	 * @param parent componente pai onde o <code>ProgressDialog</code> ser&aacute; mostrado
	 * @param total quantidade total elementos a processar
	 * @param vindeterminate n&atilde;o utilizado; o estado &eacute; sempre criado como determinado
	 * @param delay tempo em ms de inatividade a partir do qual o <code>ProgressDialog</code> ser&aacute; mostrado
	 * @param title t&iacute;tulo do <code>ProgressDialog</code>
	 * @return o estado criado
	 */
	public static ProgressState create(
		Component parent,
		int total,
		boolean vindeterminate,
		int delay,
		String title)
	{
		// The indeterminate argument is ignored, and the trigger is always created non-modal.
		ProgressState state = new ProgressState(total, false, delay);
		Window w;
		if (parent instanceof Window)
			w = (Window)parent;
		else
			w = SwingUtilities.getWindowAncestor(parent);
		ProgressDialogTrigger listener =
			new ProgressDialogTrigger(
				w,
				state,
				false,
				title);
		state.addChangeListener(listener);
		return state;
	}

}
