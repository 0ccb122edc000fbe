/*
 * Panel that draws an image at its natural size from the top-left corner, or scaled to the panel
 * size when stretched is set. Without an image it paints like a plain JPanel. The setters only
 * store values, and changes show at the next paint.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel that paints its background with an image
 */

@SuppressWarnings("serial")
public class JImagemPanel extends JPanel {

	private boolean stretched = false;
	private Image image;

	@Override protected void paintComponent(Graphics g) {
		if (image != null) {
			if (!stretched) {
				g.drawImage(image, 0, 0, null);
			}
			else {
				g.drawImage(image, 0, 0, super.getWidth(), super.getHeight(), null);
			}
		}
		else {
			super.paintComponent(g);
		}
	}
	
	public final void setImage(Image image) {
		this.image = image;
	}

	public final void setStretched(boolean isStretched) {
		this.stretched = isStretched;
	}
}
