package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.jdesktop.swingx.JXHyperlink;

import br.gov.tordetra.gcap.gui.ControladorGui;

/**
 * Entry of the main window's task panes: a link with an icon that either shows a screen (given by
 * its class name, which is also its action command) or runs an action. Minimized it shows only the
 * icon; the screen shown last is marked in bold.
 */
public class JTaskAction extends JXHyperlink {

	private static final long serialVersionUID = 1L;

	public static final Color BACKGROUND_COLOR = new Color(236, 242, 248);

	private final String texto;

	public JTaskAction(String pTexto, final String pPainel, ImageIcon pIcone) {
		this(pTexto, new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				ControladorGui.acionarPainel(pPainel);
			}
		}, pIcone);
		// This must come after delegation: super(pAcao) takes the command from the action, which
		// has none, and this replaces it.
		setActionCommand(pPainel);
	}

	public JTaskAction(String pTexto, Action pAcao, ImageIcon pIcone) {
		super(pAcao);
		texto = pTexto;
		setText(pTexto);
		setIcon(pIcone);
		// pTexto must not be null; the tooltip is trimmed while the link text keeps its spaces.
		setToolTipText(pTexto.trim());
		setOpaque(false);
	}

	public void setMinimized(boolean pMinimizado) {
		setText(pMinimizado ? null : texto);
	}

	public void setLastAccessed(boolean pUltimo) {
		// deriveFont keeps family and size and changes only the style, so repeated calls just
		// switch bold on and off.
		setFont(getFont().deriveFont(pUltimo ? Font.BOLD : Font.PLAIN));
	}

	/** Does what a click does. */
	public void actionPerformed() {
		// For screen entries the command is the screen's class name.
		getAction().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
	}
}
