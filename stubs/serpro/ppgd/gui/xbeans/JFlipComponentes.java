// Stand-in for the absent serpro.ppgd framework: panel showing one of up to four components.
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class JFlipComponentes extends JPanel {

	private JComponent a, b, c, d, ativo;

	public JFlipComponentes() {
		super(new BorderLayout());
	}

	public void setComponenteA(JComponent comp) { a = comp; }
	public void setComponenteB(JComponent comp) { b = comp; }
	public void setComponenteC(JComponent comp) { c = comp; }
	public void setComponenteD(JComponent comp) { d = comp; }

	public void exibeComponenteA() { exibe(a); }
	public void exibeComponenteB() { exibe(b); }
	public void exibeComponenteC() { exibe(c); }
	public void exibeComponenteD() { exibe(d); }

	public JComponent getAtivo() {
		return ativo;
	}

	private void exibe(JComponent comp) {
		if (comp == ativo) {
			return;
		}
		removeAll();
		if (comp != null) {
			add(comp, BorderLayout.CENTER);
		}
		ativo = comp;
		revalidate();
		repaint();
	}
}
