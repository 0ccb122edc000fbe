/*
 * Translucent glass pane that covers a window while work runs, with an optional centered message.
 * It takes key and mouse input so the controls beneath can't be used. showMessage makes it visible
 * with a wait cursor and takes focus. Dialogs.openDialog installs one on the main window while a
 * dialog is open, then hides it and restores the previous glass pane.
 */
package br.gov.tordetra.gcap.gui.util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class LoadingOverlay extends JComponent implements KeyListener
{

	private static final Border emptyBorder = new EmptyBorder(10, 10, 10, 10);

	private JLabel label = new JLabel();

	public LoadingOverlay()
	{
		setOpaque(false);
		
		Color color = UIManager.getColor("inactiveCaptionBorder");
		// An alpha of 128 out of 255 makes the fill about half transparent, so the window beneath
		// stays visible.
		setBackground(new Color(color.getRed(), color.getGreen(), color.getBlue(), 128));
		
		setLayout(new GridBagLayout());

		add(label, new GridBagConstraints());
		label.setOpaque(true);
		label.setBorder(emptyBorder);

		// grab mouse clicks and motion
		addMouseListener(new OverlayMouseListener(this));
		addMouseMotionListener(new OverlayMotionListener(this));

		addKeyListener(this);

		// otherwise tabbing focuses on controls hidden behind the pane!
		setFocusTraversalKeysEnabled(false);
	}

	@Override
	protected final void paintComponent(Graphics g)
	{
		g.setColor(getBackground());
		g.fillRect(0, 0, getSize().width, getSize().height);
	}

	@Override
	public final void setBackground(Color color)
	{
		super.setBackground(color);
		// The single-int Color constructor drops alpha, so the label gets the same color fully
		// opaque and its text stays readable.
		Color lc = new Color(color.getRGB());
		label.setBackground(lc);
	}
	
	@Override
	public final void keyPressed(KeyEvent e)
	{
		e.consume();
	}

	// do nothing - here to satisfy implementation only
	@Override
	public final void keyTyped(KeyEvent e)
	{
	}

	@Override
	public final void keyReleased(KeyEvent e)
	{
		e.consume();
	}

	public final void showMessage(String message)
	{
		// An empty message, as Dialogs.openDialog passes, hides the label and leaves only the
		// shaded fill.
		if (message.length() > 0)
		{
			label.setVisible(true);
			label.setText(message);
			label.setForeground(getForeground());
		}
		else
		{
			label.setVisible(false);
		}
		setVisible(true);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Focus is needed so the key listener receives, and consumes, keystrokes aimed at controls
		// beneath.
		requestFocusInWindow();
	}

}
