// Stand-in for the absent serpro.ppgd framework: editor of a CPF (shown masked, stored as digits).
package serpro.ppgd.gui.xbeans;

public class JEditCPF extends JEditMascara {

	public JEditCPF() {
		super("###.###.###-##", false);
	}
}
