package br.gov.tordetra.gcap.gui.componente;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Simple panel that gives the children it adds its own background color
 */

@SuppressWarnings("serial")
public class JCustomPanel extends JPanel {

	public JCustomPanel() {
		super();
	}

	/**
	 * Only this single-argument overload copies the background; children added through other add
	 * overloads or through a layout manager keep their own color.
	 */
	@Override
	public Component add(Component comp) {
		// The color is copied once at add time, so a later setBackground on this panel does not
		// reach children that were already added.
		comp.setBackground(getBackground());
		return super.add(comp);
	}
}
