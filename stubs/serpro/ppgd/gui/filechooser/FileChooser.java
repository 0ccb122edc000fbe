// Stand-in for the absent serpro.ppgd framework: file chooser over a Swing JFileChooser.
package serpro.ppgd.gui.filechooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class FileChooser {

	private final JFileChooser chooser = new JFileChooser();

	public void setDialogTitle(String titulo) {
		chooser.setDialogTitle(titulo);
	}

	public void setApproveButtonText(String texto) {
		chooser.setDialogType(JFileChooser.SAVE_DIALOG); // showSaveDialog changing the type would clear the text
		chooser.setApproveButtonText(texto);
	}

	public void setApproveButtonToolTipText(String texto) {
		chooser.setApproveButtonToolTipText(texto);
	}

	public void setMultiSelectionEnabled(boolean b) {
		chooser.setMultiSelectionEnabled(b);
	}

	public void setAcceptAllFileFilterUsed(boolean b) {
		chooser.setAcceptAllFileFilterUsed(b);
	}

	public void setFileSelectionMode(FileChooserSelectionMode modo) {
		chooser.setFileSelectionMode(modo.modoSwing);
	}

	public FileChooserResponse showSaveDialog(Component pai) {
		return chooser.showSaveDialog(pai) == JFileChooser.APPROVE_OPTION ? FileChooserResponse.APPROVE_OPTION
				: FileChooserResponse.CANCEL_OPTION;
	}

	public File getSelectedFile() {
		return chooser.getSelectedFile();
	}
}
