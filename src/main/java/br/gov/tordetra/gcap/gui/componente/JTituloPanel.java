/*
 * JCustomPanel framed by a titled line border in a dark blue 11 point font. setTitle replaces the
 * border's initial "Titulo".
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel with a titled border
 */

@SuppressWarnings("serial")
public class JTituloPanel extends JCustomPanel {

	public final void setTitle(String title) {
		titledBorder.setTitle(title);
	}

	/**
	 * The line border is shared by all instances. Each panel gets its own TitledBorder, so titles
	 * don't affect each other.
	 */
	private static final Color borderColor = new Color(177, 188, 199);
	private static final Color titleColor = new Color(0, 76, 119);
	private static final Font titleFont = new Font("Dialog", 1, 11);
	private static final Border border = BorderFactory.createLineBorder(borderColor);

	private TitledBorder titledBorder = BorderFactory.createTitledBorder(border, "Titulo",
			TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
			titleFont, titleColor);

	public JTituloPanel() {
		super();
		this.setBorder(titledBorder);
	}
}
