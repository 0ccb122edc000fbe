// Stand-in for the absent serpro.ppgd framework: Swing helpers (configured file chooser).
package serpro.ppgd.gui;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

public class UtilitariosGUI {

	public static JFileChooser setFileChooserProperties(String titulo, String rotuloProcurarEm, String textoBotao, String tooltip) {
		UIManager.put("FileChooser.lookInLabelText", rotuloProcurarEm);
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(titulo);
		chooser.setApproveButtonText(textoBotao);
		chooser.setApproveButtonToolTipText(tooltip);
		return chooser;
	}
}
