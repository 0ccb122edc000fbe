/*
 * Panel that draws an image unscaled from its top-left corner instead of its normal background,
 * and paints like a plain JPanel when no image is set.
 */
package br.gov.tordetra.gcap.gui.util;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * <code>JImagemPanel</code> pinta um fundo de uma imagem
 */
public class JImagemPanel extends JPanel{

	private static final long serialVersionUID = 1L;
	private Image image;
	
	@Override
	protected void paintComponent(Graphics g) {
		if (image != null)
			g.drawImage(image, 0, 0, null);
		else
			super.paintComponent(g);

	}

	public final void setImage(Image img) { 
		image = img;
	}	
}
