package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * Border with a line made with spaced dots
 */
final

@SuppressWarnings("serial")
public class DottedBorder implements Border {
	private Color color;
	private int dashWidth;
	private int dashHeight;
	private int thickness;

	/**
	 * Create a black dotted border with dashes of 2 by 2 pixels and a
	 * thickness of 2 pixels.
	 */
	public DottedBorder() {
		this(Color.black, 2, 2, 2);
	}

	/**
	 * Create a customized flexible Border for a Component.
	 * @param color - Color or the border.
	 * @param width - Width of each painted item.
	 * @param height - Height of each painted item.
	 * @param thickness - Thickness of the border.
	 */
	public DottedBorder(Color color, int width, int height, int thickness) {
		// A zero size would cause division by zero in paintBorder, so it is rejected here;
		// thickness and color are not checked.
		if (width <= 0) {
			throw new IllegalArgumentException("Invalid width: " + width);
		}
		if (height <= 0) {
			throw new IllegalArgumentException("Invalid height: " + height);
		}
		this.color = color;
		this.dashWidth = width;
		this.dashHeight = height;
		this.thickness = thickness;
	}

	/**
	 * Paints every other dash along the four sides of the given area.
	 */
	@Override
	public final void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		Insets insets = this.getBorderInsets(c);
		g.setColor(this.color);

		// Number of dash slots along each side
		int widthCtr = Math.round(w / this.dashWidth);
		int heightCtr = Math.round(h / this.dashHeight);

		// Draw the top and bottom borders
		for (int i = 0; i <= widthCtr; i += 2) {
			g.fillRect(x + (this.dashWidth * i), y, this.dashWidth, this.thickness);
			// The bottom and right lines start at the far edge minus the inset, which equals the
			// thickness, so they lie fully inside the area.
			g.fillRect(x + (this.dashWidth * i), y + h - insets.bottom, this.dashWidth, this.thickness);
		}

		// Draw the left and rights borders
		for (int i = 0; i <= heightCtr; i += 2) {
			g.fillRect(x, y + (this.dashHeight * i), this.thickness, this.dashHeight);
			g.fillRect(x + w - insets.right, y + (this.dashHeight * i), this.thickness, this.dashHeight);
		}
	}

	/**
	 * The insets equal the border thickness on every side.
	 */
	@Override
	public final Insets getBorderInsets(Component c) {
		return (new Insets(this.thickness, this.thickness, this.thickness, this.thickness));
	}

	/**
	 * Indicates whether or not this border is opaque.<br>
	 * The gaps between the dashes are not painted, so this border is not
	 * opaque.
	 */
	@Override
	public final boolean isBorderOpaque() {
		return false;
	}
}
