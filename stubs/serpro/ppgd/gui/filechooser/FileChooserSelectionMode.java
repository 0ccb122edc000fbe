// Stand-in for the absent serpro.ppgd framework: what a FileChooser lets the user pick.
package serpro.ppgd.gui.filechooser;

import javax.swing.JFileChooser;

public enum FileChooserSelectionMode {
	FILES_ONLY(JFileChooser.FILES_ONLY), DIRECTORIES_ONLY(JFileChooser.DIRECTORIES_ONLY), FILES_AND_DIRECTORIES(JFileChooser.FILES_AND_DIRECTORIES);

	final int modoSwing;

	FileChooserSelectionMode(int modoSwing) {
		this.modoSwing = modoSwing;
	}
}
