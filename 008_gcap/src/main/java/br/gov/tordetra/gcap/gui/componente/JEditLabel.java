package br.gov.tordetra.gcap.gui.componente;

import javax.swing.JLabel;

/**
 * Rótulo dos diálogos, usado com a API de JLabel.
 */
public class JEditLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public JEditLabel() {
		super();
	}
}
