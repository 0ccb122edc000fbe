/*
 * Panel that fills its whole area with a linear gradient. The points and colors are read on each
 * paint, and any that are unset fall back to defaults: start (0,0) in (82,126,198) and end
 * (width,0) in white. With no setters called, it fades left to right across the current width.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Panel with gradient painting, for background
 */

@SuppressWarnings("serial")
public class JDegradePanel extends JPanel {

	private static final Color defaultStartColor = new Color(82, 126, 198);
	private static final Color defaultEndColor = Color.WHITE;

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d;
		g2d = (Graphics2D) g;
		// Antialiasing is switched on before the gradient fill.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int width = this.getWidth();
        int height = this.getHeight();

        Point start = startPoint == null ? new Point(0, 0) : startPoint;
        Color startColor = this.startColor == null ? defaultStartColor : this.startColor;

        // The default end point uses the width at paint time, so the gradient follows resizes.
        // Explicit points stay fixed in pixels.
        Point end = endPoint == null ? new Point(this.getWidth(), 0) : endPoint;
        Color endColor = this.endColor == null ? defaultEndColor : this.endColor;

        // The non-cyclic gradient keeps the end colors beyond the two points.
        GradientPaint gp = new GradientPaint(
        		start, startColor,
        		end, endColor,
        		false);
        g2d.setPaint(gp);
        // The fill covers the entire panel, so no other background shows.
        g2d.fillRect(0, 0, width, height);
	}

	public final void setStartPoint(Point startPoint) {
		this.startPoint = startPoint;
	}

	public final void setEndPoint(Point endPoint) {
		this.endPoint = endPoint;
	}

	public final void setStartColor(Color startColor) {
		this.startColor = startColor;
	}

	public final void setEndColor(Color endColor) {
		this.endColor = endColor;
	}

	private Point startPoint;
	private Point endPoint;
	private Color startColor;
	private Color endColor;
}
