/*
 * Dialog that closes on Escape or on the window's close button unless preventClose is set. The
 * constructors store the flag and then pick the default close operation.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public final class EscapeDialog extends JDialog {

	private final static long serialVersionUID = 1L;

	public EscapeDialog(Dialog dialog, String title, boolean modal, boolean preventClose) {
		super(dialog, title, modal);
		this.preventClose = preventClose;
		// Must run after preventClose is assigned, since it reads the flag.
		applyCloseOperation();
	}

	public EscapeDialog(Frame frame, String title, boolean modal, boolean preventClose) {
		super(frame, title, modal);
		this.preventClose = preventClose;
		applyCloseOperation();
	}

	private void applyCloseOperation() {
		if (preventClose) {
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		}
		else {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}
	}

	/*
	 * Binds the ESCAPE key to an action that closes the dialog, unless
	 * closing is prevented.
	 */
	@Override
	protected final JRootPane createRootPane() {

		// JDialog's constructor calls createRootPane before preventClose is set. For that reason
		// EscapeAction checks the flag when the key is pressed, not here.
		final JRootPane rootPane = new JRootPane();

		final KeyStroke stroke = KeyStroke.getKeyStroke("ESCAPE");
		
		final Action action = new EscapeAction(this);
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child of the dialog has focus.
		final InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		inputMap.put(stroke, "ESCAPE");
		rootPane.getActionMap().put("ESCAPE", action);

		return rootPane;
	}

	final boolean preventClose;
}
