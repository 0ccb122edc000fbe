/*
 * Builds a borderless window holding a tinted, bordered label, and places it near the lower-right
 * corner of the window that owns the given component. display shows the window and starts a
 * one-shot timer that disposes of it. create builds the window without showing it, so display must
 * be called afterwards.
 */
package br.gov.tordetra.gcap.gui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Aviso breve, sem botões, no canto inferior direito da janela; some sozinho.
 */
public final class Notification {

	/**
	 * Milliseconds: the notice stays for five seconds.
	 */
	private static final int DURACAO = 5000;

	private final JWindow janela;

	private Notification(Component dono, String texto) {
		// dono may be a window or a component inside one. A component in no window gives a null
		// owner, and the location below is then left unset.
		Window pai = dono instanceof Window ? (Window) dono : SwingUtilities.getWindowAncestor(dono);
		janela = new JWindow(pai);
		JLabel rotulo = new JLabel(texto);
		rotulo.setOpaque(true);
		rotulo.setBackground(new Color(213, 238, 251));
		rotulo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(10, 14, 10, 14)));
		janela.add(rotulo);
		janela.pack();
		if (pai != null) {
			// Right edge 20 pixels in and bottom 40 pixels up. For example, an owner at x 100,
			// width 1000, and a window width of 300 give x = 100 + 1000 - 300 - 20 = 780.
			janela.setLocation(pai.getX() + pai.getWidth() - janela.getWidth() - 20, pai.getY() + pai.getHeight() - janela.getHeight() - 40);
		}
	}

	public static Notification create(Component dono, String texto) {
		return new Notification(dono, texto);
	}

	public void display() {
		janela.setVisible(true);
		Timer fim = new Timer(DURACAO, e -> janela.dispose());
		// Without this, the timer would fire every five seconds after the window is already
		// disposed.
		fim.setRepeats(false);
		fim.start();
	}
}
