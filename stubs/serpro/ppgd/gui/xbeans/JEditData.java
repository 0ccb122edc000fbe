// Stand-in for the absent serpro.ppgd framework: editor of a Data with the mask "dd/MM/yyyy".
package serpro.ppgd.gui.xbeans;

public class JEditData extends JEditMascara {

	public JEditData() {
		super("##/##/####", true);
	}

	/** Text as shown, mask included ("  /  /    " when empty). */
	public String getConteudoComMascara() {
		return texto.getText();
	}
}
