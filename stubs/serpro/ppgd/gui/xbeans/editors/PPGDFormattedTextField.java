// Stand-in for the absent serpro.ppgd framework: formatted text field that knows the Informacao it edits.
package serpro.ppgd.gui.xbeans.editors;

import javax.swing.JFormattedTextField;

import serpro.ppgd.negocio.Informacao;

public class PPGDFormattedTextField extends JFormattedTextField {

	private Informacao informacao;

	public Informacao getInformacao() { return informacao; }
}
