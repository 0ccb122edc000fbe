// Stand-in for the absent serpro.ppgd framework: editor of a CNPJ (shown masked, stored without mask; base may be alphanumeric).
package serpro.ppgd.gui.xbeans;

public class JEditCNPJ extends JEditMascara {

	public JEditCNPJ() {
		super("AA.AAA.AAA/AAAA-##", false);
	}
}
