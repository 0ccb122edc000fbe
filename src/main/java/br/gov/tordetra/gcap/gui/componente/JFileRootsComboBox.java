package br.gov.tordetra.gcap.gui.componente;

import java.awt.event.ItemEvent;
import java.io.File;

import javax.swing.JComboBox;

/**
 * Combo of the file-system roots (drives); each new choice is handed to selecionou.
 */
public class JFileRootsComboBox extends JComboBox<File> {

	private static final long serialVersionUID = 1L;

	public JFileRootsComboBox() {
		// With no roots the combo stays empty and selecionou is never called.
		File[] raizes = File.listRoots();
		if (raizes != null) {
			for (File raiz : raizes) {
				addItem(raiz);
			}
		}
		// Registered after the roots are in, so filling the combo reports nothing.
		addItemListener(e -> {
			// A change of choice fires DESELECTED for the old root and SELECTED for the new one;
			// only the new one is reported.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				selecionou((File) getSelectedItem());
			}
		});
	}

	/** Called with the root chosen; subclasses act on it. */
	protected void selecionou(File pFile) {
	}
}
