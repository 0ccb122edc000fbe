package br.gov.tordetra.gcap.gui.componente;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane of the demonstrativo screens and print dialogs.
 */
public class JCustomTabbedPane extends JTabbedPane {

	private static final long serialVersionUID = 1L;

	/**
	 * Behaves as a default JTabbedPane; only the type differs.
	 */
	public JCustomTabbedPane() {
		super();
	}
}
